package app.zennotor.sqlite

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Test helper: a law mirror on 127.0.0.1 serving one provider's law list and a zip per law, in
 * the formats LawProvider2 reads. Laws: abbreviation to (name, norms as title to content).
 */
class LawMirror(laws: Map<String, Pair<String, List<Pair<String, String>>>>) {
    val files = mutableMapOf<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base = "http://127.0.0.1:${server.address.port}"
    val listUrl = "$base/mirror/at_at/laws.json"

    init {
        val entries = laws.entries.joinToString(",") { (abbr, law) ->
            """{"Abbreviation":"${abbr.uppercase()}","AbbreviationMachine":"$abbr","Name":"${law.first}","DownloadUrl":""}"""
        }
        files["/mirror/at_at/laws.json"] =
            """{"SchemaVersion":"1","Date":"2026-12-01","Mirrors":["$base/data"],"Laws":[$entries]}""".toByteArray()
        laws.forEach { (abbr, law) -> files["/data/1/$abbr/$abbr.zip"] = zip(abbr, law.first, law.second) }
        server.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.add("Content-Length", body.size.toString())
                exchange.sendResponseHeaders(200, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        server.start()
    }

    private fun zip(abbr: String, name: String, norms: List<Pair<String, String>>): ByteArray {
        val normsJson = norms.joinToString(",") { (title, content) ->
            """{"Title":"$title","Abbreviation":"$title","Content":"$content","JurAbbreviation":"${abbr.uppercase()}"}"""
        }
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("$abbr.min.json"))
            zip.write("""{"Norms":[$normsJson],"Law":{"LawTitle":"$name","LawDate":"2026-01-01"},"Map":{}}""".toByteArray())
            zip.putNextEntry(ZipEntry("bild.png"))
            zip.write(ByteArray(16))
        }
        return out.toByteArray()
    }

    fun stop() = server.stop(0)
}
