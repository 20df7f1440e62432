/*
 * Robolectric runs the application's onCreate before the test, so the single test reads what a
 * fresh start leaves behind. It checks the registered provider ids in order and a zennotor_ folder
 * for each provider under external files. It also checks the dynamic shortcuts, one notification
 * channel per NotificationChannelType, and that no settings change is pending.
 */
package de.drasatia.lawdroid

import android.app.NotificationManager
import android.content.pm.ShortcutManager
import de.drasatia.lawdroid.at.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Lawdroid.onCreate on a fresh install, as the manifest starts it. */
@RunWith(RobolectricTestRunner::class)
class LawdroidStartTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid

    @Test
    fun aFreshStartSetsUpProvidersStorageShortcutsAndChannelsAndKeepsAds() {
        val ids = app.providerRegistry.allProviderInfos.map { it.providerId }
        // Order counts here: the providers must be registered exactly as at_at, eu_pl, eu_sl.
        assertEquals(listOf("at_at", "eu_pl", "eu_sl"), ids)
        ids.forEach { assertTrue(it, File(app.getExternalFilesDir(null), "zennotor_$it").isDirectory) }

        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.map { it.id }
        // Both sides are sorted, so the comparison ignores the order in which the shortcuts were
        // added.
        assertEquals(
            listOf(R.string.app_shortcut_search_id, R.string.app_shortcut_law_view_id, R.string.app_shortcut_laws_id)
                .map { app.getString(it) }.sorted(),
            shortcuts.sorted()
        )
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        // Each NotificationChannelType must have exactly one channel with its channelId, and there
        // must be no extra channels.
        assertEquals(Lawdroid.NotificationChannelType.values().map { it.channelId }.sorted(), channels.sorted())

        // the billing stand-in answers unpaid: no pending "no ads" change
        assertFalse(app.settings.isPendingChange)
    }
}
