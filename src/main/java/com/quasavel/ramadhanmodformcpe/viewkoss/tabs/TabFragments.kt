/*
 * One tab fragment per resource type; each only sets the ResourceType its BaseTabFragment works
 * with.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.tabs

import com.quasavel.ramadhanmodformcpe.model.ResourceType

class MapsFragment : BaseTabFragment() {
    override val resourceType = ResourceType.Maps
}

class AddOnsFragment : BaseTabFragment() {
    override val resourceType = ResourceType.AddOns
}

class SkinsFragment : BaseTabFragment() {
    override val resourceType = ResourceType.Skins
}

class TexturesFragment : BaseTabFragment() {
    override val resourceType = ResourceType.Textures
}
