/*
 * The main screen of the app sets its toolbar title and then, in one coroutine, loads the tab
 * configuration into a pager with tabs, sets up ads, asks for an in-app review, runs the consent
 * check and looks for a flexible update. The update work has two paths to the same restart dialog:
 * the dialog appears at once if an update is already downloaded, or later when the install
 * listener reports DOWNLOADED. That listener is registered in the coroutine and unregistered in
 * onDestroy. The back button is intercepted by a confirm dialog, and only exitApp goes on to the
 * default back handling.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.TaskExecutors
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.databinding.ActivityMainBinding
import com.quasavel.ramadhanmodformcpe.model.TabConfig
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.TabPagerAdapter
import com.quasavel.ramadhanmodformcpe.viewmodel.ConfigViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private val adManager: AdsManager by inject()
    private val viewModel: ConfigViewModel by viewModel()
    private lateinit var binding: ActivityMainBinding
    /**
     * Stays null until the coroutine in onCreate creates it, which is why onDestroy and the
     * RESTART button reach it through safe calls.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Passed to startUpdateFlowForResult as the request code of the update flow.
     */
    val requestCode = 17326

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it. "Yes" leaves through exitApp,
     * and "No, Rate Us" opens this app's store listing.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Exit?").setCancelable(false)
            .setPositiveButton("Yes") { _, _ -> exitApp() }
            .setNegativeButton("No, Rate Us") { _, _ ->
                try {
                    // Tries the market scheme first. If no installed app handles it, startActivity
                    // throws ActivityNotFoundException and the catch opens the web listing
                    // instead.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.packageName)
                    )
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id="
                                        + this.packageName
                            )
                        )
                    )
                }
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    private fun exitApp() {
        // Calls the superclass directly so the default back handling runs without going through
        // the confirm dialog above. It is used by both the "Yes" button and the update RESTART
        // button.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Uses the apkName preference, or the app_name string when that preference is empty.
        binding.mainTb.title = viewModel.appPreferences.apkName.ifEmpty { getString(R.string.app_name) }
        // Set before the toolbar becomes the action bar, which then keeps this title.
        setSupportActionBar(binding.mainTb)
        // launchWhenCreated runs the block only once the lifecycle is at least CREATED, so the
        // binding and views assigned above are ready.
        lifecycleScope.launchWhenCreated {
            val config: TabConfig = viewModel.repository.getTabConfig()
            binding.vp.setAdapter(TabPagerAdapter(supportFragmentManager, config))
            // Called after the adapter is set so that the tabs are built from the pager's pages.
            binding.tabLayout.setupWithViewPager(binding.vp)

            // The ad models go to the manager before the banner and interstitial load calls.
            adManager.applyAdModels(viewModel.repository.getAllAdModel())
            adManager.loadBanner(binding.bannerAdContainer, this@MainActivity)
            adManager.loadInterstitial()

            // requestReviewFlow is asynchronous. Only a successful request leads to
            // launchReviewFlow, and a failed request is just logged.
            val manager = ReviewManagerFactory.create(applicationContext ?: this@MainActivity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener {
                if (it.isSuccessful) {
                    val reviewInfo = it.result
                    LogCallback.log(" >=>Review flow completed successfully: ${it}| ")
                    try {
                        // The three listeners only log the outcome. A throw from launchReviewFlow
                        // itself is caught below so it cannot escape the Task callback.
                        manager.launchReviewFlow(this@MainActivity, reviewInfo).addOnCompleteListener { success ->
                                LogCallback.log(" >=>Review success2: ${success}| ")
                            }
                            .addOnSuccessListener { success ->
                                LogCallback.log(" >=>Review success1: ${success}| ")
                            }
                            .addOnFailureListener { ex ->
                                LogCallback.log(" >=>Review failed: ${ex.message}| ")
                                ex.printStackTrace()
                            }
                    } catch (ex: Exception) {
                        LogCallback.log(" >=>Review failed try catch: ${ex.message}| ")
                    }
                } else {
                    LogCallback.log(" >=>Review Unsuccessful")
                }
            }

            // Starts the consent request. It runs asynchronously and does not hold up the update
            // check below.
            consentSetup()

            appUpdateManager = AppUpdateManagerFactory.create(this@MainActivity)
            // The listener is registered before the update info is requested, so a download that
            // finishes later still reaches showUpdateDialog.
            appUpdateManager!!.registerListener(installStateListener)
            val appUpdateInfoTask: Task<AppUpdateInfo>? = appUpdateManager!!.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info ->
                try {
                    // A flow starts only when an update is available and the flexible type is
                    // allowed. In every other case nothing happens.
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        try {
                            appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this@MainActivity, requestCode)
                            // The restart dialog is shown here only for an update already
                            // downloaded; otherwise the install listener shows it once the download
                            // finishes. RESTART calls completeUpdate, which installs that download.
                            if (info.installStatus() == InstallStatus.DOWNLOADED) showUpdateDialog()
                        } catch (ex: SendIntentException) {
                            ex.printStackTrace()
                        }
                    }
                } catch (ex: Exception) {
                    // Any other exception inside the success callback is logged under
                    // UPDATE_MANAGER instead of being thrown out of the listener.
                    Log.e("UPDATE_MANAGER", "appupdateinfotask", ex)
                }
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate. The safe call covers the case where the
        // coroutine never created the manager.
        appUpdateManager?.unregisterListener(installStateListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item starts an activity, yet true is returned for every item, so every
        // selection counts as handled here.
        if (item.itemId == R.id.menu_search) {
            startActivity(Intent(this, SearchActivitykoss::class.java))
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Passes the activity's pause to the IronSource SDK, matched by the onResume call below.
        com.ironsource.mediationsdk.IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        com.ironsource.mediationsdk.IronSource.onResume(this)
    }

    /**
     * Property initializers run when the activity is constructed, so this listener already exists
     * by the time onCreate registers it, even though it is declared further down.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("InstallDownloded", "InstallStatus sucsses")
            showUpdateDialog()
        }
    }

    private fun showUpdateDialog() {
        // The dialog has only a positive button and cannot be cancelled, so RESTART is the only
        // way to close it.
        val builder: androidx.appcompat.app.AlertDialog.Builder? = MainActivity@ this.let {
            androidx.appcompat.app.AlertDialog.Builder(this@MainActivity)
        }
        builder!!.setTitle("update to get new features")
        builder.setMessage("Update Now")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "RESTART"
        ) { _, _ ->
            appUpdateManager?.completeUpdate()
            exitApp()
        }
        builder.show()
    }

    /**
     * Implementation for Consent Service
     * These are necessary INIT steps for UMP
     */
    lateinit var consentInformation: ConsentInformation

    /**
     * requestConsentInfoUpdate is asynchronous. On success the form is loaded and shown only if
     * consent is required, and a form error is passed to LogCallback.
     */
    private fun consentSetup() {
        // Set tag for under age of consent. Here false means
        // users are not under age.
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // consentInformation is assigned only here, so reading it before consentSetup has run
        // throws UninitializedPropertyAccessException.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { onConsentFormError -> LogCallback.log("ump form $onConsentFormError") } },
            IgnoreConsentErrorListener.INSTANCE
        )

    }

    companion object {
        @JvmStatic
        fun showUpdateDialog(activity: MainActivity) = activity.showUpdateDialog()
    }
}
