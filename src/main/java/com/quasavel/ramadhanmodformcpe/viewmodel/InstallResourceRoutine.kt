package com.quasavel.ramadhanmodformcpe.viewmodel

import com.quasavel.ramadhanmodformcpe.model.Resource
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.ARCHIVE_EXTENSIONS
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.MOD_EXTENSIONS
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.getFileExtension

/**
 * Starts a download for every file of the resource and dispatches each download id as state.
 * Resources whose extension is neither a mod nor an archive extension are downloaded as out files.
 */
class InstallResourceRoutine(
    private val viewModel: ResourceViewModel,
    private val resource: Resource
) {
    operator fun invoke() {
        resource.files.forEach {
            // The flag depends only on the resource, never on the current file, so all files of
            // one resource get the same value.
            val isOutFile =
                getFileExtension(resource) !in MOD_EXTENSIONS && getFileExtension(resource) !in ARCHIVE_EXTENSIONS
            val downloadId = viewModel.downloader.downloadFile(
                "${viewModel.baseUrlWrapper.baseUrl}storage/upload/files/$it",
                it,
                resource.name,
                isOutFile
            )
            // One download state is published per file, in file order; an empty file list
            // publishes nothing.
            viewModel.setState(ResourceViewModel.ResourceState.DownloadState(downloadId))
        }
    }
}
