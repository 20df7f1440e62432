package app.download2;

import app.log.Logger;
import app.log.NoOpLogger;

import java.io.File;

/**
 * Simple helper for cleaning a specified Directory from unwanted files or Directories.
 */
public final class DirectoryCleaner {

    /** The directory to clean. */
    public final File directory;

    /** If everything was removed, the directory should be deleted too? */
    public final boolean deleteDirectory;

    /** The extensions under which the files should be filtered.
     * If empty, all files under the directory will be removed! */
    public final String[] extensions;

    /** The minimal depth where filters are applied.
     * (e.g. depth 0 means root directory) */
    public final int filterDepth;

    /** The minimal depth of directories to clear.
     * If a directory exists above the min depth with no subdirectories,
     * it won't be cleaned. However, lower directories that do not contain any directories will be delete,
     * except if they are the directory to be cleaned (has depth 0). */
    public final int minDepth;

    /** The logger to use. */
    public Logger logger = new NoOpLogger();

    /**
     * Constructs a new `DirectoryCleaner` for the specified directory
     * without any filters or rules.
     *
     * Equal to calling
     * `DirectoryCleaner(directory, true, new String[0], 0, 0);`
     */
    public DirectoryCleaner(File directory) {
        // Keeps every file at any depth, and deletes the root too once it ends up empty.
        this(directory, true, new String[0], 0, 0);
    }

    /**
     * Constructs a new `DirectoryCleaner` for the specified directory
     * with filters and rules.
     */
    public DirectoryCleaner(File directory, boolean deleteDirectory, String[] extensions, int filterDepth, int minEmptyDepth) {
        this.directory = directory;
        this.deleteDirectory = deleteDirectory;
        this.extensions = extensions;
        this.filterDepth = filterDepth;
        // Every entry below the root has depth 1 or more, so minDepth 0 lets empty subdirectories
        // go while the root is left to clean().
        this.minDepth = minEmptyDepth;
    }

    /**
     * Cleans the directory from components which conform to the given
     * extension filter and rule parameters.
     */
    public void clean() {
        String.format("Attempting to clean directory %s.", directory.getAbsolutePath());
        // Only directories that are empty when visited are removed; a subdirectory emptied during
        // this pass stays until a later clean() call.
        cleanRecursive(directory, 0);
        // the directory may already be gone if it was empty from the start
        final String[] remaining = directory.list();
        // A null listing, meaning the root was removed during the pass or cannot be read, counts
        // as not empty, so delete is not tried a second time.
        final boolean dirEmpty = remaining != null && remaining.length == 0;
        if (dirEmpty && this.deleteDirectory) {
            if (!directory.delete()) {
                throw new RuntimeException(String.format("Error while removing directory %s.",
                        directory.getAbsolutePath()));
            }
        }
    }

    /**
     * Recursively cleans the specified directory and all of it's
     * subdirectories from components which fit the given extension
     * filter and rule parameters.
     *
     * @param directory The directory to clean.
     * @param depth How deep in the path the directory is.
     */
    public final void cleanRecursive(File directory, int depth) {
        // get the files from the current directory
        final File[] contents = directory.listFiles();
        // listFiles() returns null for an unreadable or vanished directory, which throws
        // NullPointerException here.
        if (contents.length > 0) {
            // if the directory is not empty,
            // handle the contents
            for (File file : contents) {
                if (file.isDirectory()) {
                    // clean sub-directories en-block
                    cleanRecursive(file, depth + 1); //  <-- recursion
                } else {
                    // An empty extension array deletes every file at every depth; filterDepth has
                    // no effect then.
                    if (this.extensions.length > 0) {
                        // if we have extension filters for a file,
                        // apply them here.
                        for (String extension : this.extensions) {
                            // Matching is a plain suffix test on the full path, so "bak" also
                            // matches "foo.xbak"; include the dot when it matters.
                            if (file.toString().endsWith(extension) && depth >= this.filterDepth) {
                                // When two extensions both match one file, the second pass calls
                                // delete on a file that is already gone and throws.
                                if (!file.delete()) {
                                    throw new RuntimeException(String.format("Error while removing file %s.", file.getAbsolutePath()));
                                }
                            }
                        }
                    } else {
                        // no filters, so just remove all files encountered
                        if (!file.delete()) {
                            throw new RuntimeException(String.format("Error while removing file %s.", file.getAbsolutePath()));
                        }
                    }
                }
            }
        } else {
            // if the directory is empty,
            // paths rules mus be checked
            if (depth >= this.minDepth) {
                // With deleteDirectory false, nothing but files is ever removed, whatever minDepth
                // says.
                if (this.deleteDirectory) {
                    // we can only remove a directory if the delete
                    // directory flag is enabled
                    if (!directory.delete()) {
                        throw new RuntimeException(String.format("Error while cleaning directory %s.", directory.getAbsolutePath()));
                    }
                }
            }

        }

    }
}
