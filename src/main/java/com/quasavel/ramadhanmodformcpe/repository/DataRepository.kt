package com.quasavel.ramadhanmodformcpe.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.quasavel.ramadhanmodformcpe.apikoss.ApiService
import com.quasavel.ramadhanmodformcpe.database.CacheDatabase
import com.quasavel.ramadhanmodformcpe.database.ResourceCacheDao
import com.quasavel.ramadhanmodformcpe.model.AdModel
import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.model.ResourceProperties
import com.quasavel.ramadhanmodformcpe.model.ResourceType
import com.quasavel.ramadhanmodformcpe.model.TabConfig
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.toResourceProperty
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The one source of the app's data: the content server, the Room cache and the stored config.
 */
class DataRepository(
    private val context: Context,
    val apiService: ApiService,
    val cacheDatabase: CacheDatabase,
    val configPreferences: ConfigPreferences,
    val pagePreferences: PagePreferences
) {
    /**
     * Wraps the DAO so every paging source from lookup is registered for explicit invalidation;
     * all other calls go straight to dao.
     */
    val resourceCache: ResourceCacheDao = cacheDatabase.resourceCache().let { dao ->
        object : ResourceCacheDao by dao {
            override fun lookup(type: String, appId: Int) = dao.lookup(type, appId).also { source ->
                cacheDatabase.tabSources += source
                // Removing each source once invalid keeps the set from growing with every reload.
                source.registerInvalidatedCallback { cacheDatabase.tabSources -= source }
            }
        }
    }

    /**
     * Loads this app's entry, tabs and ad rule from the server and stores them; without a
     * connection the stored config is used, and with none stored every resource type is a tab.
     */
    suspend fun getTabConfig(): TabConfig = withContext(Dispatchers.IO) {
        // All three requests finish before anything is written, so one failure leaves the whole
        // stored config as it was.
        try {
            val apk = apiService.getApp(context.packageName)
            val gson = Gson()
            // commit writes before returning, which is allowed here because this runs on the IO
            // dispatcher.
            configPreferences.editor.putInt("APK_ID", apk.id)
                .putString("APK_NAME", apk.name)
                .putString("APP_CONFIG", gson.toJson(apiService.getConfig(apk.id)))
                .putString("AD_RULE", gson.toJson(apiService.getAdRule(apk.id)))
                .commit()
        } catch (e: Exception) {
            Log.w("DataRepository", "config not loaded", e)
        }
        // The fallback lists every ResourceType name in declaration order.
        configPreferences.appConfig ?: TabConfig(ResourceType.values().map { it.name })
    }

    /**
     * The server's ad models for this app, kept in the AdDao; the kept ones when offline.
     */
    suspend fun getAllAdModel(): List<AdModel> = withContext(Dispatchers.IO) {
        try {
            // APK_ID is 0 until getTabConfig has stored one.
            apiService.getAdModels(configPreferences.prefs.getInt("APK_ID", 0))
                .also { cacheDatabase.adDao().insertAll(it) }
        } catch (e: Exception) {
            Log.w("DataRepository", "ad models not loaded", e)
            // On a first start without a connection, this is whatever the table holds, possibly an
            // empty list.
            cacheDatabase.adDao().getAll()
        }
    }

    suspend fun getAdModels() = getAllAdModel()

    fun getResourceProperties(id: Int): LiveData<ResourceProperties> = resourceCache.properties(id)

    /**
     * The stored state of a resource, or a fresh one when it has none.
     */
    suspend fun storedProperty(resource: Resource): ResourceProperties = withContext(Dispatchers.IO) {
        // A fresh state is returned but not stored.
        resourceCache.findProperties(resource.id) ?: toResourceProperty(resource)
    }

    suspend fun setDownloaded(id: Int, downloaded: Boolean) = withContext(Dispatchers.IO) {
        // Has no effect until the resource has a state row.
        resourceCache.setDownloaded(id, downloaded)
    }

    suspend fun setUnlocked(id: Int, unlocked: Boolean) = withContext(Dispatchers.IO) {
        resourceCache.setUnlocked(id, unlocked)
    }

    /**
     * Resources whose name matches the query; each gets a state row if it has none yet.
     */
    suspend fun searchResources(query: String): List<Resource> = withContext(Dispatchers.IO) {
        // Results get state rows only; they are not added to any tab's cache.
        apiService.searchResources(query)
            .also { found -> resourceCache.insertProperties(found.map { toResourceProperty(it) }) }
    }
}
