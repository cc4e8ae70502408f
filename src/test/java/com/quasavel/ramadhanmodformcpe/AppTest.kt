package com.quasavel.ramadhanmodformcpe

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.database.CacheDatabase
import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.viewkoss.DetailActivitykoss
import com.quasavel.ramadhanmodformcpe.viewkoss.MainActivity
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ResourceAdapter
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.viewholder.ResourceListItem
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quasavel.ramadhanmodformcpe.apikoss.BaseUrlWrapper
import com.quasavel.stubs.ContentServer
import org.junit.After
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs the app as App wires it, against the content server stand-in started from the catalog
 * (the stubs/ sample data, or a copy a test changed first).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ContentServer
    /**
     * Resolved against the directory the tests run in.
     */
    val catalogPath: Path = Paths.get("stubs/server/data/catalog.json")
    /**
     * Parsed once per test instance. catalogWith changes a deep copy, never this object.
     */
    val catalog: JsonObject by lazy { Gson().fromJson(Files.readString(catalogPath), JsonObject::class.java) }

    /** Lets a test change the data the server serves. */
    open fun catalog(): Path = catalogPath

    @Before
    fun startServer() {
        // catalog() is called for each test, so a subclass's changed copy is what the server
        // serves.
        server = ContentServer.start(catalog())
        // Points the app's BaseUrlWrapper at this test's server.
        loadKoinModules(module { single { BaseUrlWrapper(server.baseUrl()) } })
        // Starts androidx.startup's provider under the app's authority, so its initializers run.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.quasavel.addonsjavaedition.androidx-startup")
        // FileProvider keeps the roots it first read for the process; each test has its own cache dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopServer() {
        stopKoin()
        server.stop()
    }

    /** Runs the main looper (and the clock) until the condition holds; work on other threads goes on meanwhile. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // A wall-clock limit of 15 seconds.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Moves the looper's clock 100 ms per round so delayed posts run. The sleep gives
            // other threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    lateinit var activity: MainActivity
    lateinit var screen: ActivityController<MainActivity>
    lateinit var list: RecyclerView

    /** Starts the main screen and waits until the tab's rows are in the list. */
    fun openTab(index: Int): ResourceAdapter {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = screen.get()
        val pager = activity.findViewById<ViewPager>(R.id.vp)
        waitFor("the tabs") { pager.adapter != null }
        pager.currentItem = index
        // instantiateItem returns the fragment already made for that position. Its view exists
        // once the fragment is created.
        waitFor("the tab's list") { pager.adapter!!.instantiateItem(pager, index).let { (it as Fragment).view != null } }
        list = (pager.adapter!!.instantiateItem(pager, index) as Fragment).requireView().findViewById(R.id.rv_item)
        val adapter = list.adapter as ResourceAdapter
        // The snapshot can hold rows before the RecyclerView has laid out any children, so both
        // are awaited.
        waitFor("the rows") { adapter.snapshot().any { it is ResourceListItem.ResourceItem } && list.childCount > 0 }
        return adapter
    }

    /** Taps the row of the named resource as a user would. */
    fun tap(adapter: ResourceAdapter, name: String) {
        // The first row whose resource has that name.
        val position = adapter.snapshot().indexOfFirst { it is ResourceListItem.ResourceItem && it.dto.name == name }
        list.scrollToPosition(position)
        waitFor("the row of $name") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Presses Watch in the locked item's dialog. */
    fun watchToUnlock() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    fun openedResource(): Resource? {
        // Null when no activity was started. Otherwise the start must be for the detail screen.
        val intent = shadowOf(activity).nextStartedActivity ?: return null
        assertEquals(DetailActivitykoss::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("RESOURCE") as Resource
    }

    /**
     * Runs the query on the IO dispatcher and blocks until it returns.
     */
    fun stored(id: Int) = runBlocking(Dispatchers.IO) { get<CacheDatabase>(CacheDatabase::class.java).resourceCache().findProperties(id) }

    /** A copy of the catalog with some values changed, for a test's server. */
    fun catalogWith(change: (JsonObject) -> Unit): Path {
        val copy = catalog.deepCopy().also(change)
        // One fixed path, shared by every test; each call overwrites it.
        return Paths.get("target/test-data/catalog.json").also {
            Files.createDirectories(it.parent)
            Files.writeString(it, copy.toString())
        }
    }

    /**
     * Names come back in catalog order.
     */
    fun resourceNames(category: String) = catalog.getAsJsonArray("resources").map { it.asJsonObject }
        .filter { it["category"].asString == category }.map { it["name"].asString }
}
