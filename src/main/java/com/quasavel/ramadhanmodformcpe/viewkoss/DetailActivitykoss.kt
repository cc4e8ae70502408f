/*
 * Shows a single Resource passed in by intent and lets the user share it, open or install it, or
 * start its download. createIntent stores the Resource under the RESOURCE key, and onCreate reads
 * it back and hands it to the view model. Observers on resource, uiState and resourceProperties
 * then update the pager, buttons and dialogs. A DownloadState sets downloadId and isDownloading,
 * which block the back button until downloadReceiver sees the matching completion broadcast. The
 * receiver is registered at the end of onCreate and unregistered in onDestroy.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.databinding.ActivityItemDetailBinding
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdBinding
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding
import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.MOD_EXTENSIONS
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.getFileExtension
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.showToast
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.visibilityOf
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ImagePagerAdapter
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailActivitykoss : AppCompatActivity() {

    lateinit var binding: ActivityItemDetailBinding
    val viewModel by viewModel<ResourceViewModel>()
    private val adsManager by inject<AdsManager>()
    val pagerAdapter by lazy {
        ImagePagerAdapter(
            viewModel.baseUrlWrapper,
            supportFragmentManager
        )
    }
    /**
     * Set true only by a DownloadState and cleared only by the matching completion broadcast;
     * while true, onBackPressed shows a dialog instead of leaving.
     */
    private var isDownloading = false
    /**
     * Starts at 0 and is replaced by the id carried in each DownloadState.
     */
    private var downloadId: Long? = 0


    // Reacts only to the completion of the download started from this screen
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
                val referenceId = intent?.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1
            ) ?: -1

            // A missing extra yields -1 and is ignored, and a null downloadId fails the safe cast,
            // so it never matches. For example, a broadcast for id 42 while downloadId is 42
            // passes, while completions of other downloads do not.
            if (referenceId > -1 &&
                (downloadId as? Long)?.let { referenceId == it } == true
            ) {
                showToast(this@DetailActivitykoss, getString(R.string.download_complete))
                isDownloading = false
                // Clears the block on leaving before posting DownloadRequestEvent to the view
                // model.
                viewModel.postEvent(ResourceViewModel.ResourceEvent.DownloadRequestEvent)
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.detail_menu, menu)
        // The menu is inflated first, so the result of the superclass call decides whether it is
        // shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Unhandled items still fall through to return true below, so they are reported as
        // consumed.
        when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()

            }

            R.id.menu_share ->{
                val message = viewModel.shareableText(this)
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_TEXT, message)
                share.type = "text/plain"
                // A null title leaves the chooser with its default heading.
                val shareIntent = Intent.createChooser(share, null)
                startActivity(shareIntent)
            }
        }


        return true
    }


    override fun onBackPressed() {
        // The dialog's only button does nothing beyond dismissing, so the user stays on this
        // screen until the download completes.
        if (!isDownloading) {
            super.onBackPressed()
        } else {
            AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_baseline_file_download_24)
                .setTitle(R.string.judul_download)
                .setMessage(R.string.message_download)
                .setCancelable(false)
                .setPositiveButton("close") { _, _ -> }
                .show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityItemDetailBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The non-null cast throws if the extra is missing, so this screen must be started through
        // createIntent.
        val data = intent.getSerializableExtra(RESOURCE) as Resource
        viewModel.loadResource(data)

        setContentView(binding.root)


        // The adapter is created lazily here, after the view model is available.
        binding.itemImage.adapter = pagerAdapter

        viewModel.resource.observe(this, ImagesObserver(this))

        // Hidden until the resourceProperties observer decides from the downloaded flag.
        binding.copy.visibility = View.INVISIBLE
        binding.copy.setOnClickListener(
            PermissionClickListener(this)
        )

        val inflater = LayoutInflater.from(this)
        adsManager.loadNative(
            binding.bannerAdContainer,
            NativeAdMediumBinding.inflate(
                inflater,
                binding.bannerAdContainer,
                false
            ),
            NativeAdBinding.inflate(inflater),
            this
        )


        viewModel.uiState.observe(this,
            Observer {
                // Only a non-null result of consume() is acted on; any other state type is
                // ignored.
                it?.consume()?.let { state ->
                    when (state) {
                        is ResourceViewModel.ResourceState.OpenCachedResourceState -> {
                            // A cached resource goes straight to installResource without starting
                            // a download.
                            viewModel.installResource(state.resource)
                        }
                        is ResourceViewModel.ResourceState.DownloadState -> {
                            downloadId = state.id
                            isDownloading = true
                            AlertDialog.Builder(this)
                                .setIcon(R.drawable.ic_baseline_file_download_24)
                                .setTitle(R.string.judul_download)
                                .setMessage(R.string.message_download)
                                .setCancelable(false)
                                .setPositiveButton("close") { _, _ -> }
                                .show()


                            showToast(
                                this,
                                getString(R.string.download_started)
                            )
                        }
                    }
                }
            })

        // The click listener is rebuilt on every emission so it always holds the latest resource.
        viewModel.resource.observe(this,
            Observer { resource ->
                binding.btnOpen.setOnClickListener(
                    ResourceClickListener(ResourceSelection(
                        this,
                        resource
                    ), resource)
                )

                // Resources whose extension is in MOD_EXTENSIONS get an install label; all others
                // get the open-download-folder label.
                binding.btnOpen.text = if (MOD_EXTENSIONS.contains(getFileExtension(resource))) {
                    getString(R.string.install)
                } else {
                    getString(R.string.open_download_dir)
                }
            })

        viewModel.resourceProperties
            .observe(
                this,
                Observer {
                    // The two buttons always take opposite visibility, so copy shows before the
                    // download and btnOpen after it.
                    binding.copy.visibility = visibilityOf(it.downloaded.not())
                    binding.btnOpen.visibility = visibilityOf(it.downloaded)
                }
            )

        // Listens for every download completion in the system; onReceive filters by downloadId.
        registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; skipping it would leak the receiver.
        unregisterReceiver(downloadReceiver)
    }

    /**
     * Bundles the activity with the resource it acts on for ResourceClickListener.
     */
    class ResourceSelection(@JvmField val activity: DetailActivitykoss, @JvmField val resource: Resource)

    companion object {
        private const val RESOURCE = "RESOURCE"

        @JvmStatic
        fun createIntent(context: Context, data: Resource): Intent {
            val intent = Intent(context, DetailActivitykoss::class.java)
            intent.putExtra(RESOURCE, data)
            return intent
        }
    }
}
