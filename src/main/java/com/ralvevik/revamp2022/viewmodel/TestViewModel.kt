/*
 * Fetches the live URL for a fixed channel id and only writes the result to the debug log; nothing
 * is stored or exposed to the UI.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvevik.data.repository.LiveRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TestViewModel @Inject constructor(
    private val liveRepository: LiveRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    fun loadData() {
        viewModelScope.launch {
            // The call runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            val channelList = liveRepository.getLiveURL("332")
            Timber.d("loadData: %s", channelList)
        }
    }
}
