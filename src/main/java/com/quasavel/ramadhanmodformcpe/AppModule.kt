/*
 * Declares the Koin graph: one shared instance of each service, and a view model per owner. The
 * base_url string feeds BaseUrlWrapper, which in turn feeds the Retrofit ApiService. The Room
 * database yields the AdDao. DataRepository takes the context, ApiService, CacheDatabase and both
 * preference stores. AdsManager takes the application, the context and seven more values resolved
 * by type. Koin builds each single on its first get, so the order of declarations does not matter.
 */
package com.quasavel.ramadhanmodformcpe

import androidx.room.Room
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.adskoss.AdsManager
import com.quasavel.ramadhanmodformcpe.adskoss.ApplovinMaxAdsHelper
import com.quasavel.ramadhanmodformcpe.adskoss.FanAdsHelper
import com.quasavel.ramadhanmodformcpe.adskoss.IronSourceAdsHelper
import com.quasavel.ramadhanmodformcpe.adskoss.StartAppAdsHelper
import com.quasavel.ramadhanmodformcpe.adskoss.UnityAdsHelper
import com.quasavel.ramadhanmodformcpe.apikoss.ApiService
import com.quasavel.ramadhanmodformcpe.apikoss.BaseUrlWrapper
import com.quasavel.ramadhanmodformcpe.database.CacheDatabase
import com.quasavel.ramadhanmodformcpe.repository.DataRepository
import com.quasavel.ramadhanmodformcpe.repository.PagePreferences
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences
import com.quasavel.ramadhanmodformcpe.util.FileProviderConfig
import com.quasavel.ramadhanmodformcpe.util.download.DownloadDirectory
import com.quasavel.ramadhanmodformcpe.viewmodel.ConfigViewModel
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every injected class and view model. The content server's URL is the base_url setting.
 */
val appModule = module {
    single { BaseUrlWrapper(androidContext().getString(R.string.base_url)) }
    single {
        // Retrofit requires the base URL to end in a slash and throws IllegalArgumentException
        // otherwise. Relative paths in ApiService such as api/apps/{appId} are resolved against
        // it.
        Retrofit.Builder().baseUrl(get<BaseUrlWrapper>().baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
    }
    // Being a single, this one database instance holds the tabSources set that the repository's
    // lookups add to and remove from.
    single { Room.databaseBuilder(androidContext(), CacheDatabase::class.java, "cache.db").build() }
    // Takes the DAO from the shared database instead of opening a second one.
    single { get<CacheDatabase>().adDao() }
    single { ConfigPreferences(androidContext()) }
    single { PagePreferences(androidContext()) }
    single { DataRepository(androidContext(), get(), get(), get(), get()) }
    single { DownloadDirectory(androidContext()) }
    single { FileProviderConfig(androidContext()) }
    single { FanAdsHelper(androidContext()) }
    single { UnityAdsHelper(androidContext()) }
    single { ApplovinMaxAdsHelper(androidContext()) }
    single { IronSourceAdsHelper(androidContext()) }
    single { StartAppAdsHelper(androidContext()) }
    single { AdsManager(androidApplication(), androidContext(), get(), get(), get(), get(), get(), get(), get()) }
    // The five and two constructor arguments are resolved by type. Koin keeps each view model for
    // the activity or fragment that asks for it.
    viewModel { ResourceViewModel(get(), get(), get(), get(), get()) }
    viewModel { ConfigViewModel(get(), get()) }
}
