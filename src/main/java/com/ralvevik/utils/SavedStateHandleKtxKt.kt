/*
 * Typed accessors over a SavedStateHandle's arguments. The enum-valued keys are matched by
 * constant name and fall back to a default when absent, unknown or unreadable. The id getters
 * return the raw string or null.
 */
package com.ralvevik.utils

import androidx.lifecycle.SavedStateHandle
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import timber.log.Timber

val SavedStateHandle.refer: Reference
    get() = try {
        // A non-String value stored under the key throws here and is logged by the catch below.
        val name = get<String>("refer")
        // Matching is by exact enum name, so null or any unknown text gives Reference.DEFAULT.
        Reference.entries.find { it.name == name } ?: Reference.DEFAULT
    } catch (e: Exception) {
        Timber.e(e, "refer, %s", e.message)
        Reference.DEFAULT
    }

val SavedStateHandle.category: Category
    get() = try {
        val name = get<String>("com.obmemex.ralvevik.CATEGORY")
        Category.entries.find { it.name == name } ?: Category.NEWS_LOCAL
    } catch (e: Exception) {
        Timber.e(e, "refer, %s", e.message)
        Category.NEWS_LOCAL
    }

fun SavedStateHandle.isFromPush(): Boolean = refer == Reference.PUSH
val SavedStateHandle.pushTitle: String? get() = get<String>("pushTitle")
/**
 * Encodes the push origin as the flag string "1" or "0".
 */
val SavedStateHandle.fromPush: String get() = if (refer == Reference.PUSH) "1" else "0"

val SavedStateHandle.taskId: String? get() = get<String>("taskId")
val SavedStateHandle.pageId: String? get() = get<String>("com.obmemex.ralvevik.PAGE_ID")
val SavedStateHandle.newsId: String? get() = get<String>("newsId")
