package data.storage;

import android.os.Environment;

import app.log.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Class for managing the storage paths for law data
 */
public final class ZennoTorFiles {

    public final Logger zennoTor;
    public final String jsonDir;
    public final File jsonFile;
    public final String binaryDir;
    public final File binaryFile;

    public ZennoTorFiles(Logger source, String apiCacheDirectory, String regCacheDirectory) {
        this.zennoTor = source;

        // Paths are set only when both directories are given and external storage is mounted at
        // construction time; otherwise every path field stays null.
        if (apiCacheDirectory != null && regCacheDirectory != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // The paths end with a slash so the file names can be joined on directly, for example
            // "cache/zennotor/laws.json".
            this.jsonDir = apiCacheDirectory + "/zennotor/";
            this.binaryDir = regCacheDirectory + "/zennotor/";
            this.jsonFile = new File(this.jsonDir + "laws.json");
            this.binaryFile = new File(this.binaryDir + "laws.dat");

        } else {
            // no path -> keep things null
            this.jsonDir = null;
            this.binaryDir = null;
            this.jsonFile = null;
            this.binaryFile = null;
        }
    }

    /**
     * Checks if the specified data directories exist on storage.
     * If they do not exist, it will create them (if possible).
     */
    public final void createDirectories() {
        // The mount state is checked again since it may have changed after construction.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (this.jsonDir != null && this.binaryDir != null) {
                File file = new File(this.jsonDir);
                if (!file.exists()) {
                    // The mkdirs result is ignored, so a failure surfaces later when the files are
                    // written.
                    file.mkdirs();
                }

                file = new File(this.binaryDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }

    }

    /**
     * Removes the given file, or the given directory with all of its contents.
     * (goal is to remove !!ALL!! data from the give dir recursively.
     */
    public final void deleteRecursively(File dir) throws IOException {

        if (dir.isFile()) {
            if (!dir.delete())
                throw new IOException(String.format("Could not remove file %s.", dir.toString()));
        } else {
            final File[] files = dir.listFiles();
            // listFiles() is null for an unreadable or missing directory; the directory delete
            // below then reports the failure.
            if (files != null && files.length > 0) {
                for (File file : files)
                    if (file.isDirectory())
                        this.deleteRecursively(file);
                    else {
                        String.format("Removing file %s.", file.toString());
                        if (!file.delete())
                            throw new IOException(String.format("Could not remove file %s.", file.toString()));
                    }
            }

            // remove the directory itself
            String.format("Removing directory %s.", dir.toString());
            // Runs after the children are gone, since delete() fails on a directory that still has
            // contents.
            if (!dir.delete())
                throw new IOException(String.format("Could not remove directory %s.", dir.toString()));
        }
    }
}
