/*
 * A pager with one fragment for each name in images; each fragment gets the full URL under
 * storage/upload/images on the current base URL.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quasavel.ramadhanmodformcpe.apikoss.BaseUrlWrapper
import com.quasavel.ramadhanmodformcpe.viewkoss.ResourceImageFragment

/**
 * One page per image name of the resource, loaded from the content server.
 */
class ImagePagerAdapter(private val baseUrlWrapper: BaseUrlWrapper, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @JvmField
    val images = mutableListOf<String>()

    override fun getCount() = images.size

    override fun getItem(position: Int): Fragment = ResourceImageFragment().apply {
        arguments = bundleOf("ARG_IMAGE" to "${baseUrlWrapper.baseUrl}storage/upload/images/${images[position]}")
    }

    /**
     * POSITION_NONE makes every page rebuild on notifyDataSetChanged, so a replaced images list
     * shows at once.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE
}
