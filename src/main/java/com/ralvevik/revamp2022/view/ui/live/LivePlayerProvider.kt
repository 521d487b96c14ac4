/*
 * Host contract for a live player that supplies its channel, a context and picture-in-picture
 * entry. By default, requirePictureMode enters picture mode and ignores fromUser. showUserDialog
 * asks the user to grant permission to draw over other apps.
 */
package com.ralvevik.revamp2022.view.ui.live

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ralvolin.newsapp.R
import timber.log.Timber

interface LivePlayerProvider {

    val channelId: String

    fun requireContext(): Context

    fun enterPictureMode()

    fun requirePictureMode(fromUser: Boolean) {
        enterPictureMode()
    }

    fun showUserDialog() {

        // requireContext is called again in the click handler, so the host must still have a
        // context when OK is tapped.
        val builder =  AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.permission_request)
        builder.setMessage(R.string.always_top_statment)
        builder.setPositiveButton(
            R.string.ok
        ) { dialog: DialogInterface?, which: Int ->
            Timber.d("showUserDialog: %s", 22222)
            // The package: URI opens this app's own overlay permission page instead of the full
            // app list.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            requireContext().startActivity(intent)
        }
        // With a null listener, Cancel only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }
}
