package app.gartavel

import android.view.View
import de.drasatia.lawdroid.fragments.law.list.GartaVelFragment

/**
 * Reloads the law list, passing true and false to downloadGartaVelAndLoadLaws.
 */
class ReloadClickListener(private val holder : GartaVelFragment.ReloadHandler) : View.OnClickListener
{
	override fun onClick(view : View?)
	{
		holder.fragment.viewModel.downloadGartaVelAndLoadLaws(true, false)
	}

}
