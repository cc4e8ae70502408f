/*
 * The catalog is overridden so that every ad entry of the first app has an empty rewarded unit id.
 * Tapping a locked item and choosing to watch then gives the no-video toast, the item stays locked
 * and stored that way, and nothing opens.
 */
package com.quasavel.ramadhanmodformcpe

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * With no network able to fill a rewarded ad, a locked item stays locked.
 */
class NoAdTest : AppTest() {

    /**
     * Only the rewarded field changes; every other catalog value stays as the base test sets it.
     */
    override fun catalog() = catalogWith { catalog ->
        catalog.getAsJsonArray("apps")[0].asJsonObject.getAsJsonArray("ads").forEach { it.asJsonObject.addProperty("rewarded", "") }
    }

    @Test
    fun refusedRewardLeavesTheItemLocked() {
        val adapter = openTab(0)
        tap(adapter, "Sky Castle Map")
        watchToUnlock()
        waitFor("the no-ad toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No video is available right now", ShadowToast.getTextOfLatestToast())
        assertFalse(stored(1).unlocked)
        assertNull(openedResource())
    }
}
