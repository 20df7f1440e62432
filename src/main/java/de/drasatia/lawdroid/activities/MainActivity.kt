/*
 * Hosts the app's navigation shell and runs a startup chain before any content view exists.
 * onCreate injects services from the application component and starts the intro delegate.
 * Finishing the intro starts storage initialization, ready storage starts the upgrade, and the
 * upgrade result defers setup() to ON_START. setup() inflates the layout, wires the nav
 * controller, bottom navigation, drawer and app bar configuration, and hands that configuration to
 * registered listeners. Banner building needs setupDone, so earlier requests are remembered in
 * setupAdAfterSetup and replayed at the end of setup(). onResume checks subscriptions, stores the
 * no-ads result through the settings and rebuilds the banner.
 */
package de.drasatia.lawdroid.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.drawer.AlwaysFalseFunction
import app.drawer.BooleanFunctionWrapper
import app.drawer.MainDrawerListener
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.drasatia.lawdroid.Lawdroid
import app.intro2.IntroActivityDelegate
import app.intro2.StorageInitDelegate as StorageInitializationActivityDelegate
import app.intro2.UpgradeDelegate as UpgradeActivityDelegate
import de.drasatia.lawdroid.at.R
import app.billing.IBillingService
import app.settings.AppSettings as ILawdroidConfiguration
import app.law.registry.LawProviderRegistry as ILawProviderService
import app.analytics.AnalyticsTracker as ITrackingService
import app.law.legacy.Refreshable as IUpgradeManager
import app.databinding2.RootActivityBase as RootActivityBinding
import app.di.providers.LawdroidComponent
import de.drasatia.lawdroid.ui.navigation.IAppBarConfigurationHolder
import de.drasatia.lawdroid.ui.navigation.IDrawerLayoutHolder
import de.jalravan.android.core.fb.ads.AMobBannerAdHelper
import intro.fragment.IntroFragmentRegistry as IIntroManager
import app.log.Logger as ILogger
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener, IDrawerLayoutHolder,
    IAppBarConfigurationHolder, ILawdroidConfiguration.SettingsListener {
    /**
     * Assigned in onCreate from the application component, so reading any of these before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var lawProviderService: ILawProviderService
    lateinit var trackingService: ITrackingService
    lateinit var logger: ILogger
    lateinit var billingService: IBillingService
    lateinit var upgradeManager: IUpgradeManager
    lateinit var lawdroidConfiguration: ILawdroidConfiguration
    lateinit var introManager: IIntroManager



    /**
     * Created in onCreate; onDestroy disposes the work of the upgrade and storage delegates and
     * nulls them, so the safe calls in the listeners below then do nothing.
     */
    private var upgradeActivityDelegate: UpgradeActivityDelegate? = null
    private var storageInitializationActivityDelegate: StorageInitializationActivityDelegate? = null
    private var introActivityDelegate: IntroActivityDelegate? = null

    /**
     * Assigned only in setup() by setContentView; the drawerLayout getter throws if read before
     * that, while setupAd guards itself with setupDone.
     */
    private lateinit var binding: RootActivityBinding
    /**
     * Turns true right after the layout is inflated in setup() and is never reset.
     */
    private var setupDone: Boolean = false
    /**
     * Records a banner request made before setup(); setup() replays it once and clears it.
     */
    private var setupAdAfterSetup: Boolean = false
    /**
     * Replaced on each setupAd call; the old helper is detached from the lifecycle first so that
     * only one banner keeps following it.
     */
    private var bannerAdHelper: AMobBannerAdHelper? = null

    /**
     * Stays uninitialized if setup() never runs, which is why onDestroy catches
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * Null until setup() builds it, so onSupportNavigateUp falls back to the default behaviour
     * before that.
     */
    private var _appBarConfiguration: AppBarConfiguration? = null

    /**
     * Notified once in setup(); a listener added later is not called, but can read
     * appBarConfiguration instead. onDestroy clears the list.
     */
    private val onAppBarConfigurationAvailableListeners: MutableList<IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener> =
        mutableListOf()
    val onDrawerStateChangedListeners: MutableList<IDrawerLayoutHolder.OnDrawerStateChangedListener> =
        mutableListOf()

    /**
     * Step one of the startup chain: a skipped intro ends the activity, a finished intro moves on
     * to storage initialization.
     */
    private val introFinishedListener: IntroActivityDelegate.IntroFinishedListener =
        object : IntroActivityDelegate.IntroFinishedListener {
            override fun onIntroSkipped() {
                Toast.makeText(
                    this@MainActivity,
                    R.string.error_intro_aborted,
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }

            override fun onIntroFinished() {
                storageInitializationActivityDelegate?.initStorageAsync()
            }
        }

    /**
     * Step two: ready storage moves on to the upgrade; failed storage stops the app.
     */
    private val storageInitializationCompletedListener: StorageInitializationActivityDelegate.Callback =
        object : StorageInitializationActivityDelegate.Callback {
            override fun onStorageReady() {
                upgradeActivityDelegate?.upgradeApp()
            }

            override fun onStorageFailed() {
                trackingService.trackInternalError()
                // The dialog cannot be cancelled and its only button ends the process, so the app
                // never runs without storage.
                MaterialAlertDialogBuilder(this@MainActivity)
                    .setMessage(R.string.error_storage_setup_description)
                    .setTitle(R.string.error_storage_setup_title)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_storage_setup_close) { _, _ ->
                        exitProcess(0)
                    }
                    .show()
            }

        }

    /**
     * Step three: setup() runs whatever the success value is. LifecycleRegistry replays missed
     * events to a new observer, so if the activity is already started setup() runs at once,
     * otherwise it waits for ON_START. The observer removes itself, so each result triggers
     * setup() once.
     */
    private val upgradeCompletedListener = object : UpgradeActivityDelegate.ResultListener {
        override fun onResult(success: Boolean) {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        lifecycle.removeObserver(this)
                        logger.debug("MainActivity/UpgradeCompletedListener", "Setting up normal view")
                        setup()
                    }
                }
            })
        }
    }


    /**
     * Builds a new banner only after setup() has inflated the layout; an earlier call just sets
     * setupAdAfterSetup.
     */
    private fun setupAd() {
        if (setupDone) {
            val adContainer = binding.adContainer
            // the banner helper built before stops following the activity's lifecycle
            bannerAdHelper?.let { lifecycle.removeObserver(it) }
            AMobBannerAdHelper.Builder(adContainer).let {
                // Reads the flag that onResume stores from the subscription check, so an active
                // no-ads subscription turns the banner off.
                it.adsDisabled = lawdroidConfiguration.isPendingChange()
                it.personalizedAdsDisabled = true
                it.windowManager = windowManager
                it.lifecycleOwner = this
                it.buildAndInitialize()
            }.also {
                bannerAdHelper = it
                lifecycle.addObserver(it)
            }
        } else {
            setupAdAfterSetup = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A nav host restored with a recreated activity gets its graph now: its fragments read it
        // in FragmentActivity.onStart, before setup() runs.
        (supportFragmentManager.findFragmentById(R.id.activity_root_nav_host_fragment) as NavHostFragment?)
            ?.navController?.let { it.setGraph(it.navInflater.inflate(R.navigation.main), null) }

        // dependency injection
        (application as Lawdroid).let {
            val component = it.getAppComponent() as LawdroidComponent
            lawProviderService = component.lawProviderRegistryProvider.get()
            logger = component.getLogger()
            upgradeManager = component.refreshableProvider.get()
            introManager = component.bindFragmentRegistryProvider.get()
            billingService = component.apiCacheProvider.get()
            trackingService = component.analyticsTrackerProvider.get()
            lawdroidConfiguration = component.appSettingsProvider.get()
            // Registered so that onPendingChange rebuilds the banner when the setting changes;
            // onDestroy unregisters it.
            lawdroidConfiguration.addListener(this)
        }

        introActivityDelegate =
            IntroActivityDelegate(this, introManager, logger, introFinishedListener)
        storageInitializationActivityDelegate =
            StorageInitializationActivityDelegate(this, lawProviderService, logger, storageInitializationCompletedListener)
        upgradeActivityDelegate =
            UpgradeActivityDelegate(this, upgradeManager, logger, upgradeCompletedListener)

        // Starts the chain; results from the intro screen come back through onActivityResult.
        introActivityDelegate?.showIntroIfNecessary()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops the settings from calling into a destroyed activity.
        lawdroidConfiguration.removeListener(this)
        onAppBarConfigurationAvailableListeners.clear()
        // Work still running in the upgrade or storage delegate is cancelled, so its result
        // listener never fires after destruction.
        upgradeActivityDelegate?.disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        storageInitializationActivityDelegate?.disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        upgradeActivityDelegate = null
        storageInitializationActivityDelegate = null
        try {
            navController.removeOnDestinationChangedListener(this)
        } catch (e: UninitializedPropertyAccessException) {
            // setup never ran, so there is no listener to remove
        }

    }


    override fun onResume() {
        super.onResume()
        try {
            // Each of the three callbacks ends in setupAd, so the banner is rebuilt after every
            // resume whatever the billing answer is.
            billingService.queryPurchases("subs",
                object : IBillingService.BillingListener {
                    override fun onDetailsError(code: Int, message: String?) {
                        logger.debug("RootActivity", "Got result $code ($message)")
                        // set a default state
                        setupAd()
                    }

                    override fun onPurchasesUpdated(purchases: List<Purchase>) {
                        logger.debug("RootActivity", "Got ${purchases.size} purchases:")
                        // Example: two purchases, one whose skus contain the no-ads id, set the
                        // flag to true and ads are disabled; with no match the setting is reset to
                        // false.
                        var hasNoAds = false
                        purchases.forEach {
                            if (it.skus.contains("lawdroid_sub_no_ads")) {
                                logger.debug("RootActivity", "$it is matching ID")
                                lawdroidConfiguration.setPendingChange(true)
                                hasNoAds = true
                            }
                        }

                        // no matching subscription found, so ads stay enabled
                        if(!hasNoAds) {
                            lawdroidConfiguration.setPendingChange(false)
                        }
                        setupAd()
                    }

                    override fun onConnectionError(code: Int, message: String?) {
                        logger.errorFormat(
                            "RootActivity",
                            "Error while connection billing client: $code, $message"
                        )
                        setupAd()
                    }

                }
            )
        } catch (e: Exception) {
            // When queryPurchases throws, the error is only logged and no callback runs, so
            // setupAd is not called on this resume.
            logger.errorWithException(
                "RootActivity",
                e,
                "Error while querying for in-app purchases."
            )

        }
    }

    /**
     * Called by the settings listener registered in onCreate; the new value is read again inside
     * setupAd through isPendingChange.
     */
    override fun onPendingChange(disabled: Boolean) {
        logger.debug("MainActivity/areAdsDisabled", "Got ads disabled state changed event: $disabled")
        setupAd()
    }

    override fun onSupportNavigateUp(): Boolean {
        _appBarConfiguration?.let {
            // Uses NavigationUI only once setup() has built the configuration, so the drawer opens
            // on top-level screens and the back arrow works elsewhere.
            return NavigationUI.navigateUp(navController, it) || super.onSupportNavigateUp()
        } ?: return super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a destination in the graph navigates there; any other item
        // falls back to the superclass.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    override fun addOnAppBarConfigurationAvailableListener(listener: IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener) {
        onAppBarConfigurationAvailableListeners.add(listener)
    }

    override fun removeOnAppBarConfigurationAvailableListener(listener: IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener) {
        onAppBarConfigurationAvailableListeners.remove(listener)
    }


    override fun addOnDrawerStateChangedListener(listener: IDrawerLayoutHolder.OnDrawerStateChangedListener) {
        onDrawerStateChangedListeners.add(listener)
    }

    override fun removeOnDrawerStateChangedListener(listener: IDrawerLayoutHolder.OnDrawerStateChangedListener) {
        onDrawerStateChangedListeners.remove(listener)
    }


    /**
     * Exposes the drawer for IDrawerLayoutHolder; valid only after setup() has set binding.
     */
    override val drawerLayout: DrawerLayout?
        get() = binding.drawerLayout

    override val appBarConfiguration: AppBarConfiguration?
        get() = _appBarConfiguration

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // These four ids match topLevelDestinations in setup(); the bottom navigation is shown
        // only on them, so both lists must change together.
        if (intArrayOf(
                R.id.dashboardOverviewFragment, R.id.searchFragment,
                R.id.brateVikFragment, R.id.gartaVelFragment
            )
                .contains(destination.id)
        ) {
            // top level
            // we want to show the bottom navigation
            binding.bottomNavigation.visibility = View.VISIBLE
        } else {
            binding.bottomNavigation.visibility = View.GONE
        }
    }

    /**
     * Runs once ON_START follows the upgrade result; it inflates the layout and wires navigation,
     * drawer and app bar.
     */
    private fun setup() {
        try {
            // True when a nav host already exists before the layout is set, which means its graph
            // was set in onCreate.
            var navHasRunIntoError = false
            // This lookup runs before setContentView, so it only finds a nav host that already
            // exists (restored with the activity). onCreate has set the graph on that host, which
            // keeps its back stack, and the flag below is set to true.
            supportFragmentManager.findFragmentById(R.id.activity_root_nav_host_fragment)?.let {
                navHasRunIntoError = true
            }

            binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
            // Set before the navigation wiring, so if a later step throws the flag still reads
            // true and setupAd will use the inflated layout.
            setupDone = true

            // the host's own controller: a restored host's view sits inside the layout's container,
            // which holds no controller
            navController = (supportFragmentManager.findFragmentById(R.id.activity_root_nav_host_fragment) as NavHostFragment).navController

            // Added before the graph is set, so navigating to the start destination already sets
            // the bottom navigation's visibility.
            navController.addOnDestinationChangedListener(this@MainActivity)

            // Setting the graph again on a restored host would reset its back stack, so this
            // happens only for a fresh host.
            if(!navHasRunIntoError) {
                // the graph was not set through the nav host fragment above,
                // so it has to be set manually
                navController.navInflater.inflate(R.navigation.main).let {
                    navController.setGraph(it, null)
                }
            }

            // show hamburger icon for drawer
            val topLevelDestinations = HashSet<Int>(
                intArrayOf(
                    R.id.dashboardOverviewFragment, R.id.searchFragment,
                    R.id.brateVikFragment,
                    R.id.gartaVelFragment
                ).toList()
            )
            // Pass the set of top level destinations to the AppBarConfiguration.
            // These are the only destinations which will have the hamburger menu.
            // All other destinations will have a back arrow.
            val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
                .setOpenableLayout(binding.drawerLayout)
                .setFallbackOnNavigateUpListener(BooleanFunctionWrapper(AlwaysFalseFunction))
                .build()

            // important: notify all listeners so that they can set up the action bar
            // according to the latest app bar configuration
            onAppBarConfigurationAvailableListeners.forEach {
                // Only listeners registered so far are called; the field below serves later
                // readers.
                it.onAppBarConfigurationAvailable(appBarConfiguration)
            }
            _appBarConfiguration = appBarConfiguration


            // connect hamburger menu with drawer
            binding.drawerLayout.addDrawerListener(
                MainDrawerListener(this)
            )

            // Connect bottom navigation to nav controller
            NavigationUI.setupWithNavController(binding.bottomNavigation, navController)


            // Connect drawer navigation view
            NavigationUI.setupWithNavController(binding.navigationView, navController)


            // Replays a banner request that arrived through onResume or onPendingChange before the
            // layout existed.
            if (setupAdAfterSetup) {
                setupAd()
                setupAdAfterSetup = false
            }
        } catch (e: Exception) {
            // Any failure is only logged at debug level, and the activity keeps whatever parts
            // were wired before the exception.
            logger.debug("MainActivity/setup", "Error while setting up the view: ${e.message}")
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the intro delegate can tell a finished intro from a skipped one and
        // call introFinishedListener.
        introActivityDelegate?.onActivityResult(requestCode, resultCode)
    }


}
