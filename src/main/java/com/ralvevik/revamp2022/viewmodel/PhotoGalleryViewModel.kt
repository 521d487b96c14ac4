/*
 * Reads the gallery's share URL, title, images and start position from saved state once, using
 * empty values or 0 for missing keys, and turns the images into gallery list items.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhotoGalleryViewModel @Inject constructor(stateHandle: SavedStateHandle) : ViewModel() {

    val shareUrl = stateHandle.get<String>("url") ?: ""
    val newsTitle = stateHandle.get<String>("com.obmemex.ralvevik.TITLE") ?: ""
    val imageList = stateHandle.get<List<KImage>>("com.obmemex.ralvevik.NEWSLIST") ?: listOf()
    val position = stateHandle.get<Int>("com.obmemex.ralvevik.POSITION") ?: 0

    /**
     * Rebuilt on every read: each image's URL becomes the item text and its caption the item data.
     */
    val listItems: List<ListItem.Text>
        get(){
            return imageList.map {
                ListItem.Text(
                    viewItem = ViewType.PhotoGallery,
                    text = it.imageUrl,
                    data = it.caption
                )
            }
        }

    /**
     * Returns null for any index outside the list, and for every index when the list is empty.
     */
    fun getCaption(position: Int) : String? {
        return imageList.getOrNull(position)?.caption
    }
}
