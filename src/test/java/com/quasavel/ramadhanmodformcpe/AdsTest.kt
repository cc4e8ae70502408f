/*
 * Robolectric tests of AdsManager against a served catalog where AdMob and IronSource have empty
 * interstitial and rewarded units and Unity is the backup for both. They cover the interstitial
 * interval rule, the rewarded fallback, filling a native ad card, and the app-open ad shown when
 * the process returns to the foreground. Each test launches the main activity and waits for the ad
 * models. The After hook resets the static AppOpenAds.isShowing flag so one test's value does not
 * carry into the next.
 */
package com.quasavel.ramadhanmodformcpe

import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.adskoss.AppOpenAds
import com.quasavel.ramadhanmodformcpe.adskoss.NativeAdLoadedListener
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdBinding
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences
import com.quasavel.ramadhanmodformcpe.viewkoss.MainActivity
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The ads the app shows, with AdMob (and IronSource) serving no interstitial or rewarded
 * ad, so each falls to the rule's backup, Unity.
 */
class AdsTest : AppTest() {

    override fun catalog() = catalogWith { catalog ->
        val app = catalog.getAsJsonArray("apps")[0].asJsonObject
        // Only these two networks lose their units; every other network keeps the catalog's
        // values.
        app.getAsJsonArray("ads").map { it.asJsonObject }.filter { it["name"].asString in setOf("AdMob", "IronSource") }
            .forEach { it.addProperty("interstitial", ""); it.addProperty("rewarded", "") }
        // Unity becomes the fallback for both interstitial and rewarded ads.
        app.getAsJsonObject("ad_rule").apply { addProperty("interstitial_backup", "Unity"); addProperty("reward_backup", "Unity") }
    }

    /**
     * The controller is kept so the app-open test can drive the activity through stop and resume.
     */
    private lateinit var main: ActivityController<MainActivity>
    private val ads: AdsManager get() = get(AdsManager::class.java)

    private fun launch() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main.get()
        // Every test waits here, because no ad can be shown before the server's ad models arrive.
        waitFor("the server's ad models") { ads.adModel != null }
    }

    private fun progressDialogs() = activity.supportFragmentManager.fragments.filterIsInstance<ProgressDialogFragment>()

    @After
    fun noAppOpenShowing() {
        AppOpenAds.isShowing = false
    }

    @Test
    fun interstitialFallsToTheRuleBackupOnlyWhenTheIntervalIsMet() {
        launch()
        val events = mutableListOf<String>()
        // Logs the progress dialog's destruction into the same list as the close callback, so the
        // order of the two can be checked.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is ProgressDialogFragment) events += "dialog gone"
            }
        }, false)
        ads.showInterstitial(activity, activity.supportFragmentManager, false, true, false) { events += "closed" }
        // The first show reports nothing synchronously; its result comes only after the looper
        // runs.
        assertEquals(emptyList<String>(), events)
        waitFor("the interstitial") { "closed" in events }
        // Unity closes the dialog once its ad loads and reports when the ad closes; a network
        // that fails reports at once, before the dialog has gone.
        assertEquals(listOf("dialog gone", "closed"), events)

        events.clear()
        // With CLICK_COUNT set to 1 the interval is not met, so the callback runs inside the call
        // and no dialog is added.
        get<ConfigPreferences>(ConfigPreferences::class.java).prefs.edit().putInt("CLICK_COUNT", 1).commit()
        ads.showInterstitial(activity, activity.supportFragmentManager, false, true, false) { events += "closed" }
        assertEquals(listOf("closed"), events)
        // Idling the looper shows that no second callback or late dialog follows.
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("closed"), events)
        assertTrue(progressDialogs().isEmpty())
    }

    @Test
    fun rewardedFallsToTheRuleBackupWhichEarnsTheReward() {
        launch()
        var result: Pair<Boolean, Boolean>? = null
        // earned to noAd: the backup is expected to grant the reward and report that an ad was
        // there.
        ads.showRewardedAd(activity, activity.supportFragmentManager) { earned, noAd -> result = earned to noAd }
        waitFor("the rewarded ad") { result != null }
        assertEquals(true to false, result)
        shadowOf(getMainLooper()).idle()
        assertTrue(progressDialogs().isEmpty())
    }

    @Test
    fun nativeAdFillsTheCardShowingOnlyTheAssetsItHas() {
        launch()
        val inflater = LayoutInflater.from(activity)
        val card = CardView(activity)
        val medium = NativeAdMediumBinding.inflate(inflater, card, false)
        // Visibilities of the seven optional asset views, in a fixed order, so they can be
        // compared as one list.
        fun optionalViews() = listOf(medium.body, medium.callToAction, medium.adAppIcon, medium.adPrice, medium.adStore, medium.adStars, medium.adAdvertiser)
            .map { it.visibility }
        ads.loadNative(card, medium, NativeAdBinding.inflate(inflater), activity)
        // The native ad is ready once the card has a child view.
        waitFor("the native ad") { card.childCount > 0 }
        assertEquals(medium.root, card.getChildAt(0))
        // The AdMob stand-in's ad has only a headline (its unit id) and media.
        val admob = catalog.getAsJsonArray("apps")[0].asJsonObject.getAsJsonArray("ads")[0].asJsonObject
        assertEquals(admob["native"].asString, medium.adHeadline.text.toString())
        // Seven GONE values: each optional view is hidden because the ad has no such asset.
        assertEquals(List(7) { View.GONE }, optionalViews())

        // Calling the listener directly with an ad that has every asset checks that the same card
        // is filled again, with every optional view shown and no second child added.
        NativeAdLoadedListener(ads, card, medium, null).onNativeAdLoaded(
            NativeAd("Full ad", "Body", "Install", NativeAd.Image(ColorDrawable()), "Maker", "Free", "Play", 4.0, MediaContent())
        )
        assertEquals("Full ad", medium.adHeadline.text.toString())
        assertEquals(List(7) { View.VISIBLE }, optionalViews())
        assertEquals("Body", medium.body.text.toString())
        // The 4.0 star rating ends up as a Float rating on the stars view.
        assertEquals(4f, medium.adStars.rating)
        assertEquals(1, card.childCount)
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesToTheForegroundUnlessOneIsShowing() {
        launch()
        val appOpen = ads.appOpenAds
        shadowOf(getMainLooper()).idle()
        // Other tests' activities in this process keep ProcessLifecycleOwner's counts, so the
        // process lifecycle is moved as ProcessLifecycleOwner moves it for a return to the app.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Simulates a return to the app. It clears the loaded ad and its load time so a fresh ad
        // has to load. It stops and restarts the activity, then moves the process lifecycle from
        // CREATED back to STARTED by hand.
        fun foreground() {
            appOpen.loadTime = 0
            appOpen.appOpenAd = null
            main.pause().stop()
            process.currentState = Lifecycle.State.CREATED
            main.start().resume()
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            shadowOf(getMainLooper()).idle()
        }

        // While isShowing is set, no app-open ad should start, so the flag is expected to stay
        // true.
        AppOpenAds.isShowing = true
        foreground()
        assertTrue("no app-open ad came and went", AppOpenAds.isShowing)

        AppOpenAds.isShowing = false
        foreground()
        // A loadTime above 0 shows that a new app-open ad was loaded after the reset.
        waitFor("the app-open ad") { appOpen.loadTime > 0 }
        shadowOf(getMainLooper()).idle()
        // A shown ad is dropped when dismissed; one loaded but not shown stays.
        assertNull(appOpen.appOpenAd)
    }
}
