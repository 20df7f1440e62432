package app.zennotor.sqlite

import lawserver.LawServer
import java.io.File
import java.net.URL
import java.nio.file.Files

/**
 * Test helper: the stand-in law server on a free port, serving provider at_at from a data folder
 * written here. Laws: abbreviation to (name, norms as title to content); each law has one image.
 */
class LawMirror(laws: Map<String, Pair<String, List<Pair<String, String>>>>) {
    val dir: File = Files.createTempDirectory("lawmirror").toFile()
    private val server: LawServer
    val listUrl: String

    init {
        // Titles, names and contents are put into the JSON as they are, so they must not hold a
        // double quote or a backslash.
        val entries = laws.entries.joinToString(",") { (abbr, law) ->
            """{"Abbreviation":"${abbr.uppercase()}","AbbreviationMachine":"$abbr","Name":"${law.first}","DownloadUrl":""}"""
        }
        File(dir, "at_at").mkdirs()
        File(dir, "at_at/laws.json").writeText("""{"SchemaVersion":"1","Date":"2026-12-01","Mirrors":["{mirror}"],"Laws":[$entries]}""")
        laws.forEach { (abbr, law) ->
            val norms = law.second.joinToString(",") { (title, content) ->
                """{"Title":"$title","Abbreviation":"$title","Content":"$content","JurAbbreviation":"${abbr.uppercase()}"}"""
            }
            File(dir, "at_at/$abbr").mkdirs()
            File(dir, "at_at/$abbr/$abbr.min.json").writeText("""{"Norms":[$norms],"Law":{"LawTitle":"${law.first}","LawDate":"2026-01-01"},"Map":{}}""")
            // Sixteen zero bytes: the one asset each law has.
            File(dir, "at_at/$abbr/bild.png").writeBytes(ByteArray(16))
        }
        // Port 0 lets the server pick a free port; listUrl reads the port it actually got.
        server = LawServer.start(0, dir)
        listUrl = "http://127.0.0.1:${server.port}/mirror/at_at/laws.json"
    }

    /**
     * Size of the archive the server builds for one law, read over HTTP.
     */
    fun zipSize(abbr: String) = URL(listUrl.replace("laws.json", "1/$abbr/$abbr.zip")).readBytes().size.toLong()

    fun stop() {
        server.stop()
        // Stops the server before deleting the folder it serves from.
        dir.deleteRecursively()
    }
}
