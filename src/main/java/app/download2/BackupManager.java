package app.download2;

import app.log.Logger;
import app.log.NoOpLogger;

import java.io.File;

/**
 * Provides basic methods for creating and removing backups in the file system.
 * This implementation uses the simple ".bak" suffix to denote backups.
 * (e.g. the file foo.bar would have the backup file foo.bar.bak)
 */
public final class BackupManager {

    /** The logger to use by the class. */
    public Logger Logger = new NoOpLogger();

    /**
     * Creates a backup for the specified file or directory.
     * If a backup previously existed, it will be removed!
     *
     * @param file The file or directory to backup.
     */
    public void createBackup(File file) {
        // The backup path is always the absolute path plus ".bak", for a file and a directory
        // alike.
        File backupFile = new File(file.getAbsolutePath() + ".bak");
        if (hasBackup(file)) {
            try {
                // A directory backup is removed together with any nested subdirectories, so the
                // name is free for renameTo below.
                removeBackup(file);
            } catch (Exception exc) {
                Logger.errorWithException("SimpleFSBackupCreator", exc, "Error while removing previous backup %s.", backupFile.getAbsolutePath());
                throw new IllegalStateException(String.format("Error while removing previous backup %s.", backupFile.getAbsolutePath()), exc);
            }
        }
        // renameTo moves the original away; after this no copy is left at the original path.
        if (!file.renameTo(backupFile)) {
            throw new RuntimeException(String.format("Error while creating backup of %s.", file.getAbsolutePath()));
        }
    }

    /**
     * Checks if the given file has a backup.
     *
     * @param file The file to check.
     * @return True, if the file has a backup, false otherwise.
     */
    public boolean hasBackup(File file) {
        File backupFile = new File(file.getAbsolutePath() + ".bak");
        return backupFile.exists();
    }

    /**
     * Removes the backup of the given file.
     *
     * @param file The file to remote the backup from.
     */
    public void removeBackup(File file) {
        File backupFile = new File(file.getAbsolutePath() + ".bak");
        if (backupFile.exists()) {
            if (backupFile.isDirectory()) {
                // The cleaner keeps only emptied directories; whatever remains of the backup
                // directory is removed afterwards.
                DirectoryCleaner cleaner = new DirectoryCleaner(backupFile);
                cleaner.logger = this.Logger;
                cleaner.clean();
                deleteTree(backupFile);
            } else {
                if (!backupFile.delete()) {
                    throw new RuntimeException(String.format("Error while removing file %s.", backupFile.getAbsolutePath()));
                }
            }
        } else {
            // Removal with no backup present is an error rather than a no-op; call hasBackup
            // first.
            throw new IllegalStateException(String.format("No backup exists for file %s.", file.getAbsolutePath()));
        }
    }

    /**
     * Restores the backup of the given file.
     * If the current file object exists, it will be removed.
     *
     * @param file The file to restore the backup for.
     */
    public void restoreBackup(File file) {
        File backupFile = new File(file.getAbsolutePath() + ".bak");
        if (hasBackup(file)) {
            if (file.exists()) {
                if (file.isDirectory()) {
                    (new DirectoryCleaner(file)).clean();
                    deleteTree(file);
                } else {
                    if (!file.delete()) {
                        throw new RuntimeException(String.format("Error while removing file %s.", file.getAbsolutePath()));
                    }
                }
            }
            // renameTo is not atomic across file systems; if it fails here, the current file has
            // already been deleted.
            if (!backupFile.renameTo(file)) {
                throw new RuntimeException(String.format("Error while restoring backup of %s.", file.getAbsolutePath()));
            }
        } else {
            throw new IllegalStateException(String.format("Error while restoring %s. No backup exists.", file.getAbsolutePath()));
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        f.delete();
    }
}
