/*
 * A process-wide singleton with one mutable field, whose clear logs each member found through
 * Kotlin reflection.
 */
package com.ralvevik.utils

import timber.log.Timber

object Session {
    var hello = "x"

    fun clear() {
        Session::class.members.forEach {
            Timber.d("clear: %s", it)
        }
    }
}
