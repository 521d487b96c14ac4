/*
 * Full-screen dialog fragment base. onCreate applies a fullscreen theme and onStart stretches the
 * window without dimming. onViewCreated fires the show listener, applies mode to the host activity
 * and hides system UI. onDestroyView restores portrait and system UI. The dismiss listener is
 * invoked and cleared by whichever of onDestroyView or onDismiss runs first, and this class always
 * passes it false. The listener setters return this for chaining, and show(activity) adds the
 * fragment under the tag "player".
 */
package com.ralvevik.revamp2022.view.ui.base

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.helpers.ScreenHelper
import timber.log.Timber

abstract class BaseDialogFragment (@LayoutRes contentLayoutId: Int): DialogFragment(contentLayoutId), DialogInterface2 {

    var title: String = ""
    /**
     * Orientation applied to the host activity while the view exists; open so subclasses can pick
     * another value, for example landscape.
     */
    open var mode: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR

    /**
     * Every call made in this class passes false.
     */
    var onDismissListener: ((fullscreenMode: Boolean) -> Unit)? = null
    var onShowListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullscreenDialogTheme
        )
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is available by onStart; matching the parent on both axes makes it
        // full screen, and clearing the dim flag leaves the activity behind unshaded.
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onShowListener?.invoke()

        activity?.apply {
            requestedOrientation = mode
            ScreenHelper.hideSystemUi(this)
        }

        Timber.d("onCreate: %s", parentFragment)
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView: %s", activity)
        activity?.apply {
            // Always reset to portrait, whatever orientation the activity had before mode was
            // applied.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenHelper.showSystemUi(this)
            Timber.d("onDestroyView: %s", requestedOrientation)
        }
        onDismissListener?.invoke(false)
        // Cleared so that a later onDismiss finds null and does not invoke it a second time.
        onDismissListener = null

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(false)
        onDismissListener = null
    }

    fun setOnShowListener(show: () -> Unit): BaseDialogFragment {
        this.onShowListener = show
        return this
    }

    fun setOnDismissListener(dismiss: (fullscreenMode: Boolean) -> Unit): BaseDialogFragment {
        this.onDismissListener = dismiss
        return this
    }

    /**
     * A null activity makes this a no-op; any exception from show is logged and swallowed, and the
     * fragment is returned in every case.
     */
    fun show(activity: FragmentActivity?) = apply {
        activity?.let {
            try {
                show(it.supportFragmentManager, "player")
            } catch (e: Exception) {
                Timber.d("show: %s", 1123)
            }
        }
    }
}
