/*
 * Drives the BackupConfiguration view model, built by BackupConfigurationFactory, through two
 * confirms. The first, with two parts off, publishes a configuration in importBackup. The second,
 * with every part off, sets error to NO_CONTENT_SELECTED and publishes nothing.
 */
package h.a.a.a.e.g

import app.android.main.ui.backup.config.BackupConfigurationFactory
import app.log.AndroidLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The import configuration dialog's choices, through the view model its factory builds. */
@RunWith(RobolectricTestRunner::class)
class BackupConfigurationTest {
    /**
     * The factory takes a lambda that supplies the logger; get() returns the view model, which is
     * cast to its concrete type.
     */
    private val vm = BackupConfigurationFactory { AndroidLogger() }.get() as BackupConfiguration

    @Test
    fun onlyTheChosenPartsAreImportedAndChoosingNoneKeepsTheDialogOpen() {
        vm.includeDownloadedLaws.value = false
        vm.includeQuickList.value = false
        vm.confirm()
        val configuration = vm.importBackup.value!!
        assertTrue(configuration.includeFavorites && configuration.includeHistory && configuration.includeLabels)
        assertTrue(!configuration.includeDownloadedLaws && !configuration.includeQuickList)

        // Downloaded laws and the quick list are already off, so these four leave every part
        // false.
        listOf(vm.includeFavorites, vm.includeHistory, vm.includeLabels, vm.includeOpenedLawsLawNorms).forEach { it.value = false }
        // Reset to null, so the assertNull below shows that the second confirm published nothing.
        vm.importBackup.value = null
        vm.confirm()
        assertEquals(BackupConfiguration.ImportError.NO_CONTENT_SELECTED, vm.error.value)
        assertNull(vm.importBackup.value)
    }
}
