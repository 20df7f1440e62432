package app.ixvitix.factory

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.html.tag.HtmlTagHandler as GarneNexTagHandler
import app.law.identifier.GarneNexIdentifier as IGarneNexItemIdentifier
import app.law.provider.LawProvider
import app.law.registry.LawItem
import app.util.runSafe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Loader for a [Spanned] Html-Text from a [LawProvider].
 */
class HtmlSpannedSource(
    val viewModel: GarneNexFragmentViewModel,
    val garneNexLoader: LawProvider,
    val garneNexIdentifier: IGarneNexItemIdentifier,
    val garneNexId: Long,
    val extraText: LawItem
) : SingleOnSubscribe<Spanned> {

    /**
     * The work runs safely against the emitter, and HtmlLoader emits the result itself.
     */
    override fun subscribe(emitter: SingleEmitter<Spanned>) {
        emitter.runSafe(HtmlLoader(this, emitter))
    }

    /**
     * Loads the law and the law norm and emits the law norm's text as [Spanned].
     */
    class HtmlLoader constructor(
        val spannedSource: HtmlSpannedSource,
        private val emitter: SingleEmitter<Spanned>
    ) : () -> Unit {
        /**
         * Runs on whatever scheduler the caller subscribes on, which is why the LiveData below is
         * set with postValue rather than value.
         */
        override fun invoke() {
            val law: LawEntity = this.spannedSource.garneNexLoader.getLawByAbbreviation(
                this.spannedSource.garneNexIdentifier.machineReadableAbbreviation
            )!!
            val garneNex: GarneNexEntity = this.spannedSource.garneNexLoader.getNormById(
                this.spannedSource.garneNexId
            )!!

            // Update UI elements
            this.spannedSource.viewModel.law.postValue(law)
            // Both values are posted before the text is built, so observers can receive law and
            // garneNex even if HTML parsing fails afterwards.
            this.spannedSource.viewModel.garneNex.postValue(garneNex)

            // Example: subtitle "§ 1" with note "n" gives "<container>§
            // 1<br><br><small>n</small></container>". A null subtitle becomes empty, and a null or
            // empty note adds nothing.
            val htmlRawString =
                "<container>${garneNex.subtitle ?: ""}${
                    if (this.spannedSource.extraText.note?.isNotEmpty() == true) {
                        "<br><br><small>${this.spannedSource.extraText.note}</small>"
                    } else {
                        ""
                    }
                }</container>"

            val source = GarneNexImageGetter(this)
            val htmlTagHandler = GarneNexTagHandler()

            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // API 24 and later need the flags overload; FROM_HTML_MODE_LEGACY keeps the older
                // paragraph spacing.
                Html.fromHtml(htmlRawString, HtmlCompat.FROM_HTML_MODE_LEGACY, source, htmlTagHandler)
            } else {
                Html.fromHtml(htmlRawString, source, htmlTagHandler)
            }).let(emitter::onSuccess)
        }
    }
}
