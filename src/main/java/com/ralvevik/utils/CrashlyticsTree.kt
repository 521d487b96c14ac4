/*
 * Timber tree that appends the caller's file and line to each message, sends entries tagged
 * Crashlytics to Firebase Crashlytics, and then logs every entry through DebugTree.
 */
package com.ralvevik.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree(
    val firebaseCrashlytics: FirebaseCrashlytics
) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val stackTrace = Throwable().stackTrace

        // Takes the frame five levels up the stack; if the stack is shorter, lineNumber stays -1
        // and the message is left as it is.
        val element = stackTrace.getOrNull(5)
        val lineNumber = element?.lineNumber ?: -1
        val fileName = element?.let { it.fileName ?: "unknown" } ?: ""
        val msg = if (lineNumber != -1) {
            "$message, ($fileName:$lineNumber)"
        } else {
            message
        }

        if (tag == "Crashlytics") {
            if (t != null) {
                firebaseCrashlytics.recordException(t)
            } else {
                firebaseCrashlytics.log(msg)
            }
        }

        super.log(priority, tag, msg, t)
    }
}
