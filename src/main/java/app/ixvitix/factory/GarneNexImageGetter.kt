/*
 * Resolves each image source in a law norm's HTML to a file in the law's directory, as given by
 * its provider, and turns it into a drawable for Html.fromHtml. HtmlSpannedSource.HtmlLoader
 * supplies the provider, identifier and view model. A file that is missing or fails to load gives
 * null and is logged through the view model's logger.
 */
package app.ixvitix.factory

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import java.io.File

class GarneNexImageGetter(val loader: HtmlSpannedSource.HtmlLoader) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        source?.run {
            // The source is appended to the directory path as is, so a source of "fig1.png" under
            // the directory /x/law resolves to /x/law/fig1.png.
            val assetFile: File = loader.spannedSource.garneNexLoader.getLawDirectory(loader.spannedSource.garneNexIdentifier.machineReadableAbbreviation)!!
            val file = File("${assetFile.absolutePath}${File.separator}${source}")

            return if (file.exists()) {
                try {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // Create drawable
                    BitmapDrawable(loader.spannedSource.viewModel.resources, bitmap)
                        .apply {
                            // The bounds come from the bitmap's size, scaled from its density to
                            // the screen's display metrics; without set bounds the drawable would
                            // have an empty size.
                            setBounds(
                                0,
                                0,
                                bitmap.getScaledWidth(loader.spannedSource.viewModel.resources.displayMetrics),
                                bitmap.getScaledHeight(loader.spannedSource.viewModel.resources.displayMetrics)
                            )
                        }
                } catch (exc: Exception) {
                    // This branch is also reached when decodeFile returns null for a file it
                    // cannot decode, because reading that bitmap's size then throws inside this
                    // try.
                    loader.spannedSource.viewModel.logger.errorWithException(
                        "GarneNexFragmentViewModel",
                        exc,
                        buildString {
                            append("Error while loading asset file ")
                            append(file.absolutePath)
                            append(": ")
                            append(exc.message)
                        }
                    )
                    null
                }
            } else {
                // A missing file is only logged at debug level, and the message names the provider
                // id rather than the law.
                loader.spannedSource.viewModel.logger.debug(
                    "GarneNexFragmentViewModel",
                    buildString {
                        append("File ")
                        append(file.absolutePath)
                        append(" does not exist while loading image from ")
                        append(loader.spannedSource.garneNexLoader.providerId)
                    }
                )
                null
            }
        }
        // Reached only for a null source, since every branch inside run returns.
        return null
    }

}
