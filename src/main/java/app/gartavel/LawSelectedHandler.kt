/*
 * Opens the law screen for a law picked from the list. It wraps the law in an identifier and
 * records the selection in analytics with its screen origin. It then navigates with that
 * identifier, the law's display abbreviation and null as the last argument.
 */
package app.gartavel

import app.analytics.AnalyticsTracker
import app.law.identifier.LawIdentifierFull
import app.law.identifier.GarneNexIdentifierImpl
import androidx.navigation.fragment.NavHostFragment
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import de.drasatia.lawdroid.fragments.law.list.GartaVelFragment

class LawSelectedHandler(private val fragment : GartaVelFragment)
	: (LawIdentifierFull) -> Unit
{
	override fun invoke(law : LawIdentifierFull)
	{
		val garneNexIdentifier = GarneNexIdentifierImpl(law)
		this.fragment.analyticsTracker.trackGarneNexSelect(garneNexIdentifier, AnalyticsTracker.ScreenOrigin.TRENDING_LAWS_LAW_LIST)
		// The identifier is passed on as a parcelable navigation argument.
		NavHostFragment.findNavController(this.fragment).navigate(ActionGartaVelToLaw(
				GarneNexIdentifierParcelable(garneNexIdentifier), law.displayAbbreviation, null))
	}
}
