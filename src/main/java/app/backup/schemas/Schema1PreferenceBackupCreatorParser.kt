/*
 * Reads and writes the schema-1 JSON layout of preference backups with Gson. parse builds a tree
 * from the stream, walks the provider array and fills one PreferenceBackup per entry by calling
 * parseItems once per section key with a matching element parser. serialize walks the same
 * sections in the same order and appends one object per item through the private JsonArray
 * writers. Both directions share the keys lawAbbreviation, garneNexKey, dateTime and order.
 * Failures are logged through the optional logger and rethrown.
 */
package app.backup.schemas

import app.backup.entities.BackupHistoryItem
import app.backup.entities.BackupLabel
import app.backup.entities.BackupLawItem
import app.backup.entities.BackupGarneNexItem
import app.backup.entities.BackupBrateVikItem
import app.log.Logger

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup

import java.io.InputStream
import java.io.InputStreamReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * logger may be null, in which case errors are only rethrown, not logged.
 */
class Schema1PreferenceBackupCreatorParser(private val logger: Logger?) : IPreferenceBackupCreatorParser {

    /**
     * Returns one PreferenceBackup per entry of the top-level provider array, in array order; a
     * document without a provider key yields an empty list.
     */
    override fun parse(inputStream: InputStream): List<PreferenceBackup> {
        val document: JsonElement
        try {
            // Malformed JSON is wrapped in a RuntimeException here, so callers see that type
            // rather than JsonSyntaxException; the reader decodes with the platform default
            // charset.
            document = JsonParser.parseReader(InputStreamReader(inputStream))
        } catch (exc: JsonSyntaxException) {
            logger?.errorWithException("Schema1PreferenceBackupParser", exc, "Error while parsing document: %s", exc.message)
            throw RuntimeException(exc)
        }

        // Structural errors surface as exceptions from the accessors below, are logged, then
        // rethrown unchanged. Examples are a top-level value that is not an object, a provider
        // entry that is not an object, or a missing providerId.
        return try {
            val documentObject = document.asJsonObject
            val parsedBackups = ArrayList<PreferenceBackup>()
            if (documentObject.has("provider")) {
                val providerArray = documentObject["provider"].asJsonArray
                for (providerElement in providerArray) {
                    val providerObject = providerElement.asJsonObject
                    val providerId = providerObject["providerId"].asString
                    // Each section is read on its own, and an absent key leaves that list empty,
                    // so a provider object holding only providerId still yields a backup.
                    val backup = PreferenceBackup(providerId).apply {
                        downloadedLaws.addAll(parseItems(providerObject, "laws", PreferenceBackupLawItemParser()))
                        favorites.addAll(parseItems(providerObject, "favorites", PreferenceBackupGarneNexItemParser()))
                        quicklist.addAll(parseItems(providerObject, "quicklist", PreferenceBackupGarneNexItemParser()))
                        history.addAll(parseItems(providerObject, "history", PreferenceBackupHistoryItemParser()))
                        labels.addAll(parseItems(providerObject, "labels", PreferenceBackupLabelParser()))
                        openedLawsLawNorms.addAll(parseItems(providerObject, "openedLawsLawNorms", PreferenceBrateVikItemParser()))
                    }
                    parsedBackups.add(backup)
                }
            }
            parsedBackups
        } catch (exc: Exception) {
            logger?.errorWithException("Schema1PreferenceBackupParser", exc, "Error while parsing provided InputStream: %s", exc.cause)
            throw exc
        }
    }

    /**
     * Produces pretty-printed JSON shaped like
     * {"schemaVersion":1,"provider":[{"providerId":...,"laws":[...]}]}. The schemaVersion is
     * always 1, and the provider array is written even when the input list is empty.
     */
    override fun serialize(preferenceBackups: List<PreferenceBackup>): String =
        try {
            val document = JsonObject().apply {
                addProperty("schemaVersion", 1)

                // The array is attached to the document before it is filled; the document keeps
                // the same instance, so later adds still appear in the output.
                val providerArray = JsonArray().also { add("provider", it) }

                preferenceBackups.forEach {
                    val backupObject = JsonObject().also { s -> providerArray.add(s) }
                    backupObject.addProperty("providerId", it.lawProviderId)

                    // Empty sections are left out entirely; parse reads a missing key as an empty
                    // list, so the round trip keeps them empty.
                    if(it.downloadedLaws.isNotEmpty()) {
                        val downloadedLawArray = JsonArray().apply { backupObject.add("laws", this) }
                        it.downloadedLaws.forEach {lawItem -> downloadedLawArray.add(JsonObject().apply { addProperty("abbreviation", lawItem.lawMachineReadableAbbreviation) }) }
                    }

                    if(it.favorites.isNotEmpty()) {
                        val favoritesArray = JsonArray().apply { backupObject.add("favorites", this) }
                        it.favorites.forEach { favoritesArray.writePreferenceGarneNexItem(it) }
                    }

                    if(it.quicklist.isNotEmpty()) {
                        val quicklistArray = JsonArray().apply { backupObject.add("quicklist", this) }
                        it.quicklist.forEach { quicklistArray.writePreferenceGarneNexItem(it) }
                    }

                    if(it.history.isNotEmpty()) {
                        val historyArray = JsonArray().apply { backupObject.add("history", this) }
                        it.history.forEach { historyArray.writePreferenceHistoryItem(it) }
                    }

                    if(it.labels.isNotEmpty()) {
                        val labelsArray = JsonArray().apply { backupObject.add("labels", this) }
                        it.labels.forEach {labelItem ->
                            val labelObj = JsonObject().also { s -> labelsArray.add(s) }
                            // Unlike the other sections, a label always gets an items array, even
                            // when it has no items.
                            labelObj.addProperty("name", labelItem.name)
                            val itemsArray = JsonArray().apply { labelObj.add("items", this) }
                            labelItem.items.forEach { itemsArray.writePreferenceGarneNexItem(it) }
                        }
                    }

                    if(it.openedLawsLawNorms.isNotEmpty()) {
                        val openedArray = JsonArray().apply { backupObject.add("openedLawsLawNorms", this) }
                        it.openedLawsLawNorms.forEach { openedArray.writePreferenceBrateVikItem(it) }
                    }
                }
            }
            GsonBuilder().setPrettyPrinting().create().toJson(document)
        } catch (ex: Exception) {
            logger?.errorWithException("Schema1PreferenceBackupParser", ex, "An error occurred during creating JSON: ${ex.message}")
            throw ex
        }

    /**
     * The key is written only when hasNormKey is true, so a null and an empty normKey both become
     * an absent key and read back as null. Example: abbreviation "X" with normKey "" serializes to
     * {"lawAbbreviation":"X"} and parses back with normKey null.
     */
    private fun JsonArray.writePreferenceGarneNexItem(garneNexItem: BackupGarneNexItem) {
        val garneNexItemObj = JsonObject().also { add(it) }
        garneNexItemObj.addProperty("lawAbbreviation", garneNexItem.abbreviation)
        if(garneNexItem.hasNormKey) {
            garneNexItemObj.addProperty("garneNexKey", garneNexItem.normKey)
        }
    }

    /**
     * Writes the same fields as writePreferenceGarneNexItem plus dateTime, which
     * PreferenceBackupHistoryItemParser needs on the way back.
     */
    private fun JsonArray.writePreferenceHistoryItem(historyItem: BackupHistoryItem) {
        val historyItemObj = JsonObject().also { add(it) }
        historyItemObj.addProperty("lawAbbreviation", historyItem.abbreviation)
        if(historyItem.hasNormKey) {
            historyItemObj.addProperty("garneNexKey", historyItem.normKey)
        }
        // Local time with no zone offset, with ASCII digits; a backup restored in another time
        // zone shifts the wall clock reading. Example: 14:30 written in UTC+1 reads back as 14:30
        // in UTC+2.
        historyItemObj.addProperty("dateTime", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(historyItem.date))
    }

    /**
     * Unlike the other item writers, garneNexKey and order are written unconditionally, matching
     * PreferenceBrateVikItemParser, which reads all three keys.
     */
    private fun JsonArray.writePreferenceBrateVikItem(brateVikItem: BackupBrateVikItem) {
        val brateVikItemObj = JsonObject().also { add(it) }
        brateVikItemObj.addProperty("lawAbbreviation", brateVikItem.lawMachineReadableAbbreviation)
        brateVikItemObj.addProperty("garneNexKey", brateVikItem.normKey)
        brateVikItemObj.addProperty("order", brateVikItem.order)
    }

    /**
     * Collects one parsed value per object element of the array under parentNodeName, keeping
     * array order, and an absent key gives an empty list. A key that is present but not an array
     * makes getAsJsonArray throw a ClassCastException.
     */
    private fun <T> parseItems(document: JsonObject, parentNodeName: String, parser: IElementParser<T>): List<T> {
        val result = ArrayList<T>()
        if(document.has(parentNodeName)) {
            val array = document.getAsJsonArray(parentNodeName)
            // Elements that are not JSON objects are skipped
            array.forEach {array_element ->
                if(array_element.isJsonObject) {
                    result.add(parser.parse(array_element.asJsonObject))
                }
            }
            
        }
        return result
    }

    /**
     * Maps one JSON object to one backup entity; each section in parse supplies a fresh
     * implementation.
     */
    private interface IElementParser<out T> {
        fun parse(obj: JsonObject): T
    }

    private class PreferenceBackupLawItemParser : IElementParser<BackupLawItem> {
        override fun parse(obj: JsonObject): BackupLawItem =
            BackupLawItem(obj["abbreviation"].asString)
    }

    /**
     * garneNexKey is optional; when absent the item gets a null normKey.
     */
    private class PreferenceBackupGarneNexItemParser : IElementParser<BackupGarneNexItem> {
        override fun parse(obj: JsonObject): BackupGarneNexItem =
            BackupGarneNexItem(
                obj["lawAbbreviation"].asString,
                if (obj.has("garneNexKey")) obj["garneNexKey"].asString else null
            )
    }

    private class PreferenceBackupHistoryItemParser : IElementParser<BackupHistoryItem> {
        override fun parse(obj: JsonObject): BackupHistoryItem {
            // Without dateTime, date stays null and the !! below throws a NullPointerException; an
            // unparseable value is wrapped in a RuntimeException. The pattern matches the
            // writer's, so a written value reads back as the same wall-clock time.
            val date =
                if (obj.has("dateTime")) {
                    try {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(obj["dateTime"].asString)
                    } catch (e: ParseException) {
                        throw RuntimeException(e)
                    }
                } else {
                    null
                }
            return BackupHistoryItem(
                date = date!!,
                abbreviation = obj["lawAbbreviation"].asString,
                normKey = if(obj.has("garneNexKey")) obj["garneNexKey"].asString else null
            )
        }
    }

    /**
     * Label items use the same parser as favorites, but every element must be an object: a
     * non-object element throws here instead of being skipped as in parseItems. A missing items
     * key gives a label with no items.
     */
    private class PreferenceBackupLabelParser : IElementParser<BackupLabel> {
        override fun parse(obj: JsonObject): BackupLabel {
            val name = obj["name"].asString
            val items = ArrayList<BackupGarneNexItem>()
            if(obj.has("items")) {
                val array = obj.getAsJsonArray("items")
                array.forEach {
                    items.add(PreferenceBackupGarneNexItemParser().parse(it.asJsonObject))
                }
            }
            return BackupLabel(name, items)
        }
    }

    /**
     * All three keys are required; a missing one makes its accessor throw, which fails the whole
     * parse.
     */
    private class PreferenceBrateVikItemParser : IElementParser<BackupBrateVikItem> {
        override fun parse(obj: JsonObject): BackupBrateVikItem =
            BackupBrateVikItem(obj["lawAbbreviation"].asString, obj["garneNexKey"].asString, obj["order"].asInt)
    }
}
