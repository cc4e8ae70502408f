/*
 * These tests cover leaving the main screen and the services its start brings up. start launches
 * MainActivity, stores it in the shared activity field and idles the main looper, so the helpers
 * always act on the newest screen. pressBack raises the exit dialog and checks its message. press
 * clicks a button on either a framework or an AppCompat AlertDialog and idles the looper so the
 * click's work runs. The tests cover exiting, the rate-us link with its browser fallback, a
 * consent form that appears only once, and the flexible update's restart dialog driven by
 * FakeAppUpdateManager.
 */
package com.quasavel.ramadhanmodformcpe

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.quasavel.ramadhanmodformcpe.viewkoss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Leaving the main screen (exit dialog, rate-us store link) and the services its start brings up:
 * the UMP consent form and the flexible update's restart dialog.
 */
class MainActivityServicesTest : AppTest() {
    /**
     * The market link and the web link both end in this path; the rate-us test checks each prefix.
     */
    val store = "details?id=com.quasavel.addonsjavaedition"

    /** Launches the main screen and runs its start coroutine and what that posts. */
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        activity = it
        // A non-null appUpdateManager is taken as the sign that the start coroutine has run; the
        // idle after it runs whatever that coroutine posted.
        waitFor("the start coroutine") { it.appUpdateManager != null }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Consent forms are picked out by their title, and only those still showing count.
     */
    fun consentForms() = ShadowDialog.getShownDialogs().filter { it is AlertDialog && it.isShowing && shadowOf(it).title == "Consent" }

    fun pressBack(): AlertDialog {
        @Suppress("DEPRECATION") activity.onBackPressed() // what the framework calls on Back
        return (ShadowDialog.getLatestDialog() as AlertDialog).also {
            assertEquals("Are you sure you want to Exit?", shadowOf(it).message)
        }
    }

    /** Presses a dialog button; the dialog delivers the click through the main looper. */
    fun press(dialog: android.app.Dialog, which: Int) {
        // The exit dialog is a framework AlertDialog and the restart dialog an AppCompat one, so
        // both kinds are handled; any other Dialog fails the cast.
        val button = if (dialog is AlertDialog) dialog.getButton(which) else (dialog as androidx.appcompat.app.AlertDialog).getButton(which)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backAsksToExitAndYesFinishes() {
        start()
        val dialog = pressBack()
        assertFalse(activity.isFinishing)
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateUsOpensMarketThenFallsBackToTheWebPage() {
        start()
        // The negative button on the exit dialog is rate-us; with no activity checks, the market
        // link is recorded as started.
        press(pressBack(), DialogInterface.BUTTON_NEGATIVE)
        assertEquals("market://$store", shadowOf(activity).nextStartedActivity.dataString)

        // A device with no store app: only a browser handles the link.
        shadowOf(activity.application).checkActivities(true)
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(activity.packageManager).run {
            addActivityIfNotPresent(browser)
            // This filter accepts only https VIEW intents, so only the web fallback resolves.
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
            })
        }
        press(pressBack(), DialogInterface.BUTTON_NEGATIVE)
        assertEquals("https://play.google.com/store/apps/$store", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun consentFormShowsUntilAnswered() {
        start()
        // single() fails unless exactly one consent form is showing; the second start then shows
        // none, so the answer outlives the activity.
        press(consentForms().single(), DialogInterface.BUTTON_POSITIVE)
        start()
        assertEquals(emptyList<Any>(), consentForms())
    }

    @Test
    fun restartDialogCompletesTheDownloadedUpdate() {
        start()
        val fake = FakeAppUpdateManager(activity).apply {
            setUpdateAvailable(2)
            // These calls walk the fake through a flexible update from available (version code 2)
            // to downloaded.
            startUpdateFlowForResult(appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 0)
            userAcceptsUpdate(); downloadStarts(); downloadCompletes()
        }
        // The fake is swapped in after start, so only the activity's later calls reach it.
        activity.appUpdateManager = fake
        // Play Store's install-status broadcast, heard by the listener MainActivity registered.
        activity.sendBroadcast(Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
            .putExtra("package.name", activity.packageName).putExtra("install.status", InstallStatus.DOWNLOADED))
        waitFor("the restart dialog") { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE)
        // The fake shows its install splash only once completeUpdate is called, so this proves the
        // restart button completed the update.
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}
