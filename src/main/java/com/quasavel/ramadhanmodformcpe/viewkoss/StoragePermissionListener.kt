/*
 * Answers the detail screen's storage permission request. A grant posts an open request to its
 * view model, and a denial shows the copy button again. When a rationale would be shown, the
 * request simply continues so the system prompt appears.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import android.view.View
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel

/**
 * Starts the download once storage may be written; a refusal brings the copy button back.
 */
class StoragePermissionListener(private val activity: DetailActivitykoss) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        activity.viewModel.postEvent(ResourceViewModel.ResourceEvent.OpenRequestEvent)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        activity.binding.copy.visibility = View.VISIBLE
    }

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
        // No rationale is shown; the request is simply continued.
        token?.continuePermissionRequest()
    }
}
