/*
 * Holds the state behind a resource screen: the selected and loaded resource, its properties, a
 * search query and list, and one-shot UI states. Events enter through postEvent and run in
 * viewModelScope. Open requests end in dispatchState, which wraps the state in a SingleEvent and
 * posts it to uiState. openInGame builds a view intent for the game's package, handing over a
 * cached file through FileProvider, or shows a dialog and a toast when no such intent exists.
 */
package com.quasavel.ramadhanmodformcpe.viewmodel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.apikoss.BaseUrlWrapper
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.model.ResourceProperties
import com.quasavel.ramadhanmodformcpe.repository.DataRepository
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences
import com.quasavel.ramadhanmodformcpe.util.FileProviderConfig
import com.quasavel.ramadhanmodformcpe.util.SingleEvent
import com.quasavel.ramadhanmodformcpe.util.download.DownloadDirectory
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.getClassTag
import kotlinx.coroutines.launch
import java.io.File

class ResourceViewModel(
    private val appPreference: ConfigPreferences,
    val baseUrlWrapper: BaseUrlWrapper,
    val downloader: DownloadDirectory,
    val dataRepository: DataRepository,
    val fileUtils: FileProviderConfig,
) : ViewModel() {

    /**
     * Set by CacheResourceEvent; when non-null it takes priority over resource.value for
     * OpenRequestEvent.
     */
    var selectedResource: Resource? = null
    var resourceDetail: LiveData<ResourceProperties>? = null

    val mutableResource = MutableLiveData<Resource>()
    val resource: LiveData<Resource> = mutableResource
    /**
     * Must only be read after resourceDetail is assigned; otherwise the !! throws
     * NullPointerException.
     */
    val resourceProperties: LiveData<ResourceProperties> get() = resourceDetail!!

    /**
     * Each state is wrapped in a new SingleEvent before it is posted; see handleState.
     */
    val _uiState = MutableLiveData<SingleEvent<ResourceState>>()
    val uiState: LiveData<SingleEvent<ResourceState>> = _uiState

    var searchQuery = ""
    /**
     * Pages hold 10 items, including the first load; the next page is requested when 2 items
     * remain, and no placeholders are shown.
     */
    val pagingConfig = PagingConfig(
        pageSize = 10,
        prefetchDistance = 2,
        enablePlaceholders = false,
        initialLoadSize = 10
    )

    val mutableResourceList = MutableLiveData<List<RawResourceDto>>()
    val resourceList: LiveData<List<RawResourceDto>> = mutableResourceList


    fun logItemClick() = viewModelScope.launch {
        // Increments a stored counter: a stored 4 becomes 5, and a missing key starts from 0 and
        // gives 1. commit writes synchronously, before the log line runs.
        val clickCount = appPreference.prefs.getInt("CLICK_COUNT", 0) + 1
        appPreference.editor.putInt("CLICK_COUNT", clickCount).commit()
        Log.d(getClassTag(appPreference), "click count: $clickCount")
    }

    fun postEvent(resourceEvent: ResourceEvent) = viewModelScope.launch {
        when (resourceEvent) {

            is ResourceEvent.CacheResourceEvent -> {
                selectedResource = resourceEvent.resource
            }

            is ResourceEvent.DownloadRequestEvent -> {
                // Without a loaded resource the event is dropped and nothing is marked.
                val resource = resource.value ?: return@launch
                dataRepository.setDownloaded(resource.id, true)
            }

            is ResourceEvent.OpenRequestEvent -> {
                // The !! throws if there is neither a selected nor a loaded resource.
                val resource = selectedResource ?: resource.value!!
                dispatchState(ResourceState.OpenCachedResourceState(resource))
            }

            is ResourceEvent.SubmitSearchQuery -> {
                SubmitSearchQueryCoroutine(this@ResourceViewModel, resourceEvent.query.orEmpty())()
            }
        }
    }

    private fun performSearch(query: String?) = viewModelScope.launch {
        searchQuery = query.orEmpty()
    }

    fun dispatchState(state: ResourceState) = viewModelScope.launch {
        handleState(state)
    }

    private suspend fun handleState(state: ResourceState) {
        // Assigning value needs the main thread; viewModelScope dispatches on main, so this runs
        // there.
        _uiState.value = SingleEvent(state)
    }

    fun setState(state: ResourceState) = SetStateRoutine(this, state)()

    fun loadResource(resource: Resource) = LoadResourceRoutine(this, resource)()

    fun installResource(resource: Resource) = InstallResourceRoutine(this, resource)()

    /**
     * Searches again with the last query.
     */
    fun refresh() = postEvent(ResourceEvent.SubmitSearchQuery(searchQuery))

    /**
     * The resource's name and where to get the app, for the share sheet.
     */
    fun shareableText(context: Context) =
        context.getString(R.string.share_text, resource.value?.name, context.packageName)

    /**
     * When withoutData is false the first file of the resource must already exist under
     * externalCacheDir/name, or getUriForFile throws; when true the game is started without data.
     */
    fun openInGame(context: Context, resource: Resource, withoutData: Boolean) {
        // Only files that Minecraft can import directly are handed over as a content Uri
        val outputFileUri: Uri? = if (!withoutData) {
            // Throws when the resource has no files.
            File(fileUtils.context.externalCacheDir, "${resource.name}/${resource.files[0]}").let { outputFile ->
                FileProvider.getUriForFile(fileUtils.context, fileUtils.authority, outputFile)
            }
        } else {
            // With no data, the intent only launches the game.
            null
        }

        // Null when the game's package is not installed or has no launcher activity, which sends
        // control to the dialog branch.
        val mcpeIntent: Intent? = context.packageManager
            .getLaunchIntentForPackage("com.mojang.minecraftpe")?.apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Lets the game read the FileProvider Uri without holding its own permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(outputFileUri, "application/zip")
            }

        if (mcpeIntent != null) {
            context.startActivity(mcpeIntent)
        } else {
            AlertDialog.Builder(context).apply {
                setIcon(R.drawable.ic_baseline_add_to_home_screen_24)
                setTitle(R.string.builder_title)
                setMessage(R.string.builder_message)
                // Not cancelable, so only the close button dismisses it.
                setCancelable(false)
                setNegativeButton("close", CloseDialogListener)
                show()
            }

            val message = context.getString(R.string.no_mcpe_installed)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.TOP, 0, 0)
                show()
            }
        }
    }


    /**
     * Inputs to postEvent; the when there handles all four cases, so it stays exhaustive.
     */
    sealed class ResourceEvent {
        object DownloadRequestEvent : ResourceEvent()
        object OpenRequestEvent : ResourceEvent()
        data class CacheResourceEvent(val resource: Resource?) : ResourceEvent()
        data class SubmitSearchQuery(val query: String?) : ResourceEvent()
    }

    /**
     * Outputs posted to uiState; only OpenCachedResourceState is dispatched in this class.
     */
    sealed class ResourceState {
        data class OpenCachedResourceState(@JvmField val resource: Resource) : ResourceState()
        data class DownloadState(val id: Long?) : ResourceState()
    }

    /**
     * The button does nothing itself; AlertDialog dismisses the dialog after a button click.
     */
    internal object CloseDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            // no-op
        }
    }
}
