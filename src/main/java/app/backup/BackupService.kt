/*
 * Validates JSON backup documents against JSON schemas, lists the valid ones in a folder, and
 * converts between them and preference backups. Validation runs in two steps: detectSchemaVersion
 * checks a source against baseSchema and reads its schemaVersion, then isValidBackup checks it
 * against the full schema stored in fullSchemas under that version. loadAvailableBackups and parse
 * both pass every source through isValidBackup before listing or parsing it. parse and serialize
 * choose a parser by schema version, and only version 1 has one.
 */
package app.backup

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.backup.BackupService2.AvailableBackup
import app.backup.schemas.Schema1PreferenceBackupCreatorParser
import app.log.Logger
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.fge.jsonschema.main.JsonSchema
import com.github.fge.jsonschema.main.JsonSchemaFactory
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.Date

/**
 * fullSchemas maps a schema version number to the bytes of its full schema. logger may be null;
 * failures are then still thrown or returned, just not logged.
 */
class BackupService constructor(
    private val ctx: Context,
    private val contentResolver: ContentResolver,
    private val baseSchema: ByteArray,
    private val fullSchemas: MutableMap<Int, ByteArray>,
    private val logger: Logger?
) : BackupService2 {

    /**
     * Returns the schemaVersion of a source that passes the base schema, for example 1 for a
     * document whose schemaVersion is 1 or "1", since the field is read as text and then parsed. A
     * base schema that cannot be loaded ends in a RuntimeException. So does every failure of the
     * source, because the inner handler wraps its own IllegalStateException.
     */
    fun detectSchemaVersion(source: ByteArray): Int {
        // populate the schema tree
        val validationSchema: JsonSchema
        val factory: JsonSchemaFactory
        val mapper: ObjectMapper
        try {
            // first get json schema object from the base schema
            factory = JsonSchemaFactory.byDefault()
            mapper = ObjectMapper()
            val baseSchemaJson = mapper.readTree(baseSchema)
            // populate the validator object
            validationSchema = factory.getJsonSchema(baseSchemaJson)
        } catch (jsonProcessingException: JsonProcessingException) {
            logger?.errorWithException(
                LOG_TAG,
                jsonProcessingException,
                "Error while processing json: " + jsonProcessingException.message
            )
            throw RuntimeException(jsonProcessingException)
        } catch (throwable: Exception) {
            logger?.errorWithException(
                LOG_TAG,
                throwable,
                String.format("Error while validating json: %s", throwable.message)
            )
            throw RuntimeException(throwable)
        }

        // now validate the stream against the schema object
        try {
            val jsonSourceTree = mapper.readTree(source)

            // check if the stream complies with the schema
            val validationReport = validationSchema.validate(jsonSourceTree)
            if (!validationReport.isSuccess) {
                throw IllegalStateException("Error while validating json. Validation failed.")
            }
            // A schemaVersion that is absent or not an integer makes this line throw, and the
            // handler below reports that like a failed validation.
            return jsonSourceTree["schemaVersion"].asText().toInt()
        } catch (inner: Exception) {
            try {
                val message = "An error occurred during validating source " + inner.message
                logger?.errorWithException(LOG_TAG, inner, message)
                throw IllegalStateException("The provided source does not match the base schema: $inner")
            } catch (throwable: Exception) {
                logger?.errorWithException(
                    LOG_TAG,
                    throwable,
                    String.format("Error while validating json: %s", throwable.message)
                )
                throw RuntimeException(throwable)
            }
        }
    }

    /**
     * Never throws for a bad source: any failure while detecting the version, loading the full
     * schema or validating is logged and gives false. A source passes only if it fits both the
     * base schema and the full schema of the version it declares.
     */
    fun isValidBackup(source: ByteArray): Boolean {
        // detect the schema version
        val schemaVersion = try {
            detectSchemaVersion(source)
        } catch (inner: Exception) {
            logger?.errorWithException(
                LOG_TAG,
                inner,
                String.format("Error while determining schema version of the provided source: %s", inner.message)
            )
            return false
        }
        try {
            // populate the schema tree
            // first get json schema object from the full schema of the detected version
            val factory = JsonSchemaFactory.byDefault()
            val mapper = ObjectMapper()
            // Any exception from looking up or loading the full schema for this version reaches
            // the outer handler and gives false.
            val baseSchemaJson = mapper.readTree(fullSchemas[schemaVersion])
            // populate the validator object
            val validationSchema = factory.getJsonSchema(baseSchemaJson)

            // now validate the stream against the schema object
            try {
                val jsonSourceTree = mapper.readTree(source)

                // check if the stream complies with the schema
                if (!validationSchema.validate(jsonSourceTree).isSuccess) {
                    return false
                }
            } catch (inner: Exception) {
                logger?.errorWithException(LOG_TAG, inner, "An error occurred during validating source: " + inner.message)
                return false
            }
            return true
        } catch (inner: Exception) {
            logger?.errorWithException(
                LOG_TAG,
                inner,
                String.format("An error occurred during validating source: %s", inner.message)
            )
            return false
        }
    }

    /**
     * Returns the backups in one folder that pass isValidBackup, in the order the folder lists
     * them. isPhysicalPath chooses between a file system path and a Storage Access Framework tree
     * URI given as text. Each candidate file is read whole into memory to be validated.
     */
    override fun loadAvailableBackups(pathOrUri: String, isPhysicalPath: Boolean): List<AvailableBackup> {
        val availableBackups = mutableListOf<AvailableBackup>()
        if (isPhysicalPath) {
            // using the plain old java.io API
            val backupDir = File(pathOrUri)

            // A default folder that no export has created yet holds no backups; a regular file is
            // rejected before listing.
            if (!backupDir.exists()) {
                // A missing folder yields an empty list, while a path that exists but is not a
                // folder throws.
                return availableBackups
            }
            if (!backupDir.isDirectory) {
                throw IllegalStateException("The provided backup directory $pathOrUri does not exist.")
            }

            // list the backups
            backupDir.listFiles()?.forEach {
                // Subfolders and unreadable files are skipped, and so are files that fail
                // validation. A null result from listFiles leaves the list empty.
                if (it.isFile && it.canRead() && isValidBackup(it.readBytes())) {
                    availableBackups.add(
                        AvailableBackup(
                            fileName = it.name,
                            filePathOrUri = it.absolutePath,
                            modifiedDate = Date(it.lastModified()),
                            size = it.length(),
                            isPhysicalPath = true
                        )
                    )
                }
            }
        } else {
            // using the Storage Access Framework
            val backupDir = Uri.parse(pathOrUri)

            // first of all, we need to create a DocumentFile
            val documentFile = DocumentFile.fromTreeUri(ctx, backupDir) ?: throw IllegalStateException()

            // list the available backups
            documentFile.listFiles().filter { !it.isDirectory && it.isFile && it.canRead() }
                .forEach { file ->
                    // check if the provided file is valid for parsing
                    val inputStream: InputStream =
                        contentResolver.openInputStream(file.uri) ?: throw IllegalStateException("Could not open input stream ${file.uri}")
                    // A file whose stream cannot be opened throws above and aborts the whole
                    // listing. A file that opens but fails validation is only left out. use closes
                    // the stream in both cases.
                    inputStream.use {
                        if (isValidBackup(it.readBytes())) {
                            // getName() may return null, in which case the entry gets an empty
                            // name.
                            availableBackups.add(
                                AvailableBackup(
                                    fileName = file.getName() ?: "",
                                    filePathOrUri = file.uri.toString(),
                                    modifiedDate = Date(file.lastModified()),
                                    size = file.length(),
                                    isPhysicalPath = false
                                )
                            )
                        }
                    }
                }
        }
        return availableBackups
    }

    /**
     * Reads the whole stream, checks it with isValidBackup and hands the bytes to the parser for
     * the detected version. An invalid source is logged and its IllegalStateException is rethrown
     * as is. Failures in detecting the version or parsing come out wrapped in a RuntimeException.
     */
    override fun parse(inputStream: InputStream): List<PreferenceBackup> {
        val source = inputStream.readBytes()
        try {
            // verify the input stream against the schemas
            if (!isValidBackup(source)) {
                throw IllegalStateException("The provided file is no valid XML file.")
            }
        } catch (inner: Exception) {
            logger?.errorWithException(LOG_TAG, inner, "Error while validating stream: %s", inner.message)
            throw inner
        }
        try {
            // The version is detected again because isValidBackup does not return it. Since the
            // source has already passed, this call is expected to succeed.
            val version = detectSchemaVersion(source)
            // 1. check whether a schema exist
            // 2. choose the appropriate parser
            return when (version) {
                // The parser gets a fresh stream over the bytes already read, because readBytes
                // consumed the caller's stream.
                1 -> Schema1PreferenceBackupCreatorParser(logger).parse(ByteArrayInputStream(source))
                else -> throw IllegalStateException("The requested schema version %d does not exist.".format(version))
            }
        } catch (inner: Exception) {
            logger?.errorWithException(LOG_TAG, inner, "Error while parsing InputStream: %s", inner.message)
            throw RuntimeException(inner)
        }
    }

    /**
     * Turns backups into a string with the parser for schemaVersion. Only version 1 is known; any
     * other version is logged and rejected with IllegalArgumentException before anything is
     * serialized. Errors from the parser are logged and rethrown unchanged.
     */
    override fun serialize(backups: List<PreferenceBackup>, schemaVersion: Int): String {
        val parser = when (schemaVersion) {
            1 -> Schema1PreferenceBackupCreatorParser(logger)
            else -> {
                logger?.error(LOG_TAG, "No JSON schema creator found for schema version $schemaVersion")
                throw IllegalArgumentException("No JSON schema creator found for schema version $schemaVersion.")
            }
        }

        try {
            return parser.serialize(backups)
        } catch (inner: Exception) {
            logger?.errorWithException(
                LOG_TAG,
                inner,
                String.format("Error while serializing the provided backups: %s", inner.message)
            )
            throw inner
        }
    }

    companion object {
        private const val LOG_TAG = "BackupService"
    }
}
