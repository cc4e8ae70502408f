package com.quasavel.ramadhanmodformcpe.viewmodel

import android.content.Context
import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.ARCHIVE_EXTENSIONS
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.MOD_EXTENSIONS
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.getFileExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ResourceViewModel.openResourceCoroutine(context: Context, resource: Resource) {
    val fileExtension = getFileExtension(resource)
    // Mod files open directly with a content Uri; other types are prepared on the IO dispatcher
    // first, and the game starts once that is done.
    if (MOD_EXTENSIONS.contains(fileExtension)) openInGame(context, resource, false)
    else when (fileExtension) {
        in ARCHIVE_EXTENSIONS -> CoroutineScope(Dispatchers.IO).launch {
            fileUtils.prepareArchiveFile(resource)
        }

        else -> CoroutineScope(Dispatchers.IO).launch {
            fileUtils.prepareCacheFile(resource)
        }
    }.also { it.join(); openInGame(context, resource, true) }
}
