/*
 * Fragment helpers that bind work to the fragment's lifecycle or to its view lifecycle. They cover
 * a nullable property delegate, action bar and toolbar access through the host activity, menus,
 * activity results, LiveData and Flow observation, and dialogs passed on to Context extensions.
 * The helpers that use viewLifecycleOwner need the fragment's view to exist when they are called.
 */
package com.ralvevik.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The delegate watches the fragment's own lifecycle, not its view lifecycle, so the value stays
 * alive until the fragment is destroyed. Reading it before any set, or after ON_DESTROY, throws
 * from the !! in getValue.
 */
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T>, LifecycleObserver {
    private var binding: T? = null
    init {
        Timber.d("viewLifecycle: %s", 2222)
        lifecycle.addObserver(this)
    }

    // The delegate unregisters itself before it drops the value, so later lifecycle events no
    // longer reach it.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        binding = null
        Timber.d("onDestroy: %s", binding)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        Timber.d("getValue: %s", binding)
        return binding!!
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        binding = value
        Timber.d("setValue: %s", value)
    }
}

fun Fragment.setSupportActionBar(toolbar: Toolbar?, block: (ActionBar?.() -> Unit)? = null) {
    // When the host is not an AppCompatActivity, nothing is set and block is never invoked.
    val activity = (this.activity as? AppCompatActivity) ?: return
    activity.setSupportActionBar(toolbar)
    block?.invoke(activity.supportActionBar)
    Timber.d("setSupportActionBar : %s", toolbar)
}

fun Fragment.getSupportActionBar(): ActionBar? {
    val activity = (this.activity as? AppCompatActivity) ?: return null
    return activity.supportActionBar
}

fun Fragment.getActionBarIsVisible(): Boolean {
    val supportActionBar = getSupportActionBar()
    // With no action bar available, this reports false rather than null.
    return supportActionBar?.isShowing ?: false
}

fun Fragment.setActionBarIsVisible(value: Boolean) {
    val supportActionBar = getSupportActionBar()
    if (value) {
        supportActionBar?.show()
    } else {
        supportActionBar?.hide()
    }
}

fun Fragment.addMenuProvider(
    menuRes: Int,
    onSelected: (itemId: Int) -> Boolean,
    onCreate: Menu.() -> Unit = {}
) {
    val menuHost: MenuHost = requireActivity()
    // Passing viewLifecycleOwner removes the provider when the view is destroyed, so a new view
    // adds a fresh provider and copies do not pile up.
    menuHost.addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(menuRes, menu)
            onCreate(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return onSelected(menuItem.itemId)
        }
    }, viewLifecycleOwner)
}

inline fun Fragment.registerResultLauncher(
    crossinline block: (isSuccess: Boolean, data: Bundle) -> Unit
): ActivityResultLauncher<Intent> {
    // Any result code other than RESULT_OK, cancel included, gives isSuccess false. Missing extras
    // become an empty Bundle, so block always gets a non-null Bundle.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val isSuccess = it.resultCode == Activity.RESULT_OK
        val data = it.data?.extras ?: bundleOf()
        block(isSuccess, data)
    }
}

fun Fragment.observeMultipleLiveData(
    vararg items: LiveData<out Any>,
    callback: (Any) -> Unit
) {

    // All sources share one callback, so it can tell them apart only by the value it receives.
    items.forEach {
        it.observe(viewLifecycleOwner, callback)
    }
}

fun Fragment.setTitle(title: String) {
    val activity = requireActivity()
    // Only FragmentContainerActivity hosts get a title. Any other host is ignored without notice.
    if (activity is FragmentContainerActivity) {
        activity.configureToolbar { toolbar, bar ->
            bar?.title = title
            toolbar.isVisible = true
            toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24)
            toolbar.setNavigationOnClickListener {
                // The activity is looked up at click time, so a click after the fragment has
                // detached does nothing.
                this@setTitle.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}

fun Fragment.setTitle(title: Int) = setTitle(getString(title))

fun <T> Fragment.collectFlowWhenResumed(flow: Flow<T>, onCollect: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops each time the view leaves RESUMED and starts again from a new collect
        // on the next resume.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect { onCollect(it) }
        }
    }
}

fun Fragment.showAudioTrackSelectionDialog(
    audioTracks: List<NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerAudioTrackInfo>,
    onTrackSelected: (NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerAudioTrackInfo) -> Unit
) {
    requireContext().showAudioTrackSelectionDialog(audioTracks, onTrackSelected)
}

fun Fragment.showSpeedDialog(
    current: String,
    onSpeedSelected: (Float) -> Unit
) {
    requireContext().showSpeedDialog(current, onSpeedSelected)
}

/**
 * Returns null when the view has not been created yet or when the id is not found.
 */
inline fun <reified T : View> Fragment.find(resId: Int): T? = view?.findViewById(resId)
