/*
 * Holds two nullable strings that Gson maps to JSON keys of the same names; a missing key leaves
 * the field null.
 */
package app.backup.model

import com.google.gson.annotations.SerializedName

class BackupProviderEntry {
    @SerializedName("machineReadableAbbreviation")
    var machineReadableAbbreviation: String? = null

    @SerializedName("providerId")
    var providerId: String? = null
}
