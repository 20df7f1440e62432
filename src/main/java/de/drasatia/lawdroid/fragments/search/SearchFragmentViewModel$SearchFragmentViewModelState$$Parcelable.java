/*
 * Wraps one SearchFragmentViewModelState so it can be put into an Android Parcel. writeToParcel
 * creates a fresh a_2 on each call and passes it to write. write emits an int, and also the
 * searchQuery string when a_2.a returned -1 for the instance. read consumes the same int and
 * string in that order, registers the new state with the a_2 before reading its field, and returns
 * it. getParcel returns the wrapped state unchanged.
 */
package de.drasatia.lawdroid.fragments.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.shared.main.ui.search.SearchFragmentViewModelStateCreator;

import l.b.a_2;
import l.b.x;

import org.parceler.ParcelerRuntimeException;

public class SearchFragmentViewModel$SearchFragmentViewModelState$$Parcelable implements Parcelable, x<de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState> {

    public de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState searchFragmentViewModelState$$0;

    public static final Parcelable.Creator<SearchFragmentViewModel$SearchFragmentViewModelState$$Parcelable> CREATOR = new SearchFragmentViewModelStateCreator();

    public SearchFragmentViewModel$SearchFragmentViewModelState$$Parcelable(de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState searchFragmentViewModelState$$2) {
        searchFragmentViewModelState$$0 = searchFragmentViewModelState$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(searchFragmentViewModelState$$0, parcel$$0, flags, new a_2());
    }

    /**
     * Example: with an empty list b and a state for which a returns -1, the state is added, b's
     * size becomes 1, and 0 is written followed by searchQuery. Any other return value is written
     * alone, with no string after it.
     */
    public static void write(de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState searchFragmentViewModelState$$1, Parcel parcel$$1, int flags$$0, a_2 identityCollection$$0) {
        int identity$$0 = identityCollection$$0.a(searchFragmentViewModelState$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        identityCollection$$0.b.add(searchFragmentViewModelState$$1);
        parcel$$1.writeInt(identityCollection$$0.b.size() - 1);
        parcel$$1.writeString(searchFragmentViewModelState$$1.searchQuery);
    }

    /**
     * Mirrors write: an int first, then a string only when a_2.a does not accept that int. If
     * a_2.a accepts it and c also holds for it, ParcelerRuntimeException is thrown instead of
     * returning the stored instance.
     */
    public static de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState read(Parcel parcel$$2, a_2 identityCollection$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityCollection$$1.a(identity$$1)) {
            if (identityCollection$$1.c(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState)identityCollection$$1.b(identity$$1);
        }
        de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState searchFragmentViewModelState$$3;
        int identity$$2 = identityCollection$$1.a();
        // Relies on SearchFragmentViewModelState having a public no-argument constructor.
        searchFragmentViewModelState$$3 = new de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState();
        // Registered under the reserved identity before searchQuery is read, then registered again
        // under the id read from the parcel.
        identityCollection$$1.a(identity$$2, searchFragmentViewModelState$$3);
        ((de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState) searchFragmentViewModelState$$3).searchQuery = parcel$$2.readString();
        identityCollection$$1.a(identity$$1, searchFragmentViewModelState$$3);
        return searchFragmentViewModelState$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.drasatia.lawdroid.fragments.search.SearchFragmentViewModel.SearchFragmentViewModelState getParcel() {
        return searchFragmentViewModelState$$0;
    }

}
