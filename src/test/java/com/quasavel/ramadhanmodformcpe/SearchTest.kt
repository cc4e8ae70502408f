/*
 * searchFor launches MainActivity, follows the search menu's intent into SearchActivitykoss, types
 * the query and fires the IME search action, then keeps that screen in search for the other
 * helpers. names waits until the adapter count matches the view model's list, then reads the names
 * from the paging snapshot. tapFirst clicks the first row, and openedFromSearch checks that the
 * started intent targets the detail screen and returns the Resource carried under "RESOURCE".
 */
package com.quasavel.ramadhanmodformcpe

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.viewkoss.DetailActivitykoss
import com.quasavel.ramadhanmodformcpe.viewkoss.MainActivity
import com.quasavel.ramadhanmodformcpe.viewkoss.SearchActivitykoss
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Search from the main menu: results from the server, and a result opening like a tab's item.
 */
class SearchTest : AppTest() {

    /**
     * searchFor sets this, so any helper that uses it must run after searchFor.
     */
    private lateinit var search: SearchActivitykoss

    /** Opens search from the main screen's menu and submits the query. */
    private fun searchFor(query: String): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.menu_search)
        search = Robolectric.buildActivity(SearchActivitykoss::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val input = search.findViewById<EditText>(R.id.et_query)
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait ends once the list is non-null, which includes an empty result.
        waitFor("the results") { search.viewModel.resourceList.value != null }
        return search.findViewById(R.id.rv_item)
    }

    private fun names(list: RecyclerView): List<String> {
        // The non-null assertion relies on searchFor having already waited for a value.
        waitFor("the list") { list.adapter!!.itemCount == search.viewModel.resourceList.value!!.size }
        return SearchActivitykoss.getPagingAdapter(search).snapshot().items.map { it.name }
    }

    private fun tapFirst(list: RecyclerView) {
        waitFor("the rows") { list.childCount > 0 }
        list.getChildAt(0).performClick()
    }

    private fun openedFromSearch(): Resource {
        waitFor("the detail screen") { shadowOf(search).peekNextStartedActivity() != null }
        val intent = shadowOf(search).nextStartedActivity
        assertEquals(DetailActivitykoss::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("RESOURCE") as Resource
    }

    @Test
    fun queryListsMatchingResourcesOnly() {
        // The expected list uses the same case-insensitive match, so searching "ADD-ON" shows
        // whether the search ignores case.
        val matching = catalog.getAsJsonArray("resources").map { it.asJsonObject["name"].asString }
            .filter { it.contains("add-on", ignoreCase = true) }
        assertEquals(matching, names(searchFor("ADD-ON")))
        // The second search builds a new pair of activities and replaces search.
        assertEquals(emptyList<String>(), names(searchFor("no such item")))
    }

    @Test
    fun tappingAFreeResultOpensIt() {
        tapFirst(searchFor("Desert"))
        assertEquals("Desert Temple Run", openedFromSearch().name)
    }

    @Test
    fun unlockingALockedResultStoresAndOpensIt() {
        tapFirst(searchFor("Sky Castle"))
        watchToUnlock()
        assertEquals("Sky Castle Map", openedFromSearch().name)
        // single() requires the query to return exactly one result, and that result must turn
        // unlocked.
        waitFor("the result unlocked") { search.viewModel.resourceList.value!!.single().unlocked }
        assertTrue(stored(1).unlocked)
    }
}
