/*
 * Collects a flow only while a lifecycle owner is resumed, calling the callback for each value.
 */
package com.ralvevik.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<T>.resumed(owner: LifecycleOwner, onCollect: ((value: T) -> Unit)): Result<Job> {
    // runCatching wraps only the launch call, so errors from the flow surface inside the coroutine
    // rather than in the returned Result.
    return runCatching {
        owner.lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled when the owner leaves the
            // resumed state.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                this@resumed.catch {
                    throw it
                }.collect(onCollect)
            }
        }
    }
}
