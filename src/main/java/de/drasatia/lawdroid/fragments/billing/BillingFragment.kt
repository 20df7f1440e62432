/*
 * Lists purchasable billing products under a status row that reports the current ad state.
 * onAttach injects the billing service, view model factory and logger. onCreateView inflates the
 * data binding, sets a vertical layout manager and a retry action. onActivityCreated connects the
 * toolbar to navigation and obtains the view model. It then observes two streams: product details
 * rebuild the whole adapter, and ad status rewrites only the first row. Between onStart and onStop
 * a purchases listener asks the view model to reload the ad status. Binding and adapter are held
 * through AutoClearViewProperty; the adapter's lambda detaches its item click listener from the
 * value it receives.
 */
package de.drasatia.lawdroid.fragments.billing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.OnRebindCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import app.billing.IBillingService
import app.billing.ui.BillingFragmentViewModel
import app.billing.ui.BillingObserver
import app.billing.ui.SkuAdapter as BillingFragmentBindingRecyclerViewAdapter
import de.drasatia.lawdroid.databinding.BillingFragmentBinding
import app.di.providers.ViewModelFactory
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import app.log.Logger as ILogger
import javax.inject.Inject

class BillingFragment : Fragment() {
    private var adapter: BillingFragmentBindingRecyclerViewAdapter? by AutoClearViewProperty { it?.onItemClickListener = null }
    @Inject
    internal lateinit var billingService: IBillingService
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    @Inject
    internal lateinit var logger: ILogger
    /**
     * Created in onActivityCreated; callbacks use safe calls, so any that run earlier do nothing.
     */
    private var viewModel: BillingFragmentViewModel? = null

    /**
     * Reloads the ad status when purchases are updated.
     */
    private val purchasesUdpatedListener = object : IBillingService.PurchasesUpdatedListener {
        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            // A completed purchase can change whether ads are shown, so the status is fetched
            // again.
            viewModel?.loadAdStatus()
        }
    }

    private var binding: BillingFragmentBinding? by AutoClearViewProperty()

    private fun setupRecyclerView(skus: List<SkuDetails>) {
        // Copying into a MutableList<Any> allows a non-product entry at index 0, which shifts
        // every product down one. For example, 3 products become 4 rows.
        val list = skus.toMutableList<Any>()
        list.add(0, Any()) // placeholder for the status item at the top
        // Each emission of product details builds a fresh adapter, and its purchase clicks are
        // observed with this fragment as lifecycle owner.
        adapter = BillingFragmentBindingRecyclerViewAdapter(list).apply {
            purchaseClicks.observe(this@BillingFragment, BillingObserver(this@BillingFragment))
        }
        binding?.fragmentBillingRecyclerView?.adapter = adapter
        binding?.fragmentBillingRecyclerView?.scheduleLayoutAnimation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity, NavHostFragment.findNavController(this))
        viewModel = ViewModelProvider(this, viewModelFactory).get(BillingFragmentViewModel::class.java)
        // A lifecycle owner lets binding expressions observe the view model's LiveData.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        viewModel?.apply {
            skuDetails.observe(viewLifecycleOwner) { skus ->
                setupRecyclerView(skus)
            }
            adStatus.observe(viewLifecycleOwner) { status: BillingFragmentViewModel.BillingFragmentViewModelAdStatus? ->
                adapter?.let {
                    // ENABLED and DISABLED_SUB get their own text; null or any other value falls
                    // to the unknown-status text.
                    it.status = when (status) {
                        BillingFragmentViewModel.BillingFragmentViewModelAdStatus.ENABLED ->
                            getString(R.string.fragment_billing_status_ads_enabled)
                        BillingFragmentViewModel.BillingFragmentViewModelAdStatus.DISABLED_SUB ->
                            getString(R.string.fragment_billing_status_ads_disabled_sub)
                        else ->
                            getString(R.string.fragment_billing_status_ad_unknown)
                    }
                    // Only the status row at position 0 is redrawn, leaving the product rows
                    // untouched.
                    it.notifyItemChanged(0)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as Lawdroid).appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = BillingFragmentBinding.inflate(inflater, container, false).apply {
            addOnRebindCallback(TransitionRebindCallback(this))
            // The layout manager is set only when the fragment currently has a context.
            context?.apply {
                fragmentBillingRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }
        binding = newBinding
        binding?.let {
            it.errorView.setPrimaryButtonOnClickListener {
                // The error view's primary button retries loading the product details.
                viewModel?.loadSkuDetails()
            }
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered only while the fragment is started; onStop removes it so
        // updates never reach a stopped fragment.
        billingService.addListener(purchasesUdpatedListener)
    }

    override fun onStop() {
        super.onStop()
        billingService.removeListener(purchasesUdpatedListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Before each rebind it starts a delayed AutoTransition on the root, so binding-driven layout
     * changes animate.
     */
    private class TransitionRebindCallback(private val billingBinding: BillingFragmentBinding) :
        OnRebindCallback<BillingFragmentBinding>() {
        override fun onPreBind(binding: BillingFragmentBinding?): Boolean {
            val t = AutoTransition()
            // The RecyclerView and its children are excluded so the transition does not disturb
            // the list's own layout animation.
            t.excludeTarget(RecyclerView::class.java, true)
            t.excludeChildren(RecyclerView::class.java, true)
            TransitionManager.beginDelayedTransition(
                (billingBinding.root as ViewGroup), t
            )
            // Returning true lets the rebind go ahead.
            return true
        }
    }
}
