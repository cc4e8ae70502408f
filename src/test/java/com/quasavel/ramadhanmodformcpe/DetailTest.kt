/*
 * These tests drive the detail screen the way a user reaches it. A test taps a named item in a tab
 * of the main activity, takes the intent that tap starts, and builds DetailActivitykoss from that
 * intent with Robolectric. It then acts on the screen and checks the results through shadows: the
 * DownloadManager request, toast texts, the intent handed to the game, and the share chooser.
 * installGame registers a launcher activity for the game's package in the shadow package manager,
 * so the open tests find the game; the test that skips it gets the not-installed toast and a
 * dialog instead.
 */
package com.quasavel.ramadhanmodformcpe

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.viewkoss.DetailActivitykoss
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ImagePagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The detail screen of an item opened from a tab: show, download, install or open, share.
 */
class DetailTest : AppTest() {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Opens the named item from a tab (the first unless told), as a user does, and starts the detail screen. */
    private fun openDetail(name: String, tab: Int = 0): ActivityController<DetailActivitykoss> {
        tap(openTab(tab), name)
        // peek leaves the started intent in the queue, so the next line can still take it with
        // nextStartedActivity.
        waitFor("the detail intent") { shadowOf(activity).peekNextStartedActivity() != null }
        // setup() runs create, start, post-create, resume and visible, so the screen reads its
        // item from the same intent the tap produced.
        val detail = Robolectric.buildActivity(DetailActivitykoss::class.java, shadowOf(activity).nextStartedActivity).setup()
        // A visible copy button is taken as the sign that the screen has finished binding the
        // item; the other checks start only after it.
        waitFor("the detail screen") { detail.get().binding.copy.visibility == View.VISIBLE }
        return detail
    }

    private fun installGame() {
        val launcher = ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            // Both the activity and a MAIN/LAUNCHER filter are added, so a query for the package's
            // launcher activity finds one; the package name is the one the open tests expect the
            // game intent to target.
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun detailShowsNameImagesAndNativeAd() {
        val detail = openDetail("Desert Temple Run").get()
        assertEquals("Desert Temple Run", detail.findViewById<Toolbar>(R.id.toolbar).title)
        val pager = detail.findViewById<ViewPager>(R.id.item_image).adapter as ImagePagerAdapter
        // The item carries a single image, so the pager's list holds exactly one name.
        assertEquals(listOf("maps.png"), pager.images)
        // Images load asynchronously, so the test waits until the pager's first child is an
        // ImageView holding a drawable.
        waitFor("the image") { (detail.findViewById<ViewPager>(R.id.item_image).getChildAt(0) as? ImageView)?.drawable != null }
        waitFor("the native ad") { detail.findViewById<CardView>(R.id.banner_ad_container).childCount > 0 }
    }

    @Test
    fun downloadEnqueuesFilesAndCompletionShowsOpen() {
        // The permission is granted before the click, so this test covers the path where writing
        // is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = openDetail("Desert Temple Run").get()
        detail.binding.copy.performClick()
        waitFor("the download") { shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount > 0 }
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0))
        // The source is the mock server's base URL plus the file's path on it; the destination is
        // a folder named after the item in the external cache dir.
        assertEquals(Uri.parse("${server.baseUrl()}storage/upload/files/desert_temple_run.mcworld"), request.uri)
        assertEquals(Uri.fromFile(File(app.externalCacheDir, "Desert Temple Run/desert_temple_run.mcworld")), request.destination)
        assertEquals("Download started", ShadowToast.getTextOfLatestToast())
        // Back while the download runs must leave the screen open.
        detail.onBackPressed()
        assertFalse(detail.isFinishing)

        // This sends the completion broadcast the system would send, with id 0 for the single
        // request enqueued above.
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        waitFor("the open button") { detail.binding.btnOpen.visibility == View.VISIBLE }
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast())
        // After completion, the copy button is gone and the open button offers Install in its
        // place.
        assertEquals(View.GONE, detail.binding.copy.visibility)
        assertEquals("Install", detail.binding.btnOpen.text)
        assertTrue(stored(2).downloaded)
    }

    @Test
    fun openHandsTheModFileToTheGame() {
        installGame()
        val detail = openDetail("Desert Temple Run").get()
        // The file is written where a finished download would put it, so Open finds it without
        // downloading anything.
        File(app.externalCacheDir, "Desert Temple Run").mkdirs()
        File(app.externalCacheDir, "Desert Temple Run/desert_temple_run.mcworld").writeText("world")
        detail.findViewById<Button>(R.id.btn_open).performClick()
        waitFor("the game") { shadowOf(detail).peekNextStartedActivity() != null }
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals("com.mojang.minecraftpe", intent.component!!.packageName)
        // The file reaches the game as a content URI from the app's provider, with the space in
        // the folder name encoded as %20.
        assertEquals(Uri.parse("content://com.quasavel.addonsjavaedition.provider/downloads/Desert%20Temple%20Run/desert_temple_run.mcworld"), intent.data)
        // The read grant lets the game open that URI through the provider.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun openCopiesAnOtherFileFromDownloadsBeforeTheGameStarts() {
        installGame()
        val detail = openDetail("Astronaut Skin", 2).get()
        // This item's file exists only in the public Downloads folder, not in the cache dir that
        // Open reads.
        val downloaded = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Astronaut Skin/astronaut_skin.png")
        downloaded.parentFile!!.mkdirs()
        // 32 shl 20 is 33,554,432 bytes (32 MiB), filled with byte values that count up and wrap,
        // so a partial copy would show up as a shorter length.
        downloaded.writeBytes(ByteArray(32 shl 20) { it.toByte() })
        detail.findViewById<Button>(R.id.btn_open).performClick()
        waitFor("the game") { shadowOf(detail).peekNextStartedActivity() != null }
        // The check runs once the game's intent has been started, so equal lengths show the copy
        // finished before the game launched.
        assertEquals(downloaded.length(), File(app.externalCacheDir, "Astronaut Skin/astronaut_skin.png").length())
        assertEquals("com.mojang.minecraftpe", shadowOf(detail).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun openWithoutTheGameSaysItIsNotInstalled() {
        // installGame is not called, so no launcher activity exists for the game's package.
        val detail = openDetail("Desert Temple Run").get()
        File(app.externalCacheDir, "Desert Temple Run").mkdirs()
        File(app.externalCacheDir, "Desert Temple Run/desert_temple_run.mcworld").writeText("world")
        detail.findViewById<Button>(R.id.btn_open).performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Minecraft is not installed" }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun shareSendsTheShareableText() {
        val detail = openDetail("Desert Temple Run").get()
        shadowOf(detail).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared text is the
        // item's name, a newline, then the store link.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Desert Temple Run\nhttps://play.google.com/store/apps/details?id=com.quasavel.addonsjavaedition", text)
    }
}
