/*
 * A single test starts MainActivity twice. The first run waits for the tabs and closes, and the
 * second checks the title, the tab names and the first tab's items against the first app entry in
 * the catalog. It also counts the separator rows, then draws the decor view into
 * target/main-screen.png. NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.quasavel.ramadhanmodformcpe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.viewkoss.MainActivity
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ResourceAdapter
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.viewholder.ResourceListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the main screen shows the server's app name, its tabs and the first tab's items.
 * `mvn -B test -Dtest=MainScreenTest` prints them and saves target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest : AppTest() {

    @Test
    fun mainScreenShowsServerTabsAndItems() {
        // The first start stores the app entry; the title shows it from the next start on.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { first ->
            waitFor("the tabs") { first.get().findViewById<TabLayout>(R.id.tab_layout).tabCount > 0 }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
            // The first app entry in the catalog is what the screen is expected to show.
            val app = catalog.getAsJsonArray("apps")[0].asJsonObject
            val tabNames = app.getAsJsonObject("config").getAsJsonArray("tabs").map { it.asString }
            waitFor("the tabs") { tabs.tabCount == tabNames.size }
            val list = activity.findViewById<ViewPager>(R.id.vp).findViewById<RecyclerView>(R.id.rv_item)
            val adapter = list.adapter as ResourceAdapter
            val expected = resourceNames(tabNames[0])
            // Tabs and items load asynchronously, so the test waits until the count of resource
            // rows matches the category's list.
            waitFor("the first tab's items") { adapter.snapshot().count { it is ResourceListItem.ResourceItem } == expected.size }
            val title = activity.findViewById<Toolbar>(R.id.main_tb).title.toString()
            val shown = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            val items = adapter.snapshot().filterIsInstance<ResourceListItem.ResourceItem>().map { it.dto.name }
            println("Title: $title\nTabs: $shown\nFirst tab's items: $items")
            assertEquals(app["name"].asString, title)
            assertEquals(tabNames, shown)
            assertEquals(expected, items)
            // a separator slot in every four holds an ad row
            assertEquals((expected.size + 1) / 4, adapter.snapshot().count { it == ResourceListItem.EmptyItem })

            // The test waits for at least one row image, so the saved picture shows a loaded
            // image.
            waitFor("a row's image") { (0 until list.childCount).any { list.getChildAt(it).findViewById<ImageView>(R.id.image)?.drawable != null } }
            val root = activity.window.decorView
            // The bitmap takes the decor view's size, which setup() has already laid out.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality value of 100 has no effect.
            File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
