/*
 * LabelScreens builds a nav host in an AppCompatActivity and downloads the at_at law list when
 * constructed. It runs every label store call on one worker thread, so tests create labels before
 * start and read the store through io afterwards. LawLabelListFragmentTest uses it to check the
 * list's titles and counts. It also checks that a tap opens the label full-screen, or in a detail
 * pane on an sw600dp screen. Finally it checks that renew and remove act on the selected labels
 * with the matching snackbar text.
 */
package de.drasatia.lawdroid.fragments.labels.list

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.providers.LawdroidComponent
import app.download.BrowseFixture.Companion.awaitMain
import app.law.entries.GarneNex
import app.law.entries.Label
import app.law.provider.LawProvider
import app.law.provider.LawProvider.DownloadType.MANUAL
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.labels.LawLabelFragment
import lawserver.LawServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

/**
 * Test helper: the graph "main" in a nav host (in a child container, as the main activity holds
 * it) started at [start], the at_at law list downloaded from the stand-in server, and labels made
 * through the app's label store.
 */
class LabelScreens {
    val app = RuntimeEnvironment.getApplication() as Lawdroid
    /**
     * The label store, called only through io, as in s.io { s.labels.getLabels() }.
     */
    val labels = (app.appComponent as LawdroidComponent).labelDaoProvider.get()
    /**
     * Started when the helper is constructed, so each test's new LabelScreens holds the port until
     * close.
     */
    val server: LawServer = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
    val provider: LawProvider = app.providerRegistry.getProviderInfo("at_at")
    /**
     * One thread for every store and download call, so they run in submission order off the main
     * thread.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Assigned by start. close reads it, so start must have run before close; a lateinit read
     * before assignment throws.
     */
    lateinit var controller: ActivityController<AppCompatActivity>
    lateinit var host: NavHostFragment

    init {
        // Construction blocks here until the law list is downloaded, so label() can look laws up.
        io { provider.downloadGartaVel(MANUAL) }
    }

    /**
     * Blocks the caller until work finishes on the worker thread, and rethrows its failure as
     * wrapped by the executor.
     */
    fun <T> io(work: () -> T): T = io.submit(work).get()

    /**
     * Creates the label, then adds each law whose machine-readable abbreviation matches. first
     * throws when an abbreviation is not in the downloaded list.
     */
    fun label(title: String, vararg laws: String): Label = io {
        Label(title).also { l ->
            labels.insertLabel(l)
            laws.forEach { abbr -> labels.addLabelItem(l.id, GarneNex(provider.laws.first { it.machineReadableAbbreviation == abbr }, null, null)) }
        }
    }

    fun start(start: Int, args: Bundle? = null): Fragment {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so it is in place when onCreate inflates views.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val content = FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(content)
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().replace(content.id, host).setPrimaryNavigationFragment(host).commitNow()
        // The graph's start destination is replaced with start before setGraph, and args become
        // that destination's arguments.
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.main).apply { setStartDestination(start) }, args)
        awaitMain { current() != null }
        return current()!!
    }

    /**
     * The fragment the nav host shows now, or null before its first destination is committed.
     */
    fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /**
     * Text of the snackbar currently in the activity, or null when none is shown.
     */
    fun snackbar(): String? = controller.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun close() {
        // a live AppCompat activity would meet the next test's night-mode switch
        controller.destroy()
        server.stop()
    }
}

/** The label list: labels with their counts, opening a label, and the selection's actions. */
@RunWith(RobolectricTestRunner::class)
class LawLabelListFragmentTest {
    /**
     * Constructing the helper starts the server and downloads the law list before each test.
     */
    private val s = LabelScreens()

    @After
    fun tearDown() = s.close()

    /**
     * Shows the list and waits until its adapter exists, which is when its rows can be read.
     */
    private fun list(): LawLabelListFragment {
        val fragment = s.start(R.id.lawLabelListFragment) as LawLabelListFragment
        awaitMain { fragment.adapter != null }
        return fragment
    }

    @Test
    fun listsTheLabelsWithCountsAndATapOpensTheLabel() {
        s.label("Garten", "garteno", "bienhg")
        val hof = s.label("Hof")
        val fragment = list()
        // Each label paired with the number of laws it holds: Garten 2, Hof 0.
        assertEquals(listOf("Garten" to 2L, "Hof" to 0L), fragment.adapter.items.map { it.item.title to it.itemCount })

        // Row 1 is Hof, the second of the two labels.
        fragment.adapter.onItemClickListener!!(fragment.requireView(), 1)
        awaitMain { s.current() is LawLabelFragment }
        val label = s.current() as LawLabelFragment
        // The label's view model fills its title asynchronously, so the test waits for it.
        awaitMain { label.viewModel.title.get() == "Hof" }
        assertEquals(hof.id, label.viewModel.labelModelId)
    }

    /**
     * The sw600dp qualifier gives the tablet layout, where the list keeps its destination and
     * shows the label beside it.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheLabelOpensInTheDetailPane() {
        s.label("Garten", "garteno")
        val hof = s.label("Hof")
        val fragment = list()
        fragment.adapter.onItemClickListener!!(fragment.requireView(), 1)
        // Pending child transactions are run on each poll, so the pane's fragment is attached
        // before its view model is read.
        awaitMain { fragment.childFragmentManager.executePendingTransactions(); fragment.detailFragment?.viewModel?.title?.get() == "Hof" }
        // the pane's fragment reads the id from the arguments the list hands it
        assertEquals(hof.id, fragment.detailFragment!!.viewModel.labelModelId)
        // Opening the label did not navigate: the list is still the current destination.
        assertEquals(R.id.lawLabelListFragment, s.host.navController.currentDestination!!.id)

        // deleting from the pane's actions menu reloads the list, which opens the first label
        val menu = fragment.detailFragment!!.binding.actionsMenu
        menu.onMenuItemClickListener.onMenuItemClick(menu, menu.findItemById(R.id.fragment_law_label_label_delete))
        // After Hof is deleted one label remains, and the pane shows it.
        awaitMain { fragment.childFragmentManager.executePendingTransactions(); fragment.adapter.itemCount == 1 && fragment.detailFragment?.viewModel?.title?.get() == "Garten" }
        // One deleted label gives the singular message.
        assertEquals(s.app.getString(R.string.message_label_deleted_gen), s.snackbar())
    }

    @Test
    fun theSelectionRenewsAndRemovesLabels() {
        s.label("Garten", "garteno")
        s.label("Hof")
        s.label("Wald")
        val fragment = list()

        // renew downloads the laws of the selected labels
        fragment.adapter.onItemLongClickListener!!(fragment.requireView(), 0)
        // Row 0 is Garten, the only label with a law, so renew downloads garteno.
        fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_label_list_context_renew, 0)
        awaitMain { s.provider.hasLawAbbreviation("garteno") }

        // one removed label gets the singular message, more the count
        fragment.adapter.onItemLongClickListener!!(fragment.requireView(), 0)
        fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_label_list_context_action_remove, 0)
        // Waits for both the reload and the snackbar, since they arrive separately.
        awaitMain { fragment.adapter.itemCount == 2 && s.snackbar() != null }
        assertEquals(s.app.getString(R.string.message_label_deleted_gen), s.snackbar())

        // The new long press followed by select-all takes both remaining labels, Hof and Wald.
        fragment.adapter.onItemLongClickListener!!(fragment.requireView(), 0)
        fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_label_list_context_action_select_all, 0)
        fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_label_list_context_action_remove, 0)
        // Two removed labels give the message with the count.
        awaitMain { fragment.adapter.itemCount == 0 && s.snackbar() == "2 labels removed" }
        assertTrue(s.io { s.labels.getLabels() }.isEmpty())
    }
}
