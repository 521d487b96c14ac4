/*
 * Reads saved-state values by key as String or Int, returning null for absent keys, and on
 * creation logs each stored key with its value at warning level.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SharedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    init {
        savedStateHandle.keys().forEach { k ->
            Timber.w("savedStateHandle: %s=>%s", k, savedStateHandle.get<Any>(k))
        }
    }

    fun getString(key: String): String? {
        return savedStateHandle[key]
    }

    fun getInt(key: String): Int? {
        return savedStateHandle[key]
    }
}
