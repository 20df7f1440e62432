package app.download2

import java.io.File
import java.net.URL

/**
 * Fetches a file from the first working mirror; SimpleFileDownloader is the implementation.
 */
interface FileDownloader {
    fun download(urls: List<URL>, storePath: File, additionalHeaders: Map<String, String>)

    fun getDownloadSize(urls: List<URL>, additionalHeaders: Map<String, String>): Long
}
