/*
 * Exposes read-only LiveData for a watch dialog's current news and pager position, seeding the
 * position from saved state once when built.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.utils.EventManager
import javax.inject.Inject

class WatchDialogViewModel @Inject constructor(
    val application: Application,
    val eventManager: EventManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _currentNews = MutableLiveData<KRalveVik>()
    val currentNews: LiveData<KRalveVik> = _currentNews
    private val _viewPagerPosition = MutableLiveData<Int>()
    val viewPagerPosition: LiveData<Int> = _viewPagerPosition
    /**
     * Read anew on each access, defaulting to 0 when no position was saved.
     */
    val currentPosition: Int get() = savedStateHandle.get<Int>("com.obmemex.ralvevik.POSITION") ?: 0
    init {
        // Only set here, so later saved-state changes do not reach the LiveData.
        _viewPagerPosition.value = currentPosition
    }

    var firstTime = true
}
