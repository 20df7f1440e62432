/*
 * Writes and reads a FilterStateDelegate.FilterState to and from a Parcel. write and read first
 * exchange an int taken from or checked against an IdentityCollection. The full record (query
 * string, enabled flag, last selected position) follows that int only on write's second branch and
 * is consumed only on read's matching branch. Both sides therefore have to handle the fields in
 * the same order and with the same types.
 */
package de.drasatia.lawdroid.core.helperClasses;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.base.core.parcel.FilterStateCreator;

import l.b.IdentityCollection;
import l.b.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for the filter state.
 */
public class FilterStateDelegate$FilterState$$Parcelable implements Parcelable, ParcelWrapper<FilterStateDelegate.FilterState> {

    public FilterStateDelegate.FilterState filterState;

    public FilterStateDelegate$FilterState$$Parcelable(FilterStateDelegate.FilterState filterState) {
        this.filterState = filterState;
    }

    public static final Creator<FilterStateDelegate$FilterState$$Parcelable> CREATOR = new FilterStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * If identityCollection.a returns anything other than -1, only that int goes into the parcel.
     * Otherwise the instance is added to identityCollection.b and its index is written ahead of
     * the fields; for example, the first object written with a fresh collection gets 0.
     */
    public static final void write(FilterStateDelegate.FilterState filterState, Parcel parcel, int i, IdentityCollection identityCollection) {
        int __stringsPointer = identityCollection.a(filterState);
        if(__stringsPointer != -1) {
            parcel.writeInt(__stringsPointer);
        } else {
            identityCollection.b.add(filterState);
            parcel.writeInt(identityCollection.b.size() - 1);
            parcel.writeString(filterState.filterString);
            // The boolean is sent as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel.writeInt(filterState.filterEnabled ? 1 : 0);
            parcel.writeInt(filterState.lastSelectedFilterItemPosition);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new IdentityCollection is created for each call, so the int references written here
        // only relate to objects within this one write.
        write(this.filterState, parcel, i, new IdentityCollection());
    }

    public static final FilterStateDelegate.FilterState read(Parcel parcel, IdentityCollection identityCollection) {
        int __stringsPointer = parcel.readInt();
        // When this check holds, no fields follow in the parcel, matching write's short form. The
        // instance then comes from identityCollection.b, unless c also holds for the pointer, in
        // which case a ParcelerRuntimeException ends the read.
        if(identityCollection.a(__stringsPointer)) {
            if(identityCollection.c(__stringsPointer)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (FilterStateDelegate.FilterState)identityCollection.b(__stringsPointer);
            }
        } else {
            int __pointer = identityCollection.a();
            FilterStateDelegate.FilterState filterState = new FilterStateDelegate.FilterState();
            identityCollection.a(__pointer, filterState);
            // The order string, flag, position mirrors write; reordering either side would shift
            // every later value.
            filterState.filterString = parcel.readString();
            filterState.filterEnabled = parcel.readInt() == 1;
            filterState.lastSelectedFilterItemPosition = parcel.readInt();
            identityCollection.a(__stringsPointer, filterState);
            return filterState;
        }
    }

    @Override
    public FilterStateDelegate.FilterState getParcel() {
        return this.filterState;
    }

}
