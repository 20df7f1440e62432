/*
 * Shows the app's open source licenses in a dialog. onCreateDialog inflates a layout holding a
 * WebView, reads licenses.html from the assets into one string, percent-encodes it and hands it to
 * the WebView before the dialog is built.
 */
package app.licenses

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import de.drasatia.lawdroid.at.R
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder

class OpenSourceLicensesDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialogBuilder = MaterialAlertDialogBuilder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_dialog_open_source_licenses, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setTitle(R.string.title_open_source_licenses)

        val webView = dialogView.findViewById(R.id.dialog_open_source_licenses_webview) as WebView
        try
        {
            val stringBuilder = StringBuilder()
            val reader = BufferedReader(
                InputStreamReader(requireActivity().assets.open("licenses.html")))

            // readLine drops line terminators, so "\n" is appended again after each line; the
            // rebuilt text ends with a newline even if the file did not.
            var line = reader.readLine()
            while (line != null)
            {
                stringBuilder.append(line)
                stringBuilder.append("\n")
                line = reader.readLine()
            }

            val response = URLEncoder.encode(stringBuilder.toString()!!, "utf-8")
            // URLEncoder turns spaces into "+", which loadData would show literally. A real plus
            // sign was already encoded as %2B, so only former spaces become %20: "a b" becomes
            // "a+b" and then "a%20b".
            val encodedData = response.replace("\\+".toRegex(), "%20")

            webView.loadData(encodedData, "text/html", "utf-8")
        }
        catch (ignored: IOException)
        {
            // The web view stays empty if the licenses file cannot be read
        }


        return dialogBuilder.create()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
