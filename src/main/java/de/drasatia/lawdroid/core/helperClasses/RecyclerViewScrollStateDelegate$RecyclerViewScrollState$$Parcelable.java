/*
 * Carries a RecyclerViewScrollStateDelegate.RecyclerViewScrollState through a Parcel as plain
 * ints. write puts a reference int into the parcel and follows it with lastSelectedItemPosition
 * and firstVisibleItemPosition only when identityCollection.a returned -1. read takes that first
 * int and then either returns an instance held in the collection or builds a new one from the next
 * two ints. writeToParcel always starts from an empty IdentityCollection.
 */
package de.drasatia.lawdroid.core.helperClasses;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.base.core.parcel.RecyclerViewScrollStateCreator;

import l.b.IdentityCollection;
import l.b.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for the recycler view scroll state.
 */
public class RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable implements Parcelable, ParcelWrapper<RecyclerViewScrollStateDelegate.RecyclerViewScrollState> {

    public RecyclerViewScrollStateDelegate.RecyclerViewScrollState scrollState;

    public RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable(RecyclerViewScrollStateDelegate.RecyclerViewScrollState scrollState) {
        this.scrollState = scrollState;
    }

    public static final Creator<RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable> CREATOR = new RecyclerViewScrollStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: with a fresh collection the object is added to identityCollection.b, which then has
     * size 1, so index 0 is written ahead of its two positions.
     */
    public static final void write(RecyclerViewScrollStateDelegate.RecyclerViewScrollState recyclerViewScrollState, Parcel parcel, int i, IdentityCollection identityCollection) {
        int __stringsPointer = identityCollection.a(recyclerViewScrollState);
        if(__stringsPointer != -1) {
            parcel.writeInt(__stringsPointer);
        } else {
            identityCollection.b.add(recyclerViewScrollState);
            parcel.writeInt(identityCollection.b.size() - 1);
            // The order is lastSelectedItemPosition, then firstVisibleItemPosition, and read has
            // to keep it: both values are plain ints, so a swap would not fail but would silently
            // exchange the positions.
            parcel.writeInt(recyclerViewScrollState.lastSelectedItemPosition);
            parcel.writeInt(recyclerViewScrollState.firstVisibleItemPosition);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.scrollState, parcel, i, new IdentityCollection());
    }

    public static final RecyclerViewScrollStateDelegate.RecyclerViewScrollState read(Parcel parcel, IdentityCollection identityCollection) {
        int __stringsPointer = parcel.readInt();
        // When this check holds, the parcel holds no position ints for this object. The instance
        // is taken from identityCollection.b, unless c also holds for the pointer, which raises a
        // ParcelerRuntimeException.
        if(identityCollection.a(__stringsPointer)) {
            if(identityCollection.c(__stringsPointer)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RecyclerViewScrollStateDelegate.RecyclerViewScrollState)identityCollection.b(__stringsPointer);
            }
        } else {
            int __pointer = identityCollection.a();
            RecyclerViewScrollStateDelegate.RecyclerViewScrollState recyclerViewScrollState = new RecyclerViewScrollStateDelegate.RecyclerViewScrollState();
            identityCollection.a(__pointer, recyclerViewScrollState);
            // RecyclerView.NO_POSITION (-1) passes through unchanged, so an unset position stays
            // unset after the round trip.
            recyclerViewScrollState.lastSelectedItemPosition = parcel.readInt();
            recyclerViewScrollState.firstVisibleItemPosition = parcel.readInt();
            identityCollection.a(__stringsPointer, recyclerViewScrollState);
            return recyclerViewScrollState;
        }
    }

    @Override
    public RecyclerViewScrollStateDelegate.RecyclerViewScrollState getParcel() {
        return this.scrollState;
    }

}
