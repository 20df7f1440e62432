/*
 * Fetches a file over HTTP with OkHttp by trying each given URL in order until one succeeds, and
 * estimates its size through HEAD requests. Both paths build their requests with buildRequest,
 * which merges the constructor's default headers with the per-call headers, and both share one
 * client. download writes the response body to storePath and throws only after the last URL has
 * failed. getDownloadSize never throws, logs each failure and reports -1 when no size is known.
 */
package app.download2

import app.log.Logger
import de.drasatia.lawdroid.core.data.io.DownloadException
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class SimpleFileDownloader(private val logger: Logger, private val defaultHeaders: Map<String, String>) : FileDownloader {

    companion object {
        private const val TAG = "SimpleFileDownloader"
    }

    /**
     * Built once per instance, so every request from either method shares the same client and its
     * 10-second connect and read timeouts.
     */
    private val client = run {
        val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)

        // TLS 1.2 needed enabling only on pre-lollipop devices, which minSdk 21 excludes.

        clientBuilder.build()
    }

    /**
     * Default headers are added before the per-call ones, and because addHeader appends, a name
     * present in both maps is sent twice rather than replaced.
     */
    private fun buildRequest(url: URL, additionalHeaders: Map<String, String>) : Request.Builder {
        val builder = Request.Builder()
                .url(url)

        // A header whose (hidden) name is empty is not sent: OkHttp rejects empty names.
        defaultHeaders.filterKeys { it.isNotEmpty() }.forEach {
            builder.addHeader(it.key, it.value)
        }

        additionalHeaders.forEach {
            builder.addHeader(it.key, it.value)
        }

        return builder
    }

    override fun download(urls: List<URL>, storePath: File, additionalHeaders: Map<String, String>) {
        var fileAcquired = false
        var idx = 0;
        // idx is advanced before the try block, so an exception or a continue still moves on to
        // the next URL.
        while(!fileAcquired && idx < urls.size) {
            val url = urls[idx++]

            try {
                val request = buildRequest(url, additionalHeaders).build()
                val result = client.newCall(request).execute()

                if(result.isSuccessful) {
                    // A successful response that has no body skips this mirror and moves on to the
                    // next URL.
                    val inputStream = result.body()?.byteStream() ?: continue
                    // Opening the stream creates or truncates storePath, so a later mirror
                    // overwrites whatever an earlier attempt wrote.
                    val outputStream = FileOutputStream(storePath)

                    inputStream.copyTo(outputStream, 1024)
                    inputStream.close()
                    outputStream.close()
                    outputStream.flush()

                    fileAcquired = true
                } else if(result.code() == 404) {
                    val message = String.format("Error while downloading the specified resource: %s. The resource was not found (404).", url.toString())

                    // The exceptions thrown in this chain are caught by the catch below, so a 404,
                    // a 403 or any other status only moves the loop on to the next URL.
                    throw DownloadException(message, DownloadException.ErrorKind.NOT_FOUND)
                } else if(result.code() == 403) {
                    // access denied
                    val message = String.format("Error while downloading the specified resource: %s. Resource access was denied (403).", url.toString())

                    throw DownloadException(message, DownloadException.ErrorKind.ACCESS_DENIED)
                } else {
                    // another error occurred
                    val message = String.format("Error while connecting to the specified URL: %s (%d)", result.message(), result.code())

                    throw DownloadException(message, DownloadException.ErrorKind.OTHER)
                }
            } catch(ex: Exception) {
                // try the next mirror
            }
        }

        // This branch is also taken for an empty URL list.
        if(!fileAcquired) {
            throw DownloadException("An error occurred while downloading resource file. All mirrors failed.", DownloadException.ErrorKind.OTHER)
        }
    }

    /**
     * Takes the largest Content-Length over at most the first 5 URLs via HEAD requests, since every
     * mirror serves the same file; returns -1 when no size is known.
     */
    override fun getDownloadSize(urls: List<URL>, additionalHeaders: Map<String, String>): Long {
        // Starting at 0 means mirrors that fail or report no length cannot raise the maximum.
        var downloadSize: Long = 0
        urls.take(5).forEach { url ->
            var currDownloadSize = -1L

            try {
                val request = buildRequest(url, additionalHeaders)
                        .method("HEAD", null)
                        .build()
                val result = client.newCall(request).execute()

                if (result.isSuccessful) {
                    // A missing header leaves -1 in place, while a non-numeric value makes toLong
                    // throw, and that exception is caught and logged.
                    result.header("Content-Length")?.let {
                        currDownloadSize = it.toLong()
                    }
                }
            } catch (ex: Exception) {
                // ex.cause may be null, which is formatted as the text "null".
                logger.errorWithException(TAG, ex, "Error while retrieving download size of resource %s: %s", url.toString(), ex.cause.toString())
            }

            if(currDownloadSize <= 0L) {
                // this mirror does not have the required file, so it does not affect the result
                currDownloadSize = 0
            }

            downloadSize = maxOf(downloadSize, currDownloadSize)
        }

        // For example, lengths 1000 and 1000 plus one failed mirror give 1000; all failures give
        // -1.
        return if(downloadSize > 0) downloadSize else -1
    }
}
