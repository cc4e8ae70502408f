/*
 * A paged adapter for a tab that turns each ResourceListItem into one of three views: a resource
 * row, a native ad card, or a progress bar. Resource rows are bound to their dto and the click
 * action. An ad card is filled once, when its holder is created, through the ads manager and the
 * owning activity. ResourceHolder is also used by the search screen's adapter with the same row
 * layout.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.apikoss.BaseUrlWrapper
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdBinding
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.visibilityOf
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.viewholder.ResourceListItem

/**
 * The rows of a tab: resources, and a native ad in each separator slot.
 */
class ResourceAdapter(
    private val context: Context?,
    private val adsManager: AdsManager,
    private val urlWrapper: BaseUrlWrapper,
    private val itemClickAction: (RawResourceDto) -> Unit
) : PagingDataAdapter<ResourceListItem, RecyclerView.ViewHolder>(DIFF) {

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    /**
     * Type codes are 0 for a resource, 1 for EmptyItem (an ad slot), and 2 for anything else,
     * including a null placeholder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ResourceListItem.ResourceItem -> 0
        ResourceListItem.EmptyItem -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ResourceHolder(inflater.inflate(R.layout.item_resource, parent, false))
            1 -> {
                // The ad loads only when the holder is created, so a recycled card keeps its ad.
                // context is cast to Activity, so the adapter has to be built with its activity.
                val card = inflater.inflate(R.layout.item_native_ad, parent, false) as CardView
                adsManager.loadNative(
                    card, NativeAdMediumBinding.inflate(inflater, card, false), NativeAdBinding.inflate(inflater),
                    context as Activity
                )
                object : RecyclerView.ViewHolder(card) {}
            }
            else -> object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only resource rows need binding; ad and progress holders stay as they were created.
        val item = getItem(position) as? ResourceListItem.ResourceItem ?: return
        (holder as ResourceHolder).bind(item.dto, urlWrapper, itemClickAction)
    }

    /**
     * A resource row: its first image, its name, and the lock mark while it is rewarded and locked.
     */
    class ResourceHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.image)
        private val name: TextView = view.findViewById(R.id.name)
        private val lock: View = view.findViewById(R.id.lock)

        fun bind(dto: RawResourceDto, urlWrapper: BaseUrlWrapper, onClick: (RawResourceDto) -> Unit) {
            name.text = dto.name
            // The lock mark shows only for a rewarded item that is not yet unlocked.
            lock.visibility = visibilityOf(dto.rewarded && !dto.unlocked)
            // Only the first image name is used; with no images, no load starts.
            dto.images.firstOrNull()?.let {
                Glide.with(image).load("${urlWrapper.baseUrl}storage/upload/images/$it").centerCrop().into(image)
            }
            // The listener is replaced on every bind, so a recycled row calls back with its
            // current dto.
            itemView.setOnClickListener { onClick(dto) }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ResourceListItem>() {
            // Two items match when they are the same object, such as the single EmptyItem value,
            // or when both are resource items with equal dto ids.
            override fun areItemsTheSame(oldItem: ResourceListItem, newItem: ResourceListItem) =
                oldItem === newItem || oldItem is ResourceListItem.ResourceItem &&
                    newItem is ResourceListItem.ResourceItem && oldItem.dto.id == newItem.dto.id

            override fun areContentsTheSame(oldItem: ResourceListItem, newItem: ResourceListItem) = oldItem == newItem
        }
    }
}
