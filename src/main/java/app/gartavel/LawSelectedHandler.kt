package app.gartavel

import app.analytics.GarneNexSelectSource
import app.law.identifier.LawIdentifierFull
import app.law.identifier.GarneNexIdentifierImpl
import androidx.navigation.fragment.findNavController
import de.drasatia.lawdroid.fragments.law.list.GartaVelFragment
import f0.e.b.c.f.a.ha1

/**
 * Opens a law chosen from the trending list, tracking the selection before navigating.
 */
class LawSelectedHandler(private val fragment : GartaVelFragment)
	: (LawIdentifierFull) -> Unit
{
	override fun invoke(law : LawIdentifierFull)
	{
		val garneNexIdentifier = GarneNexIdentifierImpl(law)
		this.fragment.analyticsTracker.trackGarneNexSelect(garneNexIdentifier, GarneNexSelectSource.TRENDING_LAWS_LAW_LIST)
		// The identifier is converted by ha1.b before being passed as the navigation argument.
		this.fragment.findNavController().navigate(ActionGartaVelToLaw(ha1.b(garneNexIdentifier),
		                                                              law.displayableShortName))
	}
}
