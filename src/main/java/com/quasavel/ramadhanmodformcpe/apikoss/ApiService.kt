/*
 * Retrofit turns each suspend method into an HTTP GET against the base URL, and Gson decodes the
 * JSON body into the return type. getApp looks the app up by a string id. Its numeric id is then
 * the apkId for the config, ad rule and ad list calls. Resources are paged by category, page and
 * per_page, or searched by q.
 */
package com.quasavel.ramadhanmodformcpe.apikoss

import com.quasavel.ramadhanmodformcpe.model.AdModel
import com.quasavel.ramadhanmodformcpe.model.AdRule
import com.quasavel.ramadhanmodformcpe.model.ApkModel
import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.model.TabConfig
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The content server's API.
 */
interface ApiService {
    /**
     * A non-2xx reply makes any of these suspend calls throw HttpException, and a network failure
     * throws IOException.
     */
    @GET("api/apps/{appId}")
    suspend fun getApp(@Path("appId") appId: String): ApkModel

    @GET("api/apps/{apkId}/config")
    suspend fun getConfig(@Path("apkId") apkId: Int): TabConfig

    @GET("api/apps/{apkId}/ad-rule")
    suspend fun getAdRule(@Path("apkId") apkId: Int): AdRule

    @GET("api/apps/{apkId}/ads")
    suspend fun getAdModels(@Path("apkId") apkId: Int): List<AdModel>

    @GET("api/resources")
    suspend fun getResources(
        @Query("category") category: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<Resource>

    @GET("api/resources/search")
    suspend fun searchResources(@Query("q") query: String): List<Resource>
}
