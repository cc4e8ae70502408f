/*
 * Robolectric tests of the fallback path when AdMob's interstitial and rewarded units are empty
 * and the backup network, Unity, has no units either. Each test serves a changed catalog, launches
 * the main activity and waits for the ad models. Some tests then replace the stored ad rule before
 * showing an ad and waiting for its callback. The tests check that each show reports exactly one
 * result and leaves no ProgressDialogFragment behind.
 */
package com.quasavel.ramadhanmodformcpe

import android.os.Looper.getMainLooper
import com.google.gson.JsonNull
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences
import com.quasavel.ramadhanmodformcpe.viewkoss.MainActivity
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * With no AdMob interstitial or rewarded ad, each show falls to the rule's backup, whatever that
 * backup can do: every show ends once, with the progress dialog gone. Unity has no ad units here.
 */
class AdBackupTest : AppTest() {

    override fun catalog() = catalogWith { catalog ->
        val app = catalog.getAsJsonArray("apps")[0].asJsonObject
        val ads = app.getAsJsonArray("ads").map { it.asJsonObject }
        // AdMob gets empty unit ids and Unity gets null ones, so neither network has a unit to
        // load.
        ads.first { it["name"].asString == "AdMob" }.apply { addProperty("interstitial", ""); addProperty("rewarded", "") }
        ads.first { it["name"].asString == "Unity" }.apply { add("interstitial", JsonNull.INSTANCE); add("rewarded", JsonNull.INSTANCE) }
        // Both fallbacks of the served rule name Unity.
        app.getAsJsonObject("ad_rule").apply { addProperty("interstitial_backup", "Unity"); addProperty("reward_backup", "Unity") }
    }

    private val ads: AdsManager get() = get(AdsManager::class.java)

    private fun launch(rule: String? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the server's ad models") { ads.adModel != null }
        // When a rule is given, it is written to the AD_RULE preference after the app has started;
        // commit makes it readable at once.
        rule?.let { get<ConfigPreferences>(ConfigPreferences::class.java).prefs.edit().putString("AD_RULE", it).commit() }
    }

    private fun showInterstitial(): List<Boolean> {
        val closed = mutableListOf<Boolean>()
        // Each Boolean the callback passes is recorded, so a second call would show up in the
        // returned list.
        ads.showInterstitial(activity, activity.supportFragmentManager, false, true, false) { closed += it }
        waitFor("the interstitial") { closed.isNotEmpty() }
        return closed
    }

    private fun showRewarded(): List<Pair<Boolean, Boolean>> {
        val results = mutableListOf<Pair<Boolean, Boolean>>()
        ads.showRewardedAd(activity, activity.supportFragmentManager) { earned, noAd -> results += earned to noAd }
        waitFor("the rewarded ad") { results.isNotEmpty() }
        // Idling after the callback lets a dialog dismissal posted to the main looper run before
        // the checks.
        shadowOf(getMainLooper()).idle()
        return results
    }

    private fun assertNoDialog() {
        shadowOf(getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ProgressDialogFragment })
    }

    @Test
    fun backupWithoutAnAdUnitEndsWithNoAd() {
        launch()
        assertEquals(listOf(false), showInterstitial())
        assertNoDialog()
        // false to true means no reward was earned and no ad was available.
        assertEquals(listOf(false to true), showRewarded())
        assertNoDialog()
    }

    @Test
    fun interstitialWithNoBackupClosesTheDialog() {
        // This rule has only an interval and names no backup network.
        launch("""{"interval":3}""")
        assertEquals(listOf(false), showInterstitial())
        assertNoDialog()
    }

    @Test
    fun startAppReportsTheRewardOnceAfterTheVideo() {
        // Here the rewarded backup is StartApp, which is expected to grant the reward exactly
        // once.
        launch("""{"interval":3,"reward_backup":"StartApp"}""")
        assertEquals(listOf(true to false), showRewarded())
        assertNoDialog()
    }
}
