/*
 * Writes a message to the debug log under the MainActivity tag.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import android.util.Log

object LogCallback {
    fun log(message: String) {
        Log.d("MainActivity", message)
    }
}
