/*
 * Packs a CurrentBackupConfigurationState into an Android Parcel and rebuilds it. Both write and
 * read go through an identity map so that a state the map already knows is represented by a bare
 * int. A new state is written as its identity followed by the directory URI, the file name and the
 * backup configuration turned into a string. read restores these in exactly that order.
 */
package de.drasatia.lawdroid.fragments.backup;

import android.os.Parcel;
import android.os.Parcelable;

import c.e.e.q;

import de.drasatia.lawdroid.core.preferenceBackup.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration;

import modules.app.main.core.json.TypeToken;
import modules.app.main.ui.backup.BackupConfigurationCreator;

import l.b.a_2;
import l.b.x;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked") public class BackupFragmentViewModel$CurrentBackupConfigurationState$$Parcelable implements Parcelable, x<de.drasatia.lawdroid.fragments.backup.BackupFragmentViewModel.CurrentBackupConfigurationState> {
	public BackupFragmentViewModel.CurrentBackupConfigurationState currentBackupConfigurationState$$0;

	/**
	 * Android looks up a static field named CREATOR to rebuild Parcelables; here it is a
	 * BackupConfigurationCreator instance.
	 */
	public static final Parcelable.Creator<BackupFragmentViewModel$CurrentBackupConfigurationState$$Parcelable> CREATOR
			= new BackupConfigurationCreator();

	public BackupFragmentViewModel$CurrentBackupConfigurationState$$Parcelable(BackupFragmentViewModel.CurrentBackupConfigurationState configurationState$$2) {
		this.currentBackupConfigurationState$$0 = configurationState$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$4, int flags) {
		write(currentBackupConfigurationState$$0, parcel$$4, flags, new a_2());
	}

	/**
	 * When the map lookup gives anything but -1, only that int is written. Otherwise the state is
	 * appended to b and its index, b's size minus one, becomes its identity; for example, if b
	 * held 2 items, the new state is written as 2, followed by its fields.
	 */
	public static void write(de.drasatia.lawdroid.fragments.backup.BackupFragmentViewModel.CurrentBackupConfigurationState configurationState$$3, Parcel parcel$$5, int flags, a_2 identityMap$$4) {
		int identity$$1 = identityMap$$4.a(configurationState$$3);
		if (identity$$1 != -1) {
			parcel$$5.writeInt(identity$$1);
		} else {
			identityMap$$4.b.add(configurationState$$3);
			parcel$$5.writeInt(identityMap$$4.b.size() - 1);
			parcel$$5.writeString(configurationState$$3.backupDirectoryUri);
			parcel$$5.writeString(configurationState$$3.backupFileName);
			final TypeToken<PreferenceBackupConfiguration> typeToken = new BackupFragmentViewModel.BackupConfigurationTypeToken();
			// The configuration is stored as one string, and read parses it back with the type
			// token's type, so both sides must describe the same class.
			parcel$$5.writeString((new q()).a(configurationState$$3.backupConfiguration));
		}
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors or other special objects.
		return 0;
	}
	
	@Override
	public de.drasatia.lawdroid.fragments.backup.BackupFragmentViewModel.CurrentBackupConfigurationState getParcel() {
		return currentBackupConfigurationState$$0;
	}
	
	public static de.drasatia.lawdroid.fragments.backup.BackupFragmentViewModel.CurrentBackupConfigurationState read(Parcel parcel$$6,
    			a_2 identityMap$$5) {
		int identity$$1 = parcel$$6.readInt();
		// When a(identity) is true, no fields are read for this state: it is taken from the map
		// unless c(identity) is true, in which case reading stops with ParcelerRuntimeException.
		if (identityMap$$5.a(identity$$1)) {
			if (identityMap$$5.c(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (de.drasatia.lawdroid.fragments.backup.BackupFragmentViewModel.CurrentBackupConfigurationState)  identityMap$$5.b(identity$$1);
			}
		} else {
			int offset$$2 = identityMap$$5.a();
			de.drasatia.lawdroid.fragments.backup.BackupFragmentViewModel.CurrentBackupConfigurationState configurationState$$4 = new BackupFragmentViewModel.CurrentBackupConfigurationState();
			identityMap$$5.a(offset$$2, configurationState$$4);
			// Fields are read in the order write stored them; reordering one side shifts every
			// later read.
			configurationState$$4.backupDirectoryUri = parcel$$6.readString();
			configurationState$$4.backupFileName = parcel$$6.readString();
			final TypeToken<PreferenceBackupConfiguration> typeToken = new BackupFragmentViewModel.BackupConfigurationTypeToken();
			configurationState$$4.backupConfiguration = (PreferenceBackupConfiguration) (new q()).a(parcel$$6.readString(), typeToken.type);
			identityMap$$5.a(identity$$1, configurationState$$4);
			return configurationState$$4;
		}
	}
}
