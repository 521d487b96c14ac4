/*
 * List helpers that rebuild a list with separator items inserted among the elements. Each maps
 * every element to a short list and flattens the result, so the output keeps the input order.
 */
package com.ralvevik.utils

/**
 * Appends a separator directly after each item for which the predicate, given its neighbours,
 * returns true.
 */
fun <T : Any> List<T>.insertSeparators2(
    shouldInsertSeparator: (before: T?, item: T, after: T?) -> Boolean,
    separatorFactory: () -> T,
): List<T> {
    return mapIndexed { index, item ->
        val before = getOrNull(index - 1)
        val after = getOrNull(index + 1)
        if (shouldInsertSeparator(before, item, after)) {
            listOf(item, separatorFactory())
        } else {
            listOf(item)
        }
    }.flatten()
}

fun <T : Any> List<T>.insertSeparators3(separatorFactory: (before: T?, after: T?) -> T?): List<T> {
    return mapIndexed { index, item ->
        val before = getOrNull(index - 1)
        val after = getOrNull(index + 1)
        // Although the factory is declared as (before, after), it receives the previous item and
        // the current one, and a non-null result goes before the current item.
        val newItem = separatorFactory(before, item)
        if (newItem != null) {
            listOf(newItem, item)
        } else {
            listOf(item)
        }
    }.flatten()
}

/**
 * Works like insertSeparators3, but the last item also gets a trailing separator from
 * factory(item, null). For [a, b], the factory calls are (null, a), (a, b) and (b, null).
 */
fun <T : Any> List<T>.insertSeparators(separatorFactory: (before: T?, after: T?) -> T?): List<T> {
    return mapIndexed { index, item ->
        val before = getOrNull(index - 1)
        val after = getOrNull(index + 1)
        val newItem = separatorFactory(before, item)
        if (after == null) { // the last item, then the separator after it
            listOfNotNull(newItem, item, separatorFactory(item, null))
        } else if (newItem != null) {
            listOf(newItem, item)
        } else {
            listOf(item)
        }
    }.flatten()
}
