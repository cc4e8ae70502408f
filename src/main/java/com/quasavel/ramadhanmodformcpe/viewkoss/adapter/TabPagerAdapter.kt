/*
 * Builds the main screen's tabs from the config's list of names. Only names equal to a
 * ResourceType constant are kept, in config order. Each page is that type's fragment, titled with
 * the type name.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quasavel.ramadhanmodformcpe.model.ResourceType
import com.quasavel.ramadhanmodformcpe.model.TabConfig
import com.quasavel.ramadhanmodformcpe.viewkoss.tabs.AddOnsFragment
import com.quasavel.ramadhanmodformcpe.viewkoss.tabs.MapsFragment
import com.quasavel.ramadhanmodformcpe.viewkoss.tabs.SkinsFragment
import com.quasavel.ramadhanmodformcpe.viewkoss.tabs.TexturesFragment

/**
 * One tab per ResourceType named in the config, in its order; unknown names are skipped.
 */
class TabPagerAdapter(fm: FragmentManager, config: TabConfig) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The match is exact and case-sensitive: a config of Maps, skins, Skins gives two tabs, Maps
     * and Skins.
     */
    private val types = config.tabs.mapNotNull { name -> ResourceType.values().find { it.name == name } }

    override fun getCount() = types.size

    /**
     * The when covers every ResourceType, so each kept type has a fragment.
     */
    override fun getItem(position: Int): Fragment = when (types[position]) {
        ResourceType.Maps -> MapsFragment()
        ResourceType.AddOns -> AddOnsFragment()
        ResourceType.Skins -> SkinsFragment()
        ResourceType.Textures -> TexturesFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = types[position].name
}
