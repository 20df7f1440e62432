package app.garnenex.pager

import android.view.View
import androidx.lifecycle.Observer
import app.law.entity.GarneNexEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class GarneNexPagerFragment
{

	private class ItemClickLambda(val adapter : GarneNexListAdapter, val fragment : GarneNexPagerFragment) : Function2<View, Int, Unit>
	{
		override fun invoke(view : View, position : Int)
		{
			// The cast assumes every adapter item is a GarneNexEntity; any other item type throws
			// ClassCastException here.
			val v = adapter.getItem(position) as GarneNexEntity

			// A click after the view model is gone, or before the identifier or its norm ids are
			// loaded, is silently ignored.
			val viewModel = fragment.viewModel ?: return

			val identifier = viewModel.identifierLiveData.value ?: return

			val normIds = identifier.normIds ?: return

			// Resolve the pager position off the main thread, then deliver the result on the main thread
			val d = h0.a.p.a(PagerPositionCallable(normIds, v)).b(h0.a.a0.a.c).a(AndroidSchedulers.mainThread()).a(PagerPositionLoadedConsumer(viewModel, v), PagerPositionErrorConsumer(viewModel, v))

			// Keeping the disposable in the view model ties the pending lookup to its lifetime
			// instead of the fragment's.
			viewModel.disposables.add(d)
		}
	}

	private object ClearHolderLambda : Function1<GarneNexListAdapter?, Unit>
	{
		override fun invoke(adapter : GarneNexListAdapter?)
		{
			// Dropping the click listener stops a retained adapter from holding this fragment
			// after its view is destroyed.
			adapter?.onItemClickListener = null
		}
	}
}

/** Reacts to selection changes: kind 0 moves the pager and collapses the bottom sheet, kind 1 scrolls to and highlights the list item. */
private class SelectionObserver<T>(val kind : Int, val fragment : GarneNexPagerFragment) : Observer<T>
{
	override fun onChanged(t : T)
	{
		when(kind)
		{
			0 ->
			{
				val selection = t as GarneNexViewModel.Selection

				// A position of -1 means nothing is selected, so the pager and bottom sheet are
				// left as they are.
				if(selection.position > -1)
				{
					val binding = fragment.bindingOf()

					binding?.pager?.setCurrentItem(selection.position, true)

					fragment.bottomSheetBehavior?.c(4)
				}
			}
			1 ->
			{
				val selection = t as GarneNexViewModel.Selection
				val layoutManager = fragment.layoutManager

				if(selection.position > -1 && layoutManager != null) // scroll
				{
					val first = layoutManager.q()
					val last = layoutManager.s()
					// The list scrolls only when the item lies outside the visible range, so a
					// click on a visible row never makes it jump.
					if(selection.position < first || selection.position > last) layoutManager.d(selection.position, 20)
				}

				if(selection.position > -1) // select
				{
					// Clearing first keeps at most one row highlighted.
					fragment.adapter?.clearSelections()

					fragment.adapter?.setItemSelected(selection.position, true)
				}
			}
			else -> throw NullPointerException()
		}
	}
}
