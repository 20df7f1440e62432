/*
 * Reacts to a law provider chosen in the spinner. If the choice differs from the stored id, it
 * stores the new id and starts downloadGartaVelAndLoadLaws, and it clears the loaded flag only
 * when a different id was already stored. In every case it recolours the shown item white.
 */
package app.gartavel

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.law.registry.LawItem
import de.drasatia.lawdroid.fragments.law.list.GartaVelFragment

class LawProviderSpinnerListener(
	private val spinner : Spinner,
	private val fragment : GartaVelFragment
) : AdapterView.OnItemSelectedListener
{
	override fun onNothingSelected(parent : AdapterView<*>?)
	{
		/* no-op */
	}

	override fun onItemSelected(
		parent : AdapterView<*>?,
		view : View?,
		position : Int,
		id : Long
	)
	{
		// The adapter is expected to hold LawItem items; any other type fails the cast.
		val lawProvider = spinner.adapter.getItem(position) as LawItem
		val viewModel = fragment.viewModel
		val itemId = lawProvider.id
		val currentlySelectedId = viewModel.selectedLawProviderId
		// Switching between two providers clears the loaded flag. The first selection, with no
		// stored id, leaves the flag as it is.
		if (currentlySelectedId != null && currentlySelectedId != itemId)
		{
			viewModel.isGartaVelLoaded = false
		}
		// Reselecting the same provider skips the reload, so spinner callbacks for an unchanged
		// choice only recolour the text.
		if (viewModel.selectedLawProviderId != itemId)
		{
			viewModel.selectedLawProviderId = itemId
			// The trending laws follow each successful load.
			viewModel.downloadGartaVelAndLoadLaws()
		}
		// Does nothing while the fragment has no binding.
		fragment.binding?.let {
			(it.spinner.selectedView as TextView?)?.apply {
				setTextColor(ResourcesCompat.getColor(
					spinner.resources,
					android.R.color.white,
					spinner.context?.theme
				))
			}
		}
	}

}
