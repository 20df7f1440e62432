/*
 * Carries a GarneNexIdentifier's five values as a Parcelable data class so they can pass through
 * an Android Parcel. writeToParcel and the CREATOR companion use the same field order, so they
 * must change together. The secondary constructor copies any other identifier into this form.
 */
package de.drasatia.lawdroid.core.data.extensions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.law.identifier.GarneNexIdentifier

@Keep
data class GarneNexIdentifierParcelable(
    override val providerId: String,
    override val machineReadableAbbreviation: String,
    override val isNorm: Boolean = false,
    override val normKey: String? = null,
    override val normTitle: String? = null
) : Parcelable, GarneNexIdentifier {
    /** Create an instance from another [GarneNexIdentifier] */
    constructor(garneNexIdentifier: GarneNexIdentifier) : this(
        garneNexIdentifier.providerId,
        garneNexIdentifier.machineReadableAbbreviation,
        garneNexIdentifier.isNorm,
        garneNexIdentifier.normKey,
        garneNexIdentifier.normTitle
    )

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
        parcel.writeString(machineReadableAbbreviation)
        // Stored as 1 or 0, and createFromParcel reads any nonzero int as true.
        parcel.writeInt(if (isNorm) 1 else 0)
        parcel.writeString(normKey)
        parcel.writeString(normTitle)
    }

    companion object CREATOR : Parcelable.Creator<GarneNexIdentifierParcelable> {
        override fun createFromParcel(source: Parcel): GarneNexIdentifierParcelable {
            // The first two strings use !!, so a null in either throws rather than building an
            // instance.
            return GarneNexIdentifierParcelable(
                providerId = source.readString()!!,
                machineReadableAbbreviation = source.readString()!!,
                isNorm = source.readInt() != 0,
                normKey = source.readString(),
                normTitle = source.readString()
            )
        }

        /**
         * For example, a size of 3 gives an array of three null slots.
         */
        override fun newArray(size: Int): Array<GarneNexIdentifierParcelable?> {
            return Array(size) { null }
        }

    }
}
