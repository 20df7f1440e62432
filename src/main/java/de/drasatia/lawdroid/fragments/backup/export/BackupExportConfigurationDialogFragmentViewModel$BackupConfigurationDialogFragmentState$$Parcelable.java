/*
 * Turns the export dialog state into an Android Parcel and back, so its nine fields outlast the
 * dialog. writeToParcel passes the wrapped state to the static write, which emits an int id and
 * then the fields; the static read takes the same id and fields in the same order. An
 * IdentityCollection is threaded through both, and when its lookup finds the model, write emits
 * only the id while read returns a stored object instead of building one.
 */
package de.drasatia.lawdroid.fragments.backup.export;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.backup.export.BackupExportStateCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BackupExportConfigurationDialogFragmentViewModel$BackupConfigurationDialogFragmentState$$Parcelable implements android.os.Parcelable, ParcelWrapper<BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState> {

    public BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState backupConfigurationDialogFragmentState$$0;

    public BackupExportConfigurationDialogFragmentViewModel$BackupConfigurationDialogFragmentState$$Parcelable(BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState state) {
        backupConfigurationDialogFragmentState$$0 = state;
    }

    @Override
    public BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState getParcel() {
        return backupConfigurationDialogFragmentState$$0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call builds its own IdentityCollection, so no id bookkeeping carries over between
        // parcels.
        write(backupConfigurationDialogFragmentState$$0, dest, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to recreate the wrapper from a Parcel.
     */
    public static final Creator<BackupExportConfigurationDialogFragmentViewModel$BackupConfigurationDialogFragmentState$$Parcelable> CREATOR = new BackupExportStateCreator();

    public static BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState read(Parcel source, IdentityCollection parcels) {
        int id = source.readInt();
        if(parcels.a(id)) {
            if(parcels.c(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState) parcels.b(id);
        }

        int reservation = parcels.a();

        BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState model = new BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState();
        // The new model is stored under a reservation before any field is read, and stored again
        // under its id once all fields are set.
        parcels.a(reservation, model);

        // Read order must match write exactly, since a swap shifts every later value; a boolean
        // comes back true only for the int 1.
        model.includeLabels = source.readInt() == 1;
        model.includeHistory = source.readInt() == 1;
        model.selectedDirectory = source.readInt();
        String tmpLocation = source.readString();
        // The enum travels as its name, so CUSTOM arrives as the string "CUSTOM"; null gives a
        // null location, and a name not in BackupLocation makes Enum.valueOf throw
        // IllegalArgumentException.
        model.location = (tmpLocation == null ? null : Enum.valueOf(BackupExportConfigurationDialogFragmentViewModel.BackupLocation.class, tmpLocation));
        model.backupName = source.readString();
        model.includeDownloadedLaws = source.readInt() == 1;
        model.includeQuickList = source.readInt() == 1;
        model.customDirectory = source.readString();
        model.includeFavorites = source.readInt() == 1;

        parcels.a(id, model);

        return model;
    }

    public static void write(BackupExportConfigurationDialogFragmentViewModel.BackupConfigurationDialogFragmentState model, Parcel dest, int flags, IdentityCollection identityCollection) {
        int index = identityCollection.a(model);
        if (index != -1) {
            dest.writeInt(index);
        } else {
            identityCollection.b.add(model);
            // The id is the position of the model just appended, e.g. 2 when b held two entries
            // before the add; read consumes it before any field.
            dest.writeInt(identityCollection.b.size() - 1);
            dest.writeInt(model.includeLabels ? 1 : 0);
            dest.writeInt(model.includeHistory ? 1 : 0);
            dest.writeInt(model.selectedDirectory);
            dest.writeString(model.location == null ? null : model.location.name());
            dest.writeString(model.backupName);
            dest.writeInt(model.includeDownloadedLaws ? 1 : 0);
            dest.writeInt(model.includeQuickList ? 1 : 0);
            dest.writeString(model.customDirectory);
            dest.writeInt(model.includeFavorites ? 1 : 0);
        }
    }
}
