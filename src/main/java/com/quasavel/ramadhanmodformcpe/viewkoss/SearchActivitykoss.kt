/*
 * Searches resources by name: the text field posts each submitted query to the shared
 * ResourceViewModel. The view model's resource list is then fed, page by page, into a paging
 * adapter of resource rows. The click handler, refresh listener, data loader and result observer
 * all reach this activity through SearchActivityHolder or the companion accessors. That way they
 * act on this instance's view model, adapter and ads manager, so binding has to be set in onCreate
 * before any of them runs.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.apikoss.BaseUrlWrapper
import com.quasavel.ramadhanmodformcpe.databinding.ActivitySearchBinding
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ResourceAdapter.ResourceHolder
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches the catalogue by name; a result opens like a tab's item.
 */
class SearchActivitykoss : AppCompatActivity() {

    val viewModel: ResourceViewModel by viewModel()
    private val adsManager: AdsManager by inject()
    lateinit var binding: ActivitySearchBinding
    /**
     * The adapter is created lazily on first use, and each row click goes to a
     * ResourceClickHandler bound to this activity.
     */
    private val pagingAdapter by lazy {
        SearchResultAdapter(viewModel.baseUrlWrapper, ResourceClickHandler(SearchActivityHolder(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = pagingAdapter
        binding.swrItem.setOnRefreshListener(SearchRefreshListener(this))
        // Any editor action, whatever its id, submits the full text; returning true consumes the
        // event.
        binding.etQuery.setOnEditorActionListener { view, _, _ ->
            viewModel.postEvent(ResourceViewModel.ResourceEvent.SubmitSearchQuery(view.text.toString()))
            true
        }
        // Each list the view model publishes is handed to a new PagedDataLoader, launched in the
        // activity's lifecycle scope.
        viewModel.resourceList.observe(this) {
            lifecycleScope.launch { PagedDataLoader(SearchActivityHolder(this@SearchActivitykoss), it).load() }
        }
        lifecycleScope.launch { RefreshStateCollector(this@SearchActivitykoss).collectRefreshState() }
        viewModel.uiState.observe(this, SearchResultObserver(this))
    }

    class SearchResultAdapter(private val urlWrapper: BaseUrlWrapper, private val onClick: (RawResourceDto) -> Unit) :
        PagingDataAdapter<RawResourceDto, ResourceHolder>(object : DiffUtil.ItemCallback<RawResourceDto>() {
            /**
             * Rows are matched by id and redrawn when the data objects are no longer equal.
             */
            override fun areItemsTheSame(oldItem: RawResourceDto, newItem: RawResourceDto) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RawResourceDto, newItem: RawResourceDto) = oldItem == newItem
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ResourceHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false))

        override fun onBindViewHolder(holder: ResourceHolder, position: Int) {
            // getItem returns null for a placeholder, and such a row is left unbound.
            getItem(position)?.let { holder.bind(it, urlWrapper, onClick) }
        }
    }

    /**
     * Static accessors let helper classes reach the private adapter and ads manager.
     */
    companion object {
        @JvmStatic
        fun getViewModel(activity: SearchActivitykoss) = activity.viewModel

        @JvmStatic
        fun getPagingAdapter(activity: SearchActivitykoss) = activity.pagingAdapter

        @JvmStatic
        fun getAdsManager(activity: SearchActivitykoss) = activity.adsManager
    }
}

class SearchActivityHolder(val activity: SearchActivitykoss)
