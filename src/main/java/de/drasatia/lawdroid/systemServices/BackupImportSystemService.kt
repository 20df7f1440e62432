/*
 * Imports a backup in a foreground Android service. onStartCommand checks three intent extras,
 * posts an ongoing progress notification and starts a worker thread. The thread opens the backup
 * through a content Uri or a file path, parses it with backupService and passes the result to
 * importBackup. importBackup needs a connected network, builds a BackupDocument with
 * backupImportExportService, and then calls notifyImportFinished or notifyImportFailed. Each of
 * these replaces the notification, sends a local broadcast with a result code (1 success, 2
 * general failure, 3 no network), leaves the foreground state and stops the service.
 */
package de.drasatia.lawdroid.systemServices

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import app.log.Logger
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import app.backup.BackupCreator
import app.backup.BackupService2
import app.backup.entities.BackupDocument
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration
import app.law.registry.LawProviderRegistry
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException
import app.analytics.AnalyticsTracker
import app.di.providers.LawdroidComponent
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class BackupImportSystemService : Service() {

    /**
     * The lateinit fields are assigned in onCreate, which runs before any onStartCommand, so the
     * worker thread can use them without checks.
     */
    internal lateinit var backupService: BackupService2
    internal lateinit var backupImportExportService: BackupCreator
    internal lateinit var lawProviderService: LawProviderRegistry
    internal lateinit var logger: Logger
    /**
     * Set in onStartCommand before the worker starts; the notify methods rely on that through !!.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null
    internal lateinit var notificationManager: NotificationManager
    /**
     * Holds whichever notification was built last: progress, finished or failed.
     */
    private var notification: Notification? = null
    internal lateinit var trackingService: AnalyticsTracker

    /**
     * Each start command replaces this reference, so only the most recently started worker is kept
     * and interrupted.
     */
    private var serviceThread: Thread? = null

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val lawDroidApplication: Lawdroid = application as Lawdroid
        val lawdroidComponent: LawdroidComponent = lawDroidApplication.getAppComponent()
        logger = lawdroidComponent.logger

        lawProviderService = lawdroidComponent.lawProviderRegistryProvider.get()

        backupService = lawdroidComponent.provideDatabaseProvider.get()
        backupImportExportService = lawdroidComponent.backupCreatorProvider.get()
        trackingService = lawdroidComponent.analyticsTrackerProvider.get()

        notificationManager = lawdroidComponent.notificationManagerProvider.get()
    }

    override fun onDestroy() {
        super.onDestroy()

        // interrupt only sets the thread's interrupt flag; the import keeps running unless code it
        // calls reacts to that flag.
        serviceThread?.interrupt()
    }

    /**
     * Runs on the main thread; the parsing and import work is moved onto a new thread below.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // All three extras must be present, even though isPhysicalPath has a default when read; a
        // missing one throws and ends the start command.
        if (!(intent.hasExtra(BackupFilePathOrUriExtra) && intent.hasExtra(BackupBoolIsPhysicalPathExtra) && intent.hasExtra(BackupConfigurationExtra))) {
            throw IllegalStateException("Intent must contain parameters backupFilePathOrUri, isPhysicalPath and backupConfiguration")
        }

        this.localBroadcastManager = LocalBroadcastManager.getInstance(this)

        this.notification = NotificationCompat.Builder(this, Lawdroid.NotificationChannelType.BACKUP_IMPORT.channelId).apply {
            setSmallIcon(R.drawable.ic_unarchive_white_24dp)
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentTitle(getString(R.string.system_service_backup_import_notification_title))
            setContentText(getString(R.string.system_service_backup_import_notification_title_import_in_progress))
            setOngoing(true)
            setProgress(0, 0, true)
        }.build()

        // The same id 444 is used for startForeground, so this progress notification is the one
        // removed later by stopForeground(true).
        notificationManager.notify(444, notification)
        startForeground(444, notification)
        // A broadcast without a result extra tells receivers that the import has started.
        localBroadcastManager!!.sendBroadcast(Intent("broadcast_backupImportService"))

        val backupFilePathOrUri = intent.getStringExtra(BackupFilePathOrUriExtra)
        val backupIsPhysicalPath = intent.getBooleanExtra(BackupBoolIsPhysicalPathExtra, false)
        // The configuration can come back null; importBackup then fails at config!! and reports
        // result code 2.
        val backupConfiguration = intent.getParcelableExtra<PreferenceBackupConfiguration>(BackupConfigurationExtra)

        // parsing and importing run on a separate thread
        val t = Thread {
            // When isPhysicalPath is false, the string is treated as a content Uri and read
            // through the ContentResolver.
            if (!backupIsPhysicalPath) {
                try {
                    val backupUri = Uri.parse(backupFilePathOrUri)
                    // A null DocumentFile becomes an exception so that the generic catch below
                    // reports the failure.
                    val documentFile = DocumentFile.fromSingleUri(this@BackupImportSystemService, backupUri)
                            ?: throw IllegalStateException("DocumentFile.fromSingleUri is not supported on this platform.")

                    val documentUri = documentFile.getUri()
                    val backupInputStream: InputStream = contentResolver.openInputStream(documentUri)
                            ?: throw IllegalStateException("InputStream for $documentUri could not be opened.")

                    val backups = backupService.parse(backupInputStream)

                    importBackup(this@BackupImportSystemService, backups, backupConfiguration)

                } catch (ex: FileNotFoundException) {
                    logger.errorWithException(TAG, ex, "File at Uri %s not found: %s", backupFilePathOrUri, ex.message)
                    notifyImportFailed()
                } catch (ex: Exception) {
                    logger.errorWithException(TAG, ex, "Error while parsing backup at Uri %s: %s", backupFilePathOrUri, ex.message)
                    notifyImportFailed()
                }
            } else {
                // If READ_EXTERNAL_STORAGE is not granted, the import fails with code 2 and
                // nothing is logged.
                if (ContextCompat.checkSelfPermission(this@BackupImportSystemService, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    val backupFile = File(backupFilePathOrUri!!)

                    // check if backup file exists and is readable
                    if (backupFile.isFile && backupFile.exists() && backupFile.canRead()) {
                        try {
                            val backupInputStream: InputStream = FileInputStream(backupFile)
                            val backups = backupService.parse(backupInputStream)

                            importBackup(this@BackupImportSystemService, backups, backupConfiguration)
                        } catch (ex: Exception) {
                            // an unreadable or invalid file ends the import as failed, as in the Uri branch
                            logger.errorWithException(TAG, ex, "Error while parsing backup file %s: %s", backupFilePathOrUri, ex.message)
                            notifyImportFailed()
                        }

                    } else {
                        // A directory, a missing file or an unreadable file all lead here and
                        // report code 2.
                        logger.error(TAG, "Backup file ${backupFile.absolutePath} does either not exist, is not a file or is not readable.")
                        notifyImportFailed()
                    }

                } else {
                    // This branch is the permission-denied case.
                    notifyImportFailed()
                }
            }
        }

        t.start()
        serviceThread = t

        // If the process is killed before stopSelf, the system restarts the service and redelivers
        // this intent, so the import runs again from the start.
        return Service.START_REDELIVER_INTENT
    }

    /**
     * reason is sent to receivers as the result code: 2 by default, 3 when importBackup saw no
     * network.
     */
    private fun notifyImportFailed(reason: Int = 2) {
        // Runs on the worker thread; this failure notification is not ongoing and shows no
        // progress bar.
        this.notification = NotificationCompat.Builder(this, Lawdroid.NotificationChannelType.BACKUP_IMPORT.channelId).apply {
            setSmallIcon(R.drawable.ic_unarchive_white_24dp)
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentTitle(getString(R.string.system_service_backup_import_notification_title))
            setContentText(getString(R.string.system_service_backup_import_notification_title_import_error))
            setOngoing(false)
            setProgress(0, 0, false)
        }.build()

        localBroadcastManager!!.sendBroadcast(
                Intent("broadcast_backupImportService").apply {
                    putExtra("broadcast_backupImportService_import_result", reason)
                }
        )
        // stopForeground(true) removes the id-444 progress notification first; the result is then
        // posted under id 445 so it stays visible after the service stops.
        stopForeground(true)
        notificationManager.notify(445, notification)
        // stopSelf leads to onDestroy, which interrupts the worker thread; when called from the
        // worker, that is the thread running this method.
        stopSelf()
    }

    private fun notifyImportFinished(backupDocument: BackupDocument) {
        // The import is tracked only on success, before the result notification is built.
        this.trackingService.trackBackupImport()

        this.notification = NotificationCompat.Builder(this, Lawdroid.NotificationChannelType.BACKUP_IMPORT.channelId).apply {
            setSmallIcon(R.drawable.ic_unarchive_white_24dp)
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentTitle(getString(R.string.system_service_backup_import_notification_title))
            setContentText(getString(R.string.system_service_backup_import_notification_title_import_ok))
            setOngoing(false)
            setProgress(0, 0, false)
        }.build()

        localBroadcastManager!!.sendBroadcast(Intent("broadcast_backupImportService").apply {
            putExtra("broadcast_backupImportService_import_result", 1)
            // The BackupDocument is sent as a JSON string, so receivers must turn it back into an
            // object with Gson.
            putExtra("broadcast_backupImportService_import_result_data", Gson().toJson(backupDocument))
        })

        stopForeground(true)
        notificationManager.notify(445, notification)
        stopSelf()
    }

    companion object {
        const val BackupFilePathOrUriExtra = "BackupImportService_backupFilePathOrUri"
        const val BackupBoolIsPhysicalPathExtra = "BackupImportService_isPhysicalPath"
        const val BackupConfigurationExtra = "BackupImportService_backupConfiguration"
        const val TAG = "BackupImportSystemService"

        /**
         * Lives in the companion object, so it reaches the service's dependencies and notify
         * methods through the service parameter.
         */
        private fun importBackup(service: BackupImportSystemService, backup: List<PreferenceBackup>, config: PreferenceBackupConfiguration?) {
            try {
                val cm: ConnectivityManager = service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

                // A missing, unavailable or disconnected network aborts before createBackup with
                // the NO_NETWORK reason, which the catch below turns into result code 3.
                if (activeNetwork == null || !activeNetwork.isAvailable || !activeNetwork.isConnected) {
                    throw DownloadNotPossibleException("Cannot download laws. No internet available.",
                            DownloadNotPossibleException.DownloadBlockReason.NO_NETWORK)
                }

                // Any exception thrown by createBackup, including a null config, is caught below
                // and reported as failure code 2.
                val backupDocument = service.backupImportExportService.createBackup(backup, config!!)

                service.notifyImportFinished(backupDocument)

            } catch (e: Exception) {
                service.logger.errorWithException(TAG, e, "Error while importing backup: %s", e.message)
                // Only DownloadNotPossibleException maps to code 3; every other exception maps to
                // the default code 2.
                when (e) {
                    is DownloadNotPossibleException -> service.notifyImportFailed(3)
                    else -> service.notifyImportFailed()
                }
            }
        }

    }
}
