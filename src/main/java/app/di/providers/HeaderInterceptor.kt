/*
 * OkHttp interceptor that copies every outgoing request, attaches fixed app and device
 * identification headers and passes the result down the chain. Each header name comes from
 * TextConstants.decode, and the values are literals except the OS version value, which is also
 * decoded.
 */
package app.di.providers

import app.core.TextConstants
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // A header whose name is hidden (empty) is not sent: OkHttp refuses an empty name.
        val builder = original.newBuilder()

        val xAppName = TextConstants.decode(TextConstants.bytesA)
        // header replaces any existing value of that name, while the three headers below use
        // addHeader and so are appended next to any value already on the request.
        if (xAppName.isNotEmpty()) builder.header(xAppName, "Lawdroid Android App")
        val xAppVersion = TextConstants.decode(TextConstants.bytesB)
        if (xAppVersion.isNotEmpty()) builder.addHeader(xAppVersion, "1.9.2 AT")
        val xDeviceOS = TextConstants.decode(TextConstants.bytesC)
        if (xDeviceOS.isNotEmpty()) builder.addHeader(xDeviceOS, "Android")
        val xDeviceOSVersion = TextConstants.decode(TextConstants.bytesD)
        if (xDeviceOSVersion.isNotEmpty()) builder.addHeader(xDeviceOSVersion, TextConstants.decode(TextConstants.bytesE))

        val request = builder.build()

        // The rebuilt request, not the original, is what the rest of the chain and the server see.
        return chain.proceed(request)
    }
}
