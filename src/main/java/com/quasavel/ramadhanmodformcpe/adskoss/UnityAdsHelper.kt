package com.quasavel.ramadhanmodformcpe.adskoss

import android.content.Context
import com.quasavel.ramadhanmodformcpe.model.AdModel

/**
 * Holds only the Unity ad configuration; the context is not kept.
 */
class UnityAdsHelper(context: Context) {
    /**
     * Null until the Unity configuration is set on this shared instance.
     */
    var adModel: AdModel? = null
}
