/*
 * Builds ListItemPagingSource instances, either with a caller-given test for a next page or with
 * one that expects more whenever a page holds exactly 20 items.
 */
@file:JvmName("NewsPagingSourceKt")

package com.ralvevik.revamp2022.view.ui.newslist

import com.ralvevik.revamp2022.view.adapter.ListItem

fun listPagingSource(fetchItems: suspend (page: Int) -> List<ListItem>, isItemValid: (pos: Int, size: Int) -> Boolean) =
    ListItemPagingSource({ page -> fetchItems(page) }, { start, size -> isItemValid(start, size) })


fun listPagingSource(fetchItems: suspend (page: Int) -> List<ListItem>) =
     ListItemPagingSource({ page -> fetchItems(page) }, { _, size -> size == 20 })
