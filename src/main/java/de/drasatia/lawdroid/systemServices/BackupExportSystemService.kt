/*
 * Exports the app's preference backup as serialized text to a user-chosen location, running as a
 * started foreground service that does the work on its own thread. onStartCommand reads the target
 * and a backup configuration from Intent extras, posts an indeterminate progress notification, and
 * then picks one of three write paths: a full document URI, a document-tree URI in which a new
 * JSON file is created, or a plain filesystem directory that needs WRITE_EXTERNAL_STORAGE. Each
 * path hands an output stream to writeBackup, which builds, serializes and writes the backup. The
 * run ends in setNotificationFinished or setNotificationError, which update the notification, send
 * a local broadcast with the outcome and stop the service.
 */
package de.drasatia.lawdroid.systemServices

import android.Manifest
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.Lawdroid.NotificationChannelType.BACKUP_EXPORT
import de.drasatia.lawdroid.activities.MainActivity
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser
import app.analytics.AnalyticsTracker
import app.backup.BackupCreator
import app.backup.BackupService2
import app.log.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset
import javax.inject.Inject

/**
 * A system service that exports the preference backup to a selected location.
 * Runs as a foreground service while the backup is written.
 */
class BackupExportSystemService : Service() {

    /**
     * Injected fields are filled in onCreate; as lateinit, any use before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var logger: Logger

    /**
     * Serializes the backup objects that writeBackup gets from backupImportExportService.
     */
    @Inject
    internal lateinit var backupService: BackupService2

    /**
     * Builds the preference backup objects from backupConfiguration in writeBackup.
     */
    @Inject
    internal lateinit var backupImportExportService: BackupCreator

    @Inject
    internal lateinit var trackingService: AnalyticsTracker

    /**
     * Shows both the ongoing progress notification (NOTIFICATION_ID) and the result notification
     * (NOTIFICATION_ID_FINISHED).
     */
    @Inject
    internal lateinit var notificationManager: NotificationManager

    /**
     * Holds either a filesystem path or a URI string; isPhysicalPath and
     * backupDirectoryPathOrUriIsFullUri decide how it is read. It is assigned on the worker thread
     * before any helper reads it.
     */
    private lateinit var backupDirectoryPathOrUri: String

    private lateinit var backupFileName: String

    /**
     * Checked first: when true, the path branch runs and backupDirectoryPathOrUriIsFullUri is
     * ignored.
     */
    private var isPhysicalPath: Boolean = false

    /**
     * Only consulted when isPhysicalPath is false. True means the string is the target document
     * itself, false means it is a tree URI in which a new file is created.
     */
    private var backupDirectoryPathOrUriIsFullUri = false

    private lateinit var backupConfiguration: IPreferenceBackupCreatorParser.PreferenceBackupConfiguration

    /**
     * Recreated on every start command and then mutated by the success and error helpers, so the
     * result notification keeps the icon, channel and content intent set here.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * The thread doing the backup work.
     */
    private var serviceThread: Thread? = null

    /**
     * The service is only started, never bound, so no binder is offered.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        (application as Lawdroid).appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the most recently started thread is referenced. The worker body never tests its
        // interrupted state, so the effect depends on the call it is in at that moment.
        serviceThread?.interrupt()
    }

    /**
     * Returns at once on the calling thread while the export runs on a new thread. A second start
     * replaces notificationBuilder and serviceThread while the earlier thread keeps running.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        notificationBuilder = NotificationCompat.Builder(this, BACKUP_EXPORT.channelId)
                .setSmallIcon(R.drawable.ic_archive_white_24dp)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(getString(R.string.system_service_backup_export_notification_title))
                .setProgress(0, 0, true)

        // Only the filesystem branch assigns this stream; the URI branches use their own local
        // streams.
        serviceThread = Thread {
            var backupFileOutStream: FileOutputStream? = null
            logger.debugFormat(tag, "Starting backup export.")

            // check if all parameters are available for creating the file backup
            if (!intent.hasExtra("BackupImportService_backupDirectoryPathOrUri")
                    || !intent.hasExtra("BackupImportService_backupFileName")
                    || !intent.hasExtra("BackupImportService_isPhysicalPath")
                    || !intent.hasExtra("BackupImportService_backupDirectoryPathOrUriIsFullUri")
                    || !intent.hasExtra("BackupImportService_backupConfiguration")) {
                // Thrown inside the worker thread and not caught there, before any notification is
                // posted or the service enters the foreground.
                throw IllegalStateException("Intent must contain parameters backupDirectoryPathOrUri, isPhysicalPath and backupConfiguration")
            }

            // Create a PendingIntent for the notification
            val resultPendingIntent = NavDeepLinkBuilder(this)
                    .also { navBuilder ->
                        navBuilder.setComponentName(MainActivity::class.java)
                        navBuilder.setGraph(R.navigation.main)
                        // Tapping the notification opens MainActivity on the backupFragment
                        // destination of the main navigation graph.
                        navBuilder.setDestination(R.id.backupFragment)
                    }.createPendingIntent()

            notificationBuilder.setContentIntent(resultPendingIntent)

            val notification = notificationBuilder.build()
            notificationManager.notify(NOTIFICATION_ID, notification)
            // Posting and then promoting with the same id makes the progress notification the
            // foreground notification, which the helpers remove later with stopForeground(true).
            startForeground(NOTIFICATION_ID, notification)

            backupDirectoryPathOrUri = intent.getStringExtra("BackupImportService_backupDirectoryPathOrUri")
                    ?: throw IllegalStateException("Parameter BackupImportService_backupDirectoryPathOrUri might not be null.")
            backupFileName = intent.getStringExtra("BackupImportService_backupFileName")
                    ?: throw IllegalStateException("Parameter BackupImportService_backupFileName might not be null.")
            isPhysicalPath = intent.getBooleanExtra("BackupImportService_isPhysicalPath", false)
            backupDirectoryPathOrUriIsFullUri = intent.getBooleanExtra("BackupImportService_backupDirectoryPathOrUriIsFullUri", false)
            // getParcelableExtra is generic; the declared type of backupConfiguration fixes the
            // type it returns here.
            backupConfiguration = (intent.getParcelableExtra("BackupImportService_backupConfiguration")
                    ?: throw IllegalStateException("Parameter BackupImportService_backupConfiguration might not be null."))
            notificationBuilder.setContentText(getString(R.string.system_service_backup_export_notification_directory, backupDirectoryPathOrUri))
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

            //we currently only support physical paths and documents filesystem URIs
            if (!isPhysicalPath) {
                // Both URI variants share the catch blocks below, and all their failures report
                // the same create-file error text.
                try {
                    //document system URIs
                    if (backupDirectoryPathOrUriIsFullUri) {
                        //actually write backup
                        logger.debugFormat(tag, "Starting backup to docExplorer %s.", backupDirectoryPathOrUri)

                        //the backupDir Configuration should contain a path that we can parse to a uri
                        val backupDirectoryUri = Uri.parse(backupDirectoryPathOrUri)

                        //grant permissions to the app to view and manipulate the selected uris
                        grantUriPermission(packageName, backupDirectoryUri, FLAG_GRANT_READ_URI_PERMISSION
                                or FLAG_GRANT_WRITE_URI_PERMISSION)

                        //create output stream for writing the backup to the backup directory
                        val backupRootOutputStream = contentResolver.openOutputStream(backupDirectoryUri)

                        //write the backup
                        writeBackup(backupRootOutputStream)

                        //remove permission for the created uri
                        revokeUriPermission(backupDirectoryUri, FLAG_GRANT_READ_URI_PERMISSION
                                or FLAG_GRANT_WRITE_URI_PERMISSION)

                        //close the outputStream
                        backupRootOutputStream.close()

                        // The full-URI case has no separate file name, so the URI string is passed
                        // as the name shown in the sub text.
                        setNotificationFinished(backupDirectoryPathOrUri)

                        logger.debugFormat(tag, "Backup successfully created at %s.", backupDirectoryPathOrUri)
                    } else {
                        //DocumentFile URIs

                        val backupDirectory = DocumentFile.fromTreeUri(this@BackupExportSystemService, Uri.parse(backupDirectoryPathOrUri))

                        // fromTreeUri returns a DocumentFile for the tree, and createFile adds a
                        // new document with MIME type application/json. A null result from
                        // createFile becomes a RuntimeException that is handled by the generic
                        // catch below.
                        logger.debugFormat(tag, "Creating backup file docExplorer with name %s.", backupFileName)

                        //create the new backup file within the specified directory
                        val backupFile = backupDirectory!!.createFile("application/json", backupFileName)
                                ?: throw RuntimeException(String.format("Error while creating backupFile within directory %s.", backupDirectoryPathOrUri))

                        //grant permissions to the app to view and manipulate the selected uris
                        grantUriPermission(packageName, backupFile.uri,
                                FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)

                        //start writing the backup
                        val backupFileOut = contentResolver.openOutputStream(backupFile.uri)
                        writeBackup(backupFileOut)

                        //revoke permission for the created uri
                        revokeUriPermission(backupFile.uri, FLAG_GRANT_READ_URI_PERMISSION or
                                FLAG_GRANT_WRITE_URI_PERMISSION)

                        //close the outputStream
                        backupFileOut.close()

                        // Here the sub text shows the plain file name, not the document URI.
                        setNotificationFinished(backupFileName)

                        logger.debugFormat(tag, "Backup successfully created at %s.", backupFile.uri)
                    }
                } catch (e: FileNotFoundException) {
                    setNotificationError(getString(R.string.system_service_backup_export_notification_error_create_file))
                    // FileNotFoundException is the exception ContentResolver.openOutputStream
                    // throws when it cannot open the URI.
                    logger.errorFormat(tag, "Backup file %s not found: %s", backupFileName, e.cause)
                } catch (e: Exception) {
                    setNotificationError(getString(R.string.system_service_backup_export_notification_error_create_file))
                    logger.errorFormat(tag, "Error while creating backup file %s: %s", backupFileName, e.message)
                }
            } else if (ContextCompat.checkSelfPermission(this@BackupExportSystemService, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //grab backup directory file VO
                val backupDirectory = File(backupDirectoryPathOrUri)

                //check if directory exists, or create if directory does not exist
                if (backupDirectory.exists()) {
                    // The backup is written even when the directory already exists; a file of the
                    // same name is overwritten, because FileOutputStream opens without append.
                    logger.debugFormat(tag, "Trying to create backup in already existing directory %s.", backupDirectory.absolutePath)
                } else {
                    //if directory does not exist, we try to create the directory and its parents
                    val createdPaths = backupDirectory.mkdirs()
                    // mkdirs also creates missing parent directories and returns false on failure,
                    // for example when a parent is not writable.
                    if (!createdPaths) {
                        //if we could not create the directory, we throw an error
                        logger.errorFormat(tag, "Error while creating necessary directories for path %s.", backupDirectory.absolutePath)
                        setNotificationError(getString(R.string.system_service_backup_export_notification_error_create_directory))
                        // Exits only the thread lambda; no stream has been opened yet, so there is
                        // nothing to close.
                        return@Thread
                    } else {
                        logger.debugFormat(tag, "Backup creating in newly created directory %s.", backupDirectory.absolutePath)
                    }
                }

                //create file stuff for actual backup
                try {
                    //create the backup file stream and write the output into the file
                    backupFileOutStream = FileOutputStream(
                            File(backupDirectory, backupFileName)
                    )

                    // Failures inside writeBackup reach the generic catch as IllegalStateException
                    // and are reported as write errors. Only the FileOutputStream constructor
                    // above leads to the create-file message.
                    writeBackup(backupFileOutStream)

                    setNotificationFinished(backupFileName)

                    logger.debugFormat(tag, "Backup successfully created at %s.", File(backupDirectory, backupFileName).absolutePath)
                } catch (e: FileNotFoundException) {
                    //send message to the user that there was an error and abort
                    setNotificationError(getString(R.string.system_service_backup_export_notification_error_create_file))
                    // The catch order matters: FileNotFoundException is a subclass of IOException
                    // and would otherwise fall into the generic Exception handler.
                    logger.errorWithException(tag, e, "Error while attempting to create backup in directory %s: %s", backupDirectory.absolutePath, e.cause)
                } catch (e: Exception) {
                    // this exceptions are thrown when writing to the file failed
                    setNotificationError(getString(R.string.system_service_backup_export_notification_error_write_file))
                    // The notification is already finished at this point, so a close failure is
                    // swallowed rather than changing the reported result.
                    logger.errorWithException(tag, e, "Error while writing backup file: %s", e.message)
                } finally {
                    //try to close the backup file stream
                    try {
                        // Null when the constructor failed, in which case nothing is closed.
                        backupFileOutStream?.close()
                    } catch (ignored: IOException) {
                    }
                }

            } else {
                // Only the filesystem branch checks this permission; the URI branches rely on the
                // access granted to the URIs.
                setNotificationError(getString(R.string.system_service_backup_export_notification_error_create_no_permissions))
                logger.error(tag, "Permission WRITE_EXTERNAL_STORAGE not granted yet. Aborting backup.")
            }
        }.apply { start() }

        // If the process is killed, the system restarts the service and redelivers the last
        // Intent, which keeps the non-null intent parameter valid.
        return START_REDELIVER_INTENT
    }

    /**
     * Creates the preference backups for the configured backup, serializes them and writes
     * them into the given stream.
     *
     * @param outputStream the stream to write to
     */
    private fun writeBackup(outputStream: OutputStream?) {
        //create the backup based on the stuff we have
        val backupObjects = backupImportExportService.getPreferenceBackups(backupConfiguration)
        try {
            // All backup objects are serialized into one string and written in a single write
            // call. The charset is the platform default, UTF-8 on Android.
            backupService.serialize(backupObjects, 1)
                    .toByteArray(Charset.defaultCharset()).let {
                        outputStream!!.write(it)
                    }
        } catch (e: Exception) {
            logger.errorWithException(tag, e, "Error while writing XML to backup file: %s", e.message)
            // Every failure, including a null stream, is wrapped so that callers see one exception
            // type. The original stays available as the cause.
            throw IllegalStateException(e)
        }
    }

    /**
     * Success is tracked only here; the error path never calls trackBackupExport.
     */
    private fun setNotificationFinished(fileName: String) {
        trackingService.trackBackupExport()

        notificationBuilder.setContentTitle(getString(R.string.system_service_backup_export_notification_title_export_ok))
                .setContentText(getString(R.string.system_service_backup_export_notification_directory, backupDirectoryPathOrUri))
                .setSubText(getString(R.string.system_service_backup_export_notification_file, fileName))
                .setProgress(0, 0, false)

        // notify everyone about finished backup
        val backupFinishedBroadcastIntent = Intent("broadcast_backupExportService")
        backupFinishedBroadcastIntent.putExtra("broadcast_backupExportService_success", true)
        LocalBroadcastManager.getInstance(this@BackupExportSystemService).sendBroadcast(backupFinishedBroadcastIntent)

        // stopForeground(true) removes the progress notification (id 55). The result is then
        // posted under id 56, so it stays visible after the service stops.
        stopForeground(true)
        notificationManager.notify(NOTIFICATION_ID_FINISHED, notificationBuilder.build())
        stopSelf()
    }

    /**
     * Posts the error under id 55 first, then sends a broadcast with success set to false.
     */
    private fun setNotificationError(errorMessage: String) {
        notificationBuilder.setContentTitle(getString(R.string.system_service_backup_export_notification_title_export_error))
                .setSubText(getString(R.string.system_service_backup_export_notification_error_create))
                .setContentText(errorMessage)
                .setProgress(0, 0, false)

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

        // notify everyone about finished backup
        val backupFinishedBroadcastIntent = Intent("broadcast_backupExportService")
        backupFinishedBroadcastIntent.putExtra("broadcast_backupExportService_success", false)
        LocalBroadcastManager.getInstance(this@BackupExportSystemService).sendBroadcast(backupFinishedBroadcastIntent)

        // stop service
        stopForeground(true)
        // After stopForeground removes id 55, the same error content is posted again under id 56,
        // so it outlives the service.
        notificationManager.notify(NOTIFICATION_ID_FINISHED, notificationBuilder.build())
        stopSelf()
    }

    companion object {

        private val tag = BackupExportSystemService::class.java.simpleName
        private const val NOTIFICATION_ID = 55
        /**
         * Evaluates to 56, kept distinct from 55 so the result notification is not removed
         * together with the foreground one.
         */
        private const val NOTIFICATION_ID_FINISHED = NOTIFICATION_ID + 1
    }

}
