/*
 * Shows one law's norms as swipeable pages, with a bottom-sheet list of the same law and a bottom
 * toolbar of actions on the selected norm. onAttach gets the view model, keyed by the requested
 * norm, and starts the load. onCreateView wires the list, the pager and the toolbar. onViewCreated
 * subscribes to the view model's LiveData and Rx subjects, which move the pager, scroll the list,
 * update menu icons or ask before a download. Page swipes go back to the view model and out on the
 * event relay. View-bound objects sit in AutoClearViewProperty fields, and the Rx subscriptions
 * are dropped in onDestroyView.
 */
package app.garnenex.pager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.core.EventRelay
import app.databinding2.GarneNexPagerFragmentBinding
import app.law.entity.GarneNexEntity
import app.law.identifier.GarneNexIdentifierImpl
import app.law.identifier.toGarneNexIdentifier
import app.util.requestPinShortcut
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * One tab of the law view on a phone: the norms of a law as pages, a bottom sheet that lists them
 * and a bottom toolbar with the actions on the shown norm. Args: the requested norm (JSON) and
 * the tab's order.
 */
class GarneNexPagerFragment : Fragment()
{
	/**
	 * Set in onAttach; onCreateView and onViewCreated dereference it with !!, so they depend on
	 * onAttach having run first, while the click handlers tolerate null.
	 */
	var viewModel : GarneNexPagerViewModel? = null
	lateinit var trackingService : AnalyticsTracker
	private lateinit var eventBus : EventRelay
	/**
	 * View-scoped holders; the observers in this file read them with safe calls, so a null value
	 * makes them do nothing instead of throwing.
	 */
	private var binding by AutoClearViewProperty<GarneNexPagerFragmentBinding>()
	var bottomSheetBehavior by AutoClearViewProperty<BottomSheetBehavior<View>>()
	var layoutManager by AutoClearViewProperty<LinearLayoutManager>()
	/**
	 * ClearHolderLambda is passed as the clear action, so clearing the adapter also drops its
	 * click listener, which references this fragment.
	 */
	var adapter : GarneNexPagerFragmentGarneNexListAdapter? by AutoClearViewProperty(ClearHolderLambda)
	var pagerState by AutoClearViewProperty<GarneNexPagerAdapter>()
	/**
	 * Filled in onViewCreated and cleared, not disposed, in onDestroyView, so the same container
	 * takes new subscriptions when the view is made again.
	 */
	private val viewDisposables = CompositeDisposable()
	/**
	 * Tab order from the arguments, copied into every norm-changed event.
	 */
	private var order = 0

	/**
	 * Gives SelectionObserver, which is declared outside this class, access to the private
	 * binding.
	 */
	fun bindingOf() = binding

	override fun onAttach(context : Context)
	{
		super.onAttach(context)
		val component = (context.applicationContext as Lawdroid).getAppComponent()
		trackingService = component.analyticsTrackerProvider.get()
		eventBus = component.eventRelayProvider.get()
		// requireArguments throws if the fragment was created without arguments.
		val identifier = Gson().fromJson(requireArguments().getString(ARG_IDENTIFIER), GarneNexIdentifierImpl::class.java)
		order = requireArguments().getInt(ARG_ORDER)
		// one view model per requested norm, kept while the tab is retained
		val vm = ViewModelProvider(this, component.viewModelFactoryProvider.get()).get(identifier.toString(), GarneNexPagerViewModel::class.java)
		viewModel = vm
		// A view model that already has an identifier is reused without loading the law again.
		if (vm.garneNexIdentifier == null) vm.loadLaw(identifier)
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
	{
		val binding = GarneNexPagerFragmentBinding.inflate(inflater, container, false)
		this.binding = binding
		// BottomSheetBehavior.from throws unless rootLayout is a direct child of a
		// CoordinatorLayout.
		bottomSheetBehavior = BottomSheetBehavior.from(binding.rootLayout)
		val layoutManager = LinearLayoutManager(requireContext())
		this.layoutManager = layoutManager
		val adapter = GarneNexPagerFragmentGarneNexListAdapter()
		adapter.onItemClickListener = ItemClickLambda(adapter, this)
		this.adapter = adapter
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapter
		binding.fastScroller.setRecyclerView(binding.recyclerView)
		val vm = viewModel!!
		// The identifier JSON is parsed again only to read providerId; that provider's pinned flag
		// is handed to the pager adapter.
		val legacy = vm.lawRegistry.getProvider(requireArguments().let { Gson().fromJson(it.getString(ARG_IDENTIFIER), GarneNexIdentifierImpl::class.java).providerId }).pinned
		// Starts empty; the garneNexState observer fills it.
		val pagerState = GarneNexPagerAdapter(childFragmentManager, emptyList(), legacy)
		this.pagerState = pagerState
		binding.pager.adapter = pagerState
		binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener()
		{
			override fun onPageSelected(position : Int)
			{
				val garneNex = pagerState.garneNexEntities[position]
				// The guard skips showGarneNex when the page already matches the selection, e.g.
				// when setCurrentItem from a selection change triggers this listener.
				if (vm.selection.value?.garneNexItem != garneNex) vm.showGarneNex(garneNex)
				// Posted on every page selection, even when the selection did not change.
				eventBus.post(GarneNexPagerFragmentGarneNexChangedEvent(garneNex.toGarneNexIdentifier(), garneNex, order))
			}
		})
		binding.toolbar.inflateMenu(R.menu.fragment_law_norm_pager_bottom)
		binding.toolbar.setOnMenuItemClickListener { onToolbarItemClick(it.itemId) }
		return binding.root
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		val vm = viewModel!!
		// The pager gets lawNorms and the list gets all; notifyDataSetChanged is what makes the
		// pager rebuild its pages.
		vm.garneNexState.observe(viewLifecycleOwner, Observer { result ->
			pagerState?.let {
				it.garneNexEntities = result.lawNorms
				it.notifyDataSetChanged()
			}
			adapter?.items = result.all
		})
		vm.selection.observe(viewLifecycleOwner, Observer { selection ->
			val menu = binding?.toolbar?.menu ?: return@Observer
			menu.findItem(R.id.fragment_law_norm_pager_bottom_menu_favorite_state)
				.setIcon(if (selection.isFavorite) R.drawable.ic_star_white_24dp else R.drawable.ic_star_outline_white_24dp)
				.setTitle(if (selection.isFavorite) R.string.action_favorite_remove else R.string.action_favorite_add)
			menu.findItem(R.id.fragment_law_norm_pager_bottom_menu_quickliststate)
				.setIcon(if (selection.isInQuickList) R.drawable.ic_bookmark_white_24dp else R.drawable.ic_bookmark_outline_white_24dp)
				.setTitle(if (selection.isInQuickList) R.string.action_quick_list_remove else R.string.action_quick_list_add)
			menu.findItem(R.id.fragment_law_norm_pager_bottom_menu_labels)
				.setIcon(if (selection.hasLabel) R.drawable.ic_label_white_24dp else R.drawable.ic_label_outline_white_24dp)
				.setOnMenuItemClickListener(ShowGarneNexDialogListener(this, selection))
		})
		vm.quickList.observe(viewLifecycleOwner, Observer { items ->
			binding?.toolbar?.menu?.findItem(R.id.fragment_law_norm_pager_bottom_menu_quicklist)?.let {
				it.isVisible = items.isNotEmpty()
				// The item is hidden for an empty quick list, and its listener holds a copy of the
				// current items.
				it.setOnMenuItemClickListener(QuickListMenuListener(this, items.toMutableList()))
			}
		})
		// Both position subjects feed SelectionObserver: kind 0 drives the pager and kind 1 the
		// list, delivered on the main thread because they touch views.
		viewDisposables.add(vm.pagerPositionSubject.observeOn(AndroidSchedulers.mainThread())
			.subscribe(SelectionObserver<GarneNexPagerViewModel.GarneNexPosition>(0, this)::onChanged))
		viewDisposables.add(vm.bottomSheetPositionSubject.observeOn(AndroidSchedulers.mainThread())
			.subscribe(SelectionObserver<GarneNexPagerViewModel.GarneNexPosition>(1, this)::onChanged))
		viewDisposables.add(vm.userPagerPositionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
			// a norm of another law opens in the law view
			if (it.position > -1) binding?.pager?.setCurrentItem(it.position, true)
			else eventBus.post(GarneNexIdentifierHolder(it.garneNex.toGarneNexIdentifier()))
		})
		// The message shows the estimated size, or zero bytes when none is known; yes, no and
		// cancel each go to the info's callbacks.
		viewDisposables.add(vm.downloadInfoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { info ->
			AlertDialog.Builder(requireContext())
				.setTitle(android.R.string.dialog_alert_title)
				.setMessage(getString(R.string.fragment_law_norm_pager_download_request,
					Formatter.formatShortFileSize(requireContext(), info.estimatedDownloadSize ?: 0L)))
				.setPositiveButton(android.R.string.yes) { _, _ -> info.acceptCallback() }
				.setNegativeButton(android.R.string.no) { _, _ -> info.denyCallback() }
				.setOnCancelListener(DialogCancelListener(info))
				.show()
		})
		// Subjects and observers are attached before this call, so the refresh's results reach
		// this view.
		vm.refreshLawNorms()
		// a view made again (tab restored) shows the norms already loaded
		vm.selection.value?.let { vm.showGarneNex(it.garneNexItem) }
	}

	override fun onDestroyView()
	{
		// Runs before super so no subscription touches the view while it is being torn down.
		viewDisposables.clear()
		super.onDestroyView()
	}

	private fun onToolbarItemClick(itemId : Int) : Boolean
	{
		// False tells the toolbar the click was not handled.
		val vm = viewModel ?: return false
		val selection = vm.selection.value ?: return false
		when (itemId)
		{
			R.id.fragment_law_norm_pager_bottom_menu_favorite_state -> vm.toggleFavorite(selection.garneNexItem)
			R.id.fragment_law_norm_pager_bottom_menu_quickliststate -> vm.toggleQuickList(selection.garneNexItem)
			// true asks for the previous norm, false for the next.
			R.id.fragment_law_norm_pager_bottom_menu_previous_item -> vm.showAdjacentGarneNex(true)
			R.id.fragment_law_norm_pager_bottom_menu_next_item -> vm.showAdjacentGarneNex(false)
			R.id.fragment_law_norm_pager_bottom_menu_pin -> requestPinShortcut(requireContext(), selection.garneNex, selection.garneNexItem)
			R.id.fragment_law_norm_pager_bottom_menu_share ->
			{
				val norm = selection.garneNexItem
				val text = Html.fromHtml("${norm.abbreviation} ${selection.garneNex.abbreviation}\n\n${norm.subtitle ?: ""}").toString()
				val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
				startActivity(Intent.createChooser(intent, getString(R.string.fragment_law_norm_menu_share)))
			}
			else -> return false
		}
		// Reached only for the handled ids above.
		return true
	}

	companion object
	{
		// Argument keys for the norm identifier JSON and the tab order.
		private const val ARG_IDENTIFIER = "GarneNexPagerFragment_law_norm_identifier"
		private const val ARG_ORDER = "GarneNexPagerFragment_order"
	}

	/**
	 * List click handler: finds the pager position of the tapped norm and hands it to the view
	 * model.
	 */
	private class ItemClickLambda(val adapter : GarneNexPagerFragmentGarneNexListAdapter, val fragment : GarneNexPagerFragment) : Function2<View, Int, Unit>
	{
		override fun invoke(view : View, position : Int)
		{
			// The cast assumes every adapter item is a GarneNexEntity; any other item type throws
			// ClassCastException here.
			val v = adapter.getItem(position) as GarneNexEntity

			val viewModel = fragment.viewModel ?: return

			// Does nothing while no norms are loaded.
			val normIds = viewModel.garneNexState.value?.lawNorms ?: return

			// Resolve the pager position off the main thread, then deliver the result on the main thread
			val d = Single.create(PagerPositionLoader(normIds, v)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(PagerPositionLoadedConsumer(viewModel, v), PagerPositionErrorConsumer(viewModel, v))

			// The subscription belongs to the view model's disposables, so it is not tied to this
			// fragment's view.
			viewModel.disposables.add(d)
		}
	}

	private object ClearHolderLambda : Function1<GarneNexPagerFragmentGarneNexListAdapter?, Unit>
	{
		override fun invoke(adapter : GarneNexPagerFragmentGarneNexListAdapter?)
		{
			// Breaks the adapter-to-fragment reference when the adapter holder is cleared.
			adapter?.onItemClickListener = null
		}
	}
}

/** Reacts to selection changes: kind 0 moves the pager and collapses the bottom sheet, kind 1 scrolls to and highlights the list item. */
private class SelectionObserver<T>(val kind : Int, val fragment : GarneNexPagerFragment) : Observer<T>
{
	/**
	 * kind is fixed at construction, and each branch casts t to GarneNexPosition.
	 */
	override fun onChanged(t : T)
	{
		when(kind)
		{
			0 ->
			{
				val selection = t as GarneNexPagerViewModel.GarneNexPosition

				if(selection.position > -1)
				{
					val binding = fragment.bindingOf()

					binding?.pager?.setCurrentItem(selection.position, true)

					// Collapses the sheet so the newly shown page is visible.
					fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
				}
			}
			1 ->
			{
				val selection = t as GarneNexPagerViewModel.GarneNexPosition
				val layoutManager = fragment.layoutManager

				if(selection.position > -1 && layoutManager != null) // scroll
				{
					val first = layoutManager.findFirstVisibleItemPosition()
					val last = layoutManager.findLastVisibleItemPosition()
					// With items 3 to 8 visible, position 12 scrolls so item 12 sits 20 px below
					// the top; position 5 does not scroll and is only highlighted.
					if(selection.position < first || selection.position > last) layoutManager.scrollToPositionWithOffset(selection.position, 20)
				}

				if(selection.position > -1) // select
				{
					// Clearing first leaves exactly one highlighted item.
					fragment.adapter?.clearSelections()

					fragment.adapter?.setItemSelected(selection.position, true)
				}
			}
			else -> throw NullPointerException()
		}
	}
}
