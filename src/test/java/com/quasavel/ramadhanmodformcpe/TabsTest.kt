/*
 * Each test opens a tab through openTab and works on the paging adapter it returns. The tests
 * check a tab's items and separator rows, and check that pausing and resuming the screen keeps one
 * paging source per tab fragment in CacheDatabase. They also follow the click counter that decides
 * when the interstitial shows, and a rewarded unlock that stores the item and opens it.
 * CacheDatabase and ConfigPreferences are fetched from Koin, so the test sees the same instances
 * the app uses.
 */
package com.quasavel.ramadhanmodformcpe

import android.os.Looper.getMainLooper
import com.quasavel.ramadhanmodformcpe.database.CacheDatabase
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences
import com.quasavel.ramadhanmodformcpe.viewkoss.tabs.BaseTabFragment
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.viewholder.ResourceListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Browsing a tab, opening an item through the interstitial gate, and unlocking a locked one.
 */
class TabsTest : AppTest() {

    @Test
    fun tabListsItsCategoryWithSeparatorRows() {
        val adapter = openTab(1)
        val items = adapter.snapshot().filterIsInstance<ResourceListItem.ResourceItem>()
        assertEquals(resourceNames("AddOns"), items.map { it.dto.name })
        // With 7 items, for example, (7 + 1) / 4 = 2 empty separator rows are expected.
        assertEquals((items.size + 1) / 4, adapter.snapshot().count { it == ResourceListItem.EmptyItem })
    }

    @Test
    fun returningToTheAppKeepsOnePagingSourceATab() {
        val adapter = openTab(0)
        // Two full pause-stop-start-resume cycles, as when the user leaves and returns.
        repeat(2) { screen.pause().stop().start().resume() }
        // Twenty rounds advance the looper 2 seconds in total and let about 1 second of real time
        // pass for background work.
        repeat(20) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        val tabs = activity.supportFragmentManager.fragments.count { it is BaseTabFragment }
        // The count of sources must equal the count of tab fragments; if returning to the app
        // added a source, it would exceed it.
        assertEquals(tabs, get<CacheDatabase>(CacheDatabase::class.java).tabSources.size)
        assertEquals(resourceNames("Maps"), adapter.snapshot().filterIsInstance<ResourceListItem.ResourceItem>().map { it.dto.name })
    }

    @Test
    fun interstitialShowsWhenClickCountMeetsIntervalThenDetailOpens() {
        val adapter = openTab(0)
        val interval = catalog.getAsJsonArray("apps")[0].asJsonObject.getAsJsonObject("ad_rule")["interval"].asInt
        val prefs = get<ConfigPreferences>(ConfigPreferences::class.java).prefs
        // With an interval of 3, clicks 1 and 2 show no ad and click 3 shows one, while
        // CLICK_COUNT equals the click number each round.
        for (click in 1..interval) {
            // Clearing the log makes the ad check below see only this tap's messages.
            ShadowLog.clear()
            tap(adapter, "Desert Temple Run")
            waitFor("the detail screen") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(click, prefs.getInt("CLICK_COUNT", 0))
            // The tag is spelled as the app logs it.
            val adShown = ShadowLog.getLogsForTag("interestial").any { it.msg == "Ad showed fullscreen content." }
            assertEquals(click % interval == 0, adShown)
            assertEquals("Desert Temple Run", openedResource()!!.name)
        }
    }

    @Test
    fun earnedRewardUnlocksTheItemAndOpensIt() {
        val adapter = openTab(0)
        tap(adapter, "Sky Castle Map")
        watchToUnlock()
        waitFor("the detail screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("Unlocked", ShadowToast.getTextOfLatestToast())
        assertEquals("Sky Castle Map", openedResource()!!.name)
        assertTrue(stored(1).unlocked)
        waitFor("the row unlocked") {
            // The row in the tab's own list must reflect the stored unlock, not just the database.
            adapter.snapshot().filterIsInstance<ResourceListItem.ResourceItem>().first { it.dto.id == 1 }.dto.unlocked
        }
    }
}
