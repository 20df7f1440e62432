/*
 * Keeps law data on the local file system: a law list file named laws.json in a data directory,
 * and one subdirectory per law holding "<abbreviation>.min.json" plus asset files. initialize must
 * succeed before any other file-based call, because it sets dataDirectory and gartaVelFile.
 * Downloads go through the shared FileDownloader with optional type headers. Each law archive is
 * fetched from URLs built from the mirrors and schema version in the law list, saved to a
 * temporary file and extracted into the law's directory. Update methods wrap a download in a
 * BackupManager backup, restoring it on failure, and reads parse JSON with Gson into the nested
 * model classes before mapping them onto entity objects.
 */
package app.law.provider;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.download2.BackupManager;
import app.download2.DirectoryCleaner;
import app.download2.FileDownloader;
import app.core.timing.ExecutionTimer;
import app.data.search.SearchConfiguration;
import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.law.identifier.EditableLaw;
import app.law.identifier.EditableLawImpl;
import app.law.identifier.LawIdentifierFull;
import app.law.identifier.LawRef;
import app.law.identifier.LawRefImpl;
import app.log.Logger;
import app.log.NoOpLogger;
import search.result.item.SearchResultItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Law provider that downloads law data from mirrors and stores it on the file system.
 */
public final class LawProvider2 implements LawProvider {
    /**
     * Starts as a NoOpLogger, so the errorWithException calls below work even if no logger is ever
     * assigned.
     */
    public Logger logger = new NoOpLogger();

    /**
     * The whole list is handed to the downloader for both the download and the size query of the
     * law list, so mirror order is kept as given.
     */
    public final List<URL> gartaVelMirrors;
    public final String providerId;
    /**
     * Stays null until initialize succeeds, and every law directory path is built under it.
     */
    public File dataDirectory;
    public File gartaVelFile;

    public final FileDownloader downloader;
    /**
     * Set only as the last step of initialize, so a failed initialize can be retried.
     */
    public boolean dataDirectoryReady;
    public BackupManager fileBackup;

    /**
     * Touches no files; the data directory and law list file stay unset until initialize runs.
     */
    public LawProvider2(String providerId, List<URL> gartaVelMirrors, FileDownloader downloader) {
        this.fileBackup = new BackupManager();
        // Copies the current logger reference into the backup manager, so assigning a different
        // logger to this.logger later does not reach fileBackup.
        this.fileBackup.Logger = this.logger;

        this.dataDirectoryReady = false;

        this.providerId = providerId;
        this.gartaVelMirrors = gartaVelMirrors;
        this.downloader = downloader;
    }

    @Override
    public String getProviderId() {
        return this.providerId;
    }

    /**
     * Download the law list. To update the law list {@link #updateGartaVel} must be called.
     */
    @Override
    public synchronized void downloadGartaVel(DownloadType downloadType) {
        // The public entry always tags the request as INITIAL; updateGartaVel calls the
        // two-argument overload with UPDATE instead.
        this.downloadGartaVel(downloadType, InternalDownloadType.INITIAL);
    }

    /**
     * Builds the request headers from the two types and leaves out a header whose type is null;
     * for example a null downloadType and UPDATE send only "LawdroidIdt" = "UPDATE". This overload
     * is not synchronized, so callers that bypass the synchronized wrappers get no locking.
     */
    public final void downloadGartaVel(DownloadType downloadType, InternalDownloadType internalDownloadType) {
        final var timer = new ExecutionTimer("downloadGartaVel");
        try {
            var urlHeaders = new HashMap<String, String>();
            if (downloadType != null) {
                urlHeaders.put("LawdroidUdt", downloadType.toString());
            }
            if (internalDownloadType != null) {
                urlHeaders.put("LawdroidIdt", internalDownloadType.toString());
            }
            // Writes straight to gartaVelFile, so initialize must have set it first.
            downloader.download(this.gartaVelMirrors, gartaVelFile, urlHeaders);
        } finally {
            // Runs in finally, so the timing is reported whether the download succeeds or throws.
            timer.report();
        }
    }


    @Override
    public synchronized void updateGartaVel(DownloadType downloadType) {
        // If law list cannot be found in data directory, we cannot update.
        if (!this.gartaVelFile.exists()) {
            // Before initialize, gartaVelFile is null, and the exists() call above throws a
            // NullPointerException before this point is reached.
            throw new IllegalStateException(String.format("Cannot update law list file %s as it does not exist.", this.gartaVelFile.getAbsolutePath()));
        }

        // We create a backup of the law list file in case anything goes wrong.
        this.fileBackup.createBackup(this.gartaVelFile);

        // Steps run in order: check the file exists, back it up, download over it as UPDATE, and
        // on failure delete the partial file and restore the backup.
        try {
            this.downloadGartaVel(downloadType, InternalDownloadType.UPDATE);
        }
        catch (Exception e) {
            // The possibly partial download is deleted before the restore, so the restored copy
            // does not have to merge with leftover content.
            this.gartaVelFile.delete();

            if (this.fileBackup.hasBackup(this.gartaVelFile)) {
                this.fileBackup.restoreBackup(this.gartaVelFile);
            }

            // Rethrows the original exception after the restore, so callers still see why the
            // update failed.
            throw(e);
        }
        finally {
            // The finally runs after the catch, so the backup is discarded both after a successful
            // download and after a restore.
            if (this.fileBackup.hasBackup(this.gartaVelFile)) {
                this.fileBackup.removeBackup(this.gartaVelFile);
            }
        }

    }

    /**
     * Initialize the law provider and the underlying download facilities.
     *
     * @param dataDirectory File object of the directory where the law data will be stored. Must be a valid directory.
     */
    @Override
    public synchronized void initialize(File dataDirectory) {
        // A second call returns at once, even if it passes a different directory; the first
        // directory stays in use.
        if (this.dataDirectoryReady) {
            return;
        }

        if (dataDirectory == null) {
            throw new RuntimeException("The provided dataDirectory is null.");
        }

        // If directory does not exist, create it
        boolean directoryAvailable = true;
        // If mkdirs fails, directoryAvailable becomes false and the check below throws.
        if (!dataDirectory.exists()) {
            directoryAvailable = dataDirectory.mkdirs();
        }

        // Also rejects a path that exists but is a regular file.
        if (!dataDirectory.isDirectory() || !directoryAvailable) {
            throw new RuntimeException("The provided dataDirectory is not a valid directory.");
        }

        // Fields are assigned only after validation, so a failed call leaves the earlier state
        // unchanged.
        this.dataDirectory = dataDirectory;
        // The law list file is only known after initialization. Methods that read gartaVelFile need
        // initialize to have succeeded first.
        this.gartaVelFile = new File(dataDirectory, "laws.json");

        this.dataDirectoryReady = true;
    }

    /**
     * Get the download size of the law list.
     *
     * @return The law list download size in bytes.
     */
    @Override
    public long getGartaVelDownloadSize() {
        final var timer = new ExecutionTimer("getGartaVelDownloadSize");

        try {
            // Queries the law list mirrors with empty headers, so no download-type headers are
            // sent for a size query.
            return this.downloader.getDownloadSize(this.gartaVelMirrors, new HashMap<>());
        } finally {
            timer.report();
        }
    }

    /**
     * Get list of all laws in the law list file
     * @return A list of all laws from the local law list file
     */
    @Override
    public List<LawEntity> getLaws() {
        // Re-reads and parses the whole law list file on every call, and returns laws in the order
        // of the JSON "Laws" array.
        final var timer = new ExecutionTimer("getLaws");

        Gson gsonObj = new Gson();
        FileReader reader = null;
        try {
            // A missing file surfaces as a RuntimeException that wraps the FileNotFoundException.
            reader = new FileReader(this.gartaVelFile);

            GartaVel gartaVel = gsonObj.fromJson(reader, GartaVel.class);
            List<LawEntity> laws = new ArrayList<>();

            for(var e : gartaVel.laws) {
                // Every entry gets id 0 and this provider's id, and only its abbreviation, machine
                // abbreviation and name are taken over.
                laws.add(new LawEntity(0, e.abbreviation, e.abbreviationMachine, e.name, this.providerId));
            }

            return laws;
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            // The reader is closed in finally; if close fails, its RuntimeException replaces any
            // exception already on its way out.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            timer.report();
        }
    }

    /**
     * Find a law of the law list by its machine-readable abbreviation.
     * @throws IllegalArgumentException If no law with the given abbreviation exists.
     */
    @Override
    public LawEntity getLawByAbbreviation(String abbreviation) {
        // A linear, case-sensitive scan over a freshly parsed list; the first law whose machine
        // abbreviation equals the argument wins.
        final var timer = new ExecutionTimer("getLawByMachineReadableAbbreviation");

        try {
            for (var law : this.getLaws()) {
                if (law.getMachineReadableAbbreviation().equals(abbreviation)) {
                    return law;
                }
            }

            // This exception is thrown inside the try, so the catch below logs it along with read
            // or parse errors before rethrowing.
            throw new IllegalArgumentException(String.format("No law found with lawMachineReadableAbbreviation %s.", abbreviation));
        } catch (Exception e) {
            this.logger.errorWithException("LawProvider", e, "An error occurred during searching law with lawMachineReadableAbbreviation %s: %s", abbreviation, e.getMessage());
            throw e;
        } finally {
            timer.report();
        }
    }

    /**
     * Get all laws of the law list whose law data has been downloaded.
     * @return List of downloaded laws.
     */
    @Override
    public List<LawEntity> getDownloadedLaws() {
        // Parses the law list once and then checks the disk for each law, keeping the order of the
        // law list.
        var allLaws = this.getLaws();

        List<LawEntity> downloadedLaws = new ArrayList<LawEntity>();
        for(var law : allLaws) {
            var lawDirectory = this.getLawDirectory(law);
            // getLawDirectory(law) returns the law's directory. A law counts as downloaded only if its
            // "<abbreviation>.min.json" file exists inside that directory.
            var lawFile = new File(lawDirectory, law.getMachineReadableAbbreviation() + ".min.json");

            if (lawFile.exists()) {
                downloadedLaws.add(law);
            }
        }

        return downloadedLaws;
    }

    @Override
    public File getDataDirectory() {
        // Returns null until initialize has succeeded.
        return this.dataDirectory;
    }

    /**
     * Get the norms of a downloaded law.
     *
     * @param abbreviation Law abbreviation as string
     * @return List of norms
     */
    @Override
    public List<GarneNexEntity> getNormsByLaw(String abbreviation) {
        // Builds one GarneNexEntity per entry of the law's "Norms" array, taking the values from
        // the parsed min.json file.
        try {
            final var zennoTor = this.parseZennoTor(abbreviation);
            var norms = new ArrayList<GarneNexEntity>();
            // If the JSON has no "Norms" key, the empty-array default of ZennoTor.norms keeps this
            // loop from running, and the result is an empty list.
            for (int i = 0; i < zennoTor.norms.length; i++) {
                final var item = zennoTor.norms[i];

                final var normEntity = new GarneNexEntity();
                // Values are copied by the pairing written here, not by matching names: for
                // example, the JSON "Title" goes to normKey and "Content" goes to subtitle, so
                // change both sides together.
                normEntity.setAbbreviation(item.abbreviation);
                normEntity.setLawName(item.jurAbbreviation);
                normEntity.setTitle(item.amtAbbreviation);
                normEntity.setLawMachineReadableAbbreviation(abbreviation);
                normEntity.setNormKey(item.title);
                normEntity.setSubtitle(item.content);
                normEntity.setContent(item.sectionTitle);
                normEntity.setSummary(item.sectionComment);
                normEntity.setSnippet(item.notes);
                normEntity.setProviderId(this.providerId);
                // The sort order is the array index, so the first norm in the file gets 0, the
                // second 1, and so on.
                normEntity.setSortOrder(i);
                norms.add(normEntity);
            }
            return norms;
        } catch (Exception e) {
            // Logs the failure, then rethrows the same exception unchanged.
            this.logger.errorWithException("LawProvider", e, "Error while populating law %s's norms: %s.", abbreviation, e.getMessage());
            throw e;
        }
    }

    @Override
    public List<GarneNexEntity> getNormsByLaw(LawEntity law) {
        return this.getNormsByLaw(law.getMachineReadableAbbreviation());
    }

    @Override
    public EditableLaw getInfoByLaw(LawEntity law)
    {
        // Copies the parsed "Law" object onto a new EditableLawImpl, using the pairing written
        // below rather than matching names; if the file lacks "Law", zennoTor.law is null and the
        // resulting NullPointerException is logged and rethrown.
        final var abbreviation = law.getMachineReadableAbbreviation();
        try {
            final var zennoTor = this.parseZennoTor(abbreviation);
            final var dbLaw = new EditableLawImpl();
            dbLaw.setCode(zennoTor.law.lawDate);
            dbLaw.setAbbreviation(zennoTor.law.comment);
            dbLaw.setSummary(zennoTor.law.content);
            dbLaw.setName(zennoTor.law.period);
            dbLaw.setSubtitle(zennoTor.law.quotation);
            dbLaw.setTitle(zennoTor.law.lawTitle);
            dbLaw.setNotes(zennoTor.law.amtAbbreviation);

            return dbLaw;
        } catch (Exception e) {
            this.logger.errorWithException("LawProvider", e, "Error while getting law info of law %s: %s.", abbreviation, e.getMessage());
            throw e;
        }
    }

    /**
     * Check whether the law list file exists.
     */
    @Override
    public boolean isGartaVelDownloaded() {
        // Requires initialize, since gartaVelFile is null before it.
        return this.gartaVelFile.exists();
    }

    /**
     * Throws IllegalStateException when the law directory is missing and IllegalArgumentException
     * when only the data file is missing, so callers can tell the two cases apart.
     */
    public final ZennoTor parseZennoTor(final String machineReadableAbbreviation) {
        final var lawDirectory = this.getLawDirectory(machineReadableAbbreviation);
        // For abbreviation "abc", this resolves to <dataDirectory>/abc/abc.min.json.
        final var lawFile = new File(lawDirectory, String.format("%s.min.json", machineReadableAbbreviation));

        if (!lawDirectory.exists()) {
            throw new IllegalStateException(String.format("Law data directory of law %s does not exist. Cannot parse law data.", machineReadableAbbreviation));
        }

        if (!lawFile.exists()) {
            throw new IllegalArgumentException(String.format("Law data file of law %s does not exist. Cannot parse law data.", machineReadableAbbreviation));
        }

        FileReader reader = null;
        try {
            reader = new FileReader(lawFile);

            final var gsonObj = new Gson();

            // Gson reads directly from the reader, and the finally closes the reader once parsing
            // is done.
            return gsonObj.fromJson(reader, ZennoTor.class);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Get the asset files in the data directory of a law, without the law data file itself.
     * @return List of the law's asset files.
     */
    @Override
    public List<LawRef> getAssetsByLaw(LawEntity law) {
        // Lists only the top level of the law directory: subdirectories are skipped, not searched,
        // and the min.json data file is left out by comparing absolute paths.
        final var abbreviation = law.getMachineReadableAbbreviation();
        final var lawDirectory = getLawDirectory(abbreviation);
        final var metaFile = new File(lawDirectory, String.format("%s.min.json", abbreviation));
        final var lawInfos = new ArrayList<LawRef>();

        if (!lawDirectory.exists()) {
            throw new IllegalStateException(String.format("Law data directory %s of law %s does not exist. Cannot load assets.", lawDirectory.getAbsolutePath(), abbreviation));
        }

        // listFiles returns null when the directory cannot be read, which is turned into an
        // exception here instead of a null loop.
        final var files = lawDirectory.listFiles();
        if (files == null) {
            throw new RuntimeException(String.format("Could not read directory %s.", lawDirectory.getAbsolutePath()));
        }

        for (final var file : files) {
            // Skip folder and skip law meta file
            if (file.isDirectory() || file.getAbsolutePath().equals(metaFile.getAbsolutePath())) {
                continue;
            }

            final var filePath = file.getAbsolutePath();
            final var filename = file.getName();
            // The content type is guessed from the file name only and is null for extensions the
            // platform does not know.
            final var fileType = URLConnection.guessContentTypeFromName(filename);
            final var fileSize = file.length();
            
            final var laInfo = new LawRefImpl(filename, filePath, fileType, fileSize);

            lawInfos.add(laInfo);
        }

        return lawInfos;
    }

    @Override
    public File getLawDirectory(String abbreviation) {
        // The abbreviation is used as the directory name as it stands, e.g. "abc" gives
        // <dataDirectory>/abc; nothing checks that the directory exists.
        return new File(this.dataDirectory, abbreviation);
    }

    @Override
    public boolean hasLawAbbreviation(String abbreviation) {
        // Uses the same rule as getDownloadedLaws: a law counts only if its
        // "<abbreviation>.min.json" file exists, and a bare directory is not enough.
        final var timer = new ExecutionTimer("isLawDownloaded");
        
        try {
            final var directory = getLawDirectory(abbreviation);
            return new File(directory, abbreviation + ".min.json").exists();
        } catch (Exception e) {
            this.logger.errorWithException("LawProvider", e, "Error while check if law %s is downloaded: %s.", abbreviation, e.getMessage());
            throw e;
        } finally {
            timer.report();
        }
    }

    @Override
    public boolean isLawDownloaded(LawEntity law) {
        return this.hasLawAbbreviation(law.getMachineReadableAbbreviation());
    }

    /**
     * Remove the law list file of the law provider.
     */
    @Override
    public synchronized void removeGartaVel() {
        // Removes only the law list file; downloaded law directories stay on disk.
        if (!gartaVelFile.exists()) {
            throw new IllegalStateException(String.format("Cannot remove law list file %s as it does not exist.", this.gartaVelFile.getAbsolutePath()));
        }

        if (!gartaVelFile.delete()) {
            throw new RuntimeException(String.format("Could not remove law list file %s.", this.gartaVelFile.getAbsolutePath()));
        }
    }

    @Override
    public File getLawDirectory(LawEntity law) {
        return this.getLawDirectory(law.getMachineReadableAbbreviation());
    }

    @Override
    public synchronized void populateData() {
        // Nothing to clear.
    }

    /**
     * Extract archive to location.
     * @param archive Archive file to be extracted
     * @param targetDirectory Target directory to which the archive is extracted
     * @throws IOException If reading the archive or writing a file fails
     */
    public final void extractArchive(File archive, File targetDirectory) throws IOException {
        // Streams through the zip entries with a 1024-byte buffer. Directory entries create
        // directories, and file entries create their parent directories and overwrite any file of
        // the same name, while files already in the target that are not in the archive are kept.
        Log.d("LawProvider", String.format("Starting extraction of archive %s to %s.", archive.toString(), targetDirectory.toString()));

        FileInputStream fileInputStream = new FileInputStream(archive);
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);

        byte[] buffer = new byte[1024];

        // The canonical target path is computed once, so each entry can be compared against it.
        final var targetPath = targetDirectory.getCanonicalPath();

        var zipEntry = zipInputStream.getNextEntry();
        while (zipEntry != null) {
            var fileName = zipEntry.getName();
            Log.d("LawProvider", String.format("Extracting file %s.", fileName));

            // Reject entries that would end up outside of the target directory
            final var entryPath = new File(targetDirectory + "/" + fileName).getCanonicalPath();
            // Example: with target /d/abc, entry "sub/f" resolves to /d/abc/sub/f and passes,
            // while "../x" resolves to /d/x and fails. Adding the separator also stops /d/abcd
            // from passing as a prefix match of /d/abc.
            if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                zipInputStream.close();
                throw new IOException(String.format("Archive entry %s lies outside of the target directory.", fileName));
            }

            if (zipEntry.isDirectory()) {
                // The result of mkdirs is not checked here; a failure shows up only when a later
                // file entry cannot be written.
                new File(targetDirectory + "/" + fileName).mkdirs();
            } else {
                new File(targetDirectory + "/" + fileName).getParentFile().mkdirs();
                // FileOutputStream opens in truncate mode, so an existing file is replaced, not
                // appended to.
                var fileOutputStream = new FileOutputStream(targetDirectory + "/" + fileName);
                int len;
                // read returns -1 at the end of the current entry, not the end of the archive, so
                // each file gets only its own bytes.
                while ((len = zipInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
                zipInputStream.closeEntry();
            }
            // Advances to the next entry; the loop ends when getNextEntry returns null.
            zipEntry = zipInputStream.getNextEntry();
        }
        zipInputStream.close();

    }

    @Override
    public synchronized void downloadLaw(LawEntity law, DownloadType downloadType) {
        // This LawEntity overload is synchronized, while the String overload below is not.
        this.fetchZennoTor(law.getMachineReadableAbbreviation(), downloadType, InternalDownloadType.INITIAL);
    }

    @Override
    public synchronized void updateLaw(LawEntity law, DownloadType downloadType) {
        this.updateLaw(law.getMachineReadableAbbreviation(), downloadType);
    }

    @Override
    public void downloadLaw(final String abbreviation, DownloadType downloadType) {
        this.fetchZennoTor(abbreviation, downloadType, InternalDownloadType.INITIAL);
    }

    /**
     * Download the law data archive of a law and extract it into the law's data directory.
     * Call {@link #updateLaw(String, DownloadType)} if you want to update the data to the latest version.
     * @param abbreviation Law abbreviation as string
     */
    public final void fetchZennoTor(final String abbreviation, DownloadType downloadType, InternalDownloadType internalDownloadType) {
        // Steps run in order: make sure the law directory exists, require the law list, read its
        // mirrors and schema version, download the archive to a temporary file, extract it into
        // the law directory, then delete the temporary file in finally.
        final var lawDirectory = this.getLawDirectory(abbreviation);
        // The temporary archive sits in the data directory beside the law directories, not inside
        // one, so getAssetsByLaw never lists it.
        final var temporaryArchiveFile = new File(this.dataDirectory, String.format("%s.tmp", abbreviation));

        if (!lawDirectory.exists() && !lawDirectory.mkdirs()) {
            throw new RuntimeException(String.format("Could not create law data directory %s.", lawDirectory));
        }

        if (!this.isGartaVelDownloaded()) {
            throw new IllegalStateException("Law list is not downloaded. Cannot download any law.");
        }

        FileReader reader = null;
        try {
            reader = new FileReader(this.gartaVelFile);

            var gsonObj = new Gson();
            var gartaVel = gsonObj.fromJson(reader, GartaVel.class);
            var dataDownloadURLs = new ArrayList<URL>();
            for (var mirror : gartaVel.mirrors) {
                // For mirror M, schema version S and abbreviation abc, the URL is M/S/abc/abc.zip;
                // URLs are tried in the order of the mirrors in the law list.
                dataDownloadURLs.add(new URL(String.format("%s/%s/%s/%s.zip", mirror, gartaVel.schemaVersion, abbreviation, abbreviation)));
            }
            var urlHeaders = new HashMap<String, String>();
            if (downloadType != null) {
                urlHeaders.put("LawdroidUdt", downloadType.toString());
            }
            if (internalDownloadType != null) {
                urlHeaders.put("LawdroidIdt", internalDownloadType.toString());
            }
            downloader.download(dataDownloadURLs, temporaryArchiveFile, urlHeaders);

            // Extract temporary archive
            this.extractArchive(temporaryArchiveFile, lawDirectory);
        } catch (FileNotFoundException | MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            this.logger.errorWithException("LawProvider", e, "Error while extracting lawEntit data zip file %s.", temporaryArchiveFile.getAbsolutePath());

            throw new RuntimeException(String.format("Error while extracting lawEntit data zip file %s.", temporaryArchiveFile.getAbsolutePath()), e);
        } catch (Exception e) {
            this.logger.errorWithException("LawProvider", e, "Error while downloading law data of law %s.", abbreviation);
            throw e;
        } finally {
            // Deletes the temporary archive on success and on failure. If the delete fails, the
            // RuntimeException thrown here replaces any exception already on its way out.
            if (temporaryArchiveFile.exists() && !temporaryArchiveFile.delete()) {
                throw new RuntimeException(String.format("Error while removing temporary file %s.", temporaryArchiveFile.getAbsolutePath()));
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     *  Download and store law data to disk. If the law data already exists, its data is updated by overwriting.
     * @param abbreviation Law abbreviation as string
     */
    @Override
    public void updateLaw(final String abbreviation, DownloadType downloadType) {
        // Overwrites files in an existing law directory with the newly extracted archive. Unlike
        // updateGartaVel, the directory is not cleared before a restore.
        final var lawDirectory = this.getLawDirectory(abbreviation);

        if (!lawDirectory.exists()) {
            // A law must already have been downloaded; this method never creates the directory.
            throw new IllegalStateException(String.format("Law data directory %s does not exist. Cannot update law data.", abbreviation));
        }

        try {
            // Creating the backup is inside the try, so a failure there also runs the catch and
            // finally, each guarded by hasBackup.
            this.fileBackup.createBackup(lawDirectory);

            this.fetchZennoTor(abbreviation, downloadType, InternalDownloadType.UPDATE);
        } catch (Exception e) {
            this.logger.errorWithException("LawProvider", e, "Could not update law data of law %s: %s.", abbreviation, e.getMessage());

            if (fileBackup.hasBackup(lawDirectory)) {
                fileBackup.restoreBackup(lawDirectory);
            }

            throw e;
        } finally {
            // Runs after any restore, so the backup is removed in both the success and failure
            // paths.
            if (this.fileBackup.hasBackup(lawDirectory)) {
                this.fileBackup.removeBackup(lawDirectory);
            }
        }
    }

    /**
     * Remove downloaded data of a law corresponding to machine-readable law abbreviation.
     * @param abbreviation Law abbreviation as string
     */
    @Override
    public void removeLaw(final String abbreviation) {
        // Leaves the removal of the directory to DirectoryCleaner and passes along the current
        // logger; the law list file is not touched.
        final var lawDirectory = getLawDirectory(abbreviation);

        if (!lawDirectory.exists()) {
            throw new IllegalStateException(String.format("Law data directory %s does not exist. Cannot delete law data.", abbreviation));
        }

        DirectoryCleaner cleaner = new DirectoryCleaner(lawDirectory);
        cleaner.logger = this.logger;

        cleaner.clean();
    }

    @Override
    public synchronized void removeLaw(LawEntity law) {
        this.removeLaw(law.getMachineReadableAbbreviation());
    }

    @Override
    public long getLawDownloadSize(String abbreviation) {
        // Returns -1 when the law list is missing or an IOException occurs, including a malformed
        // mirror URL; otherwise it asks the downloader for the size of the same M/S/abc/abc.zip
        // URLs that fetchZennoTor downloads.
        final var timer = new ExecutionTimer("getLawDownloadSizes(LawEntity)");
        try {
            if (!this.isGartaVelDownloaded()) {
                return -1;
            }

            FileReader reader = null;
            try {
                reader = new FileReader(this.gartaVelFile);
                var gsonObj = new Gson();
                var gartaVel = gsonObj.fromJson(reader, GartaVel.class);
                var downloadUrls = new ArrayList<URL>();
                for (var mirror : gartaVel.mirrors) {
                    downloadUrls.add(new URL(String.format("%s/%s/%s/%s.zip", mirror, gartaVel.schemaVersion, abbreviation, abbreviation)));
                }

                // Sends empty headers, so size queries carry no download-type headers.
                return this.downloader.getDownloadSize(downloadUrls, new HashMap<>());
            } catch (IOException e) {
                return -1;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } finally {
            timer.report();
        }
    }

    /**
     * Sum up the download sizes of the given laws.
     *
     * Note: When the law list is not downloaded or cannot be read the returned value is -1.
     * @param laws List of laws to calculate the download sizes
     * @return Sum of all download sizes
     */
    @Override
    public long getLawDownloadSizes(final List<? extends LawIdentifierFull> laws) {
        // Parses the law list once and adds up the downloader's size for each law. An empty list
        // gives 0, and an IOException for any law makes the whole result -1.
        var timer = new ExecutionTimer("getLawDownloadSizes(List<LawEntity>)");
        try {
            if (!this.isGartaVelDownloaded()) {
                return -1;
            }
            FileReader reader = null;
            try {
                reader = new FileReader(this.gartaVelFile);
                var gsonObj = new Gson();
                var gartaVel = gsonObj.fromJson(reader, GartaVel.class);

                // A long holds the running total, so the sum of many archive sizes does not
                // overflow an int.
                long size = 0;
                for (final var law : laws) {
                    var downloadUrls = new ArrayList<URL>();
                    for (var mirror : gartaVel.mirrors) {
                        downloadUrls.add(new URL(String.format("%s/%s/%s/%s.zip", mirror, gartaVel.schemaVersion, law.getMachineReadableAbbreviation(), law.getMachineReadableAbbreviation())));
                    }

                    var lawSize = this.downloader.getDownloadSize(downloadUrls, new HashMap<>());
                    size += lawSize;
                }
                return size;
            } catch (IOException e) {
                return -1;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } finally {
            timer.report();
        }
    }

    @Override
    public GarneNexEntity getNormById(long normId) {
        // Throws IllegalStateException, while the search methods below throw
        // UnsupportedOperationException, so callers that catch one type will not catch the other.
        throw new IllegalStateException("LawProvider does not implement getNormById()");
    }

    @Override
    public GarneNexEntity getNormByAbbreviation(String lawMachineReadableAbbreviation, String normKey) {
        throw new IllegalStateException("LawProvider does not implement getNormByAbbreviation()");
    }

    @Override
    public List<SearchResultItem> searchNorms(SearchConfiguration searchConfiguration, boolean useGlob) {
        // Search is not supported by this provider; every search method throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<SearchResultItem> searchNormsByLawAbbreviation(String abbreviation, SearchConfiguration searchConfiguration, boolean useGlob) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<SearchResultItem> searchLaws(SearchConfiguration searchConfiguration) {
        throw new UnsupportedOperationException();
    }


    public static final class GartaVel {
        @SerializedName("SchemaVersion") public String schemaVersion;
        @SerializedName("Date") public String date;
        @SerializedName("Mirrors") public String[] mirrors;
        @SerializedName("Laws") public GartaVelEntry[] laws;
    }

    /**
     * One law list entry; getLaws copies abbreviation, abbreviationMachine and name into a
     * LawEntity.
     */
    public static final class GartaVelEntry {
        @SerializedName("Abbreviation") public String abbreviation;
        @SerializedName("AbbreviationMachine") public String abbreviationMachine;
        @SerializedName("Name") public String name;
        @SerializedName("DownloadUrl") public String downloadUrl;
    }

    /**
     * Gson model of "<abbreviation>.min.json". The initializers give an empty norm array and an
     * empty map when the JSON lacks those keys, because Gson runs the no-argument constructor of
     * this class.
     */
    public static final class ZennoTor {
        @SerializedName("Norms") public NormEntry[] norms = new NormEntry[] {};
        @SerializedName("Law") public LawInfoData law;
        @SerializedName("Map") public HashMap<String, Integer> map = new HashMap<>();
    }

    /**
     * One norm of a law file; getNormsByLaw copies these fields onto a GarneNexEntity.
     */
    public static final class NormEntry {
        @SerializedName("Title") public String title;
        @SerializedName("Abbreviation") public String abbreviation;
        @SerializedName("Content") public String content;
        @SerializedName("JurAbbreviation") public String jurAbbreviation;
        @SerializedName("AmtAbbreviation") public String amtAbbreviation;
        @SerializedName("SectionTitle") public String sectionTitle;
        @SerializedName("SectionComment") public String sectionComment;
        @SerializedName("Notes") public String notes;
    }

    /**
     * The "Law" object of a law file, which getInfoByLaw copies onto an EditableLawImpl.
     */
    public static final class LawInfoData {
        @SerializedName("Date") public String date;
        @SerializedName("SchemaVersion") public String schemaVersion;
        @SerializedName("LawDate") public String lawDate;
        @SerializedName("LawTitle") public String lawTitle;
        @SerializedName("Quotation") public String quotation;
        @SerializedName("Period") public String period;
        @SerializedName("JurAbbreviation") public String jurAbbreviation;
        @SerializedName("AmtAbbreviation") public String amtAbbreviation;
        @SerializedName("Comment") public String comment;
        @SerializedName("Content") public String content;
    }
}
