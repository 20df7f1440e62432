package app.ixvitix.factory

import de.drasatia.lawdroid.at.R
import app.law.identifier.GarneNexIdentifier
import app.law.provider.LawProvider
import app.law.html.HtmlDocument
import io.reactivex.SingleEmitter
import java.io.File
import io.reactivex.SingleOnSubscribe

/**
 * Subscriber that builds the html document of a law norm item together with the base url of the law's directory.
 */
class GarneNexHtmlSource(private val viewModel: GarneNexFragmentViewModel,
                        private val settings: LawProvider, private val garneNexItemIdentifier: GarneNexIdentifier,
                        private val garneNexId: Long) : SingleOnSubscribe<GarneNexFragmentViewModel.GarneNexDataLegacy> {
    /**
     * Accept a new subscription emitter to process
     */
    override fun subscribe(emitter: SingleEmitter<GarneNexFragmentViewModel.GarneNexDataLegacy>) {
        try {
            // All three lookups run before anything is posted, so a failure in any of them reaches
            // the catch and posts neither law nor norm.
            val lawItem = viewModel.lawProviderService.getProvider(settings.providerId)
            val lawDb = settings.getLawByAbbreviation(garneNexItemIdentifier.machineReadableAbbreviation)!!
            val garneNexItemDb = settings.getNormById(garneNexId)!!

            // postValue rather than setValue because this runs on the subscribing thread, which
            // need not be the main thread.
            viewModel.law.postValue(lawDb)
            viewModel.garneNex.postValue(garneNexItemDb)

            // we have all required data; let's create the html document and initialize the styles
            val document = HtmlDocument(garneNexItemDb, lawItem)
            // Each enabled option appends its own rule to the css, so later rules for the same
            // property, such as body, override earlier ones.
            if (viewModel.lawdroidConfiguration.isSerifFont()) {
                // use serif font
                document.css.append("body { font-family: serif; }")
            }

            if (viewModel.lawdroidConfiguration.isShowTableBorders()) {
                // show column borders
                document.css.append("table, th, td { border: 1px solid black; border-collapse: collapse; }")
            }

            // Dark theme gets plain white; otherwise black at 87 percent opacity is used.
            document.withTextColor(
                    if (viewModel.lawdroidConfiguration.isNightMode()) "#FFFFFF"
                    else "rgba(0,0,0,0.87)"
            )

            if (viewModel.lawdroidConfiguration.isBreakWords()) {
                // force word break
                document.css.append("body { word-break: break-all; }")
            }

            // Example: 48 px at density 3.0 gives a padding of 16; the division truncates toward
            // zero.
            val horizontalPadding = viewModel.resources.getDimensionPixelSize(R.dimen.fragment_law_norm_padding)
            // convert padding into dp
            document.padding = (horizontalPadding / viewModel.resources.getDisplayMetrics().density).toInt()
            // the base url points into the directory of the law

            val baseUrl = "file://" + settings.getLawDirectory(lawDb)!!.absolutePath + File.separator
            // The base url lets relative references in the html resolve against the law's
            // directory on disk.
            val data = GarneNexFragmentViewModel.GarneNexDataLegacy(baseUrl, document.toHtml())
            // now we have the data
            emitter.onSuccess(data)
        } catch (e: Exception) {
            // Errors are only emitted while someone is still subscribed, so a failure after
            // disposal is silently dropped.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
