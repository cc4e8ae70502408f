/*
 * A base for tab fragments that show paged resources of a type each subclass sets. The view model
 * is shared with the host activity. The adapter is built lazily from that view model, the injected
 * ads manager and a click action bound to this fragment. onCreate passes the repository's ad
 * models to the ads manager. onViewCreated attaches the adapter, links swipe-to-refresh to it,
 * shows its load states in the progress views, and opens the detail screen for a cached-resource
 * UI state. onViewCreated and onResume both may start the paging collector, and the job guard
 * keeps only one running.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.quasavel.addonsjavaedition.databinding.FragmentItemTabBinding
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.model.ResourceType
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.visibilityOf
import com.quasavel.ramadhanmodformcpe.viewkoss.DetailActivitykoss
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ResourceAdapter
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseTabFragment : Fragment() {

    abstract val resourceType: ResourceType

    /**
     * Scoped to the activity, so the tabs and the host share one instance and its UI state.
     */
    internal val viewModel: ResourceViewModel by sharedViewModel()

    private val adsManager: AdsManager by inject()

    private lateinit var binding: FragmentItemTabBinding

    /** The one paging collector, which runs until the fragment is destroyed. */
    private var collector: Job? = null

    /**
     * Lazy, so activity and viewModel are read only on first use in onViewCreated, after the
     * fragment is attached.
     */
    internal val adapter by lazy {
        ResourceAdapter(
            context = activity,
            adsManager = adsManager,
            urlWrapper = viewModel.baseUrlWrapper,
            itemClickAction = ItemClickAction(FragmentOwnerRef(this))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            adsManager.applyAdModels(viewModel.dataRepository.getAdModels())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentItemTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Starts the collector only when none is running, so the paging flow is submitted once.
        if (collector?.isActive != true) collector = lifecycleScope.launchWhenCreated {
            initRecyclerViewCollector()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init adapter
        adapter.attachTo(binding.rvItem)

        binding.swrItem.setOnRefreshListener {
            adapter.refresh()
        }

        // Same guard as in onResume: whichever runs first starts the collector, and the other sees
        // an active job and skips.
        if (collector?.isActive != true) collector = lifecycleScope.launchWhenCreated {
            initRecyclerViewCollector()
        }

        lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.swrItem.isRefreshing = loadStates.refresh is LoadState.Loading
                binding.pbAppend.visibility = visibilityOf(loadStates.append is LoadState.Loading)
            }
        }

        viewModel.uiState.observe(this) {
            // Only the cached-resource state opens the detail screen; any other or null state does
            // nothing.
            when (val state = it?.consume()) {
                is ResourceViewModel.ResourceState.OpenCachedResourceState -> startActivity(DetailActivitykoss.createIntent(requireContext(), state.resource))
                else -> {}
            }
        }
    }

    // Feeds the paged resources of this tab's type into the adapter
    private suspend fun initRecyclerViewCollector() {
        InitRecyclerViewCollector(this).run()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Lets outside helpers reach the private injected ads manager.
         */
        fun getAdsManager(fragment: BaseTabFragment) = fragment.adsManager
    }
}
