/*
 * Writes the import dialog's State into an Android Parcel and reads it back, using the same
 * id-then-fields layout as the export state wrapper. writeToParcel passes the wrapped State to
 * write, which emits an int id followed by five booleans and the file name; read consumes them in
 * the same order, returning a stored object instead of building one when the IdentityCollection
 * lookup finds the id.
 */
package de.drasatia.lawdroid.fragments.backup.imp;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.backup.imp.BackupImportStateCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BackupImportConfigurationDialogFragmentViewModel$State$$Parcelable implements Parcelable, ParcelWrapper<BackupImportConfigurationDialogFragmentViewModel.State> {

    public BackupImportConfigurationDialogFragmentViewModel.State state$$0;

    public BackupImportConfigurationDialogFragmentViewModel$State$$Parcelable(BackupImportConfigurationDialogFragmentViewModel.State state) {
        state$$0 = state;
    }

    @Override
    public BackupImportConfigurationDialogFragmentViewModel.State getParcel() {
        return state$$0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh IdentityCollection per call keeps ids from one parcel out of the next.
        write(state$$0, dest, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static CREATOR by name when rebuilding the wrapper.
     */
    public static final Creator<BackupImportConfigurationDialogFragmentViewModel$State$$Parcelable> CREATOR = new BackupImportStateCreator();

    public static BackupImportConfigurationDialogFragmentViewModel.State read(Parcel source, IdentityCollection parcels) {
        int id = source.readInt();
        if(parcels.a(id)) {
            if(parcels.c(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (BackupImportConfigurationDialogFragmentViewModel.State) parcels.b(id);
        }

        int reservation = parcels.a();

        BackupImportConfigurationDialogFragmentViewModel.State model = new BackupImportConfigurationDialogFragmentViewModel.State();
        parcels.a(reservation, model);

        // Order is includeLabels, includeHistory, includeDownloadedLaws, includeQuickList,
        // backupFileName, includeFavorites and must mirror write; only the int 1 reads as true.
        model.includeLabels = source.readInt() == 1;
        model.includeHistory = source.readInt() == 1;
        model.includeDownloadedLaws = source.readInt() == 1;
        model.includeQuickList = source.readInt() == 1;
        model.backupFileName = source.readString();
        model.includeFavorites = source.readInt() == 1;

        parcels.a(id, model);

        return model;
    }

    public static void write(BackupImportConfigurationDialogFragmentViewModel.State model, Parcel dest, int flags, IdentityCollection identityCollection) {
        int index = identityCollection.a(model);
        if (index != -1) {
            dest.writeInt(index);
        } else {
            identityCollection.b.add(model);
            // The id is the index of the model just appended, e.g. 0 when b was empty before the
            // add.
            dest.writeInt(identityCollection.b.size() - 1);
            dest.writeInt(model.includeLabels ? 1 : 0);
            dest.writeInt(model.includeHistory ? 1 : 0);
            dest.writeInt(model.includeDownloadedLaws ? 1 : 0);
            dest.writeInt(model.includeQuickList ? 1 : 0);
            // The name sits between the booleans, so read must take a string at this same
            // position.
            dest.writeString(model.backupFileName);
            dest.writeInt(model.includeFavorites ? 1 : 0);
        }
    }
}
