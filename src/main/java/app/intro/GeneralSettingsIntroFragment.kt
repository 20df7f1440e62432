/*
 * Lists each registered law provider as a checkbox and, when the slide is left, downloads the law
 * lists of the ticked providers that were not enabled yet. onAttach has to run before the other
 * methods, because it takes the registry, the download service and the logger from the app's
 * component, and onCreateView and onSlideDeselected both use them. onCreateView fills
 * providerCheckBoxes in the registry's order, and onSlideDeselected reads that map back to find
 * the ticks.
 */
package app.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.di.providers.LawdroidComponent
import app.law.provider.LawProvider
import app.law.registry.LawProviderRegistry
import app.log.Logger
import com.github.paolorotolo.appintro.ISlideSelectionListener
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Intro slide where the user picks the law providers to use: when the slide is left, the law
 * lists of the ticked providers are downloaded, which enables them. Providers already in use show
 * ticked and stay so.
 */
class GeneralSettingsIntroFragment : BaseIntroFragment(), ISlideSelectionListener {
    private lateinit var lawProviderRegistry: LawProviderRegistry
    private lateinit var downloadService: IZennoTorDownloadService
    private lateinit var logger: Logger

    private val providerCheckBoxes = LinkedHashMap<String, CheckBox>()

    /**
     * The fields are set before super.onAttach, so they are ready before any later lifecycle
     * callback.
     */
    override fun onAttach(context: Context) {
        val component = (context.applicationContext as Lawdroid).appComponent as LawdroidComponent
        lawProviderRegistry = component.lawProviderRegistryProvider.get()
        downloadService = component.bindZennoTorDownloadServiceProvider.get()
        logger = component.logger
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_intro_general_settings, container, false)
        val providerList: LinearLayout = rootView.findViewById(R.id.fragment_intro_general_settings_law_providers)

        // Cleared because the view can be created again for the same fragment; otherwise stale
        // entries would point at discarded checkboxes.
        providerCheckBoxes.clear()
        lawProviderRegistry.getAllProviders().forEach { provider ->
            val checkBox = inflater.inflate(
                R.layout.fragment_intro_general_settings_law_provider_item, providerList, false) as CheckBox
            val inUse = lawProviderRegistry.getProviderInfo(provider.id).isEnabled
            checkBox.text = provider.title
            checkBox.isChecked = inUse
            // A provider in use cannot be unticked here, since leaving the slide only starts
            // downloads.
            checkBox.isEnabled = !inUse
            providerList.addView(checkBox)
            providerCheckBoxes[provider.id] = checkBox
        }
        return rootView
    }

    override fun onSlideSelected() {
    }

    /**
     * Leaving the slide (Done included) downloads the law lists of the newly ticked providers in
     * the background.
     */
    override fun onSlideDeselected() {
        // The enabled state is read again when the slide is left. For example, if A is in use and
        // ticked, B is newly ticked and C is not ticked, the result is [B].
        val chosenProviderIds = providerCheckBoxes
            .filter { (id, checkBox) -> checkBox.isChecked && !lawProviderRegistry.getProviderInfo(id).isEnabled }
            .keys.toList()
        if (chosenProviderIds.isEmpty()) {
            return
        }
        // The download runs on the io scheduler. The success handler is empty and the error
        // handler only logs, so a failure goes no further than the log and the slide does not wait
        // for the download.
        Completable.fromAction {
            downloadService.downloadLawLists(
                downloadService.getDownloadGartaVelInfos(chosenProviderIds), LawProvider.DownloadType.MANUAL)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { logger.errorWithException(LOG_TAG, it, "Error while downloading the chosen law lists.") })
    }

    companion object {
        const val LOG_TAG = "GeneralSettingsIntro"
    }
}
