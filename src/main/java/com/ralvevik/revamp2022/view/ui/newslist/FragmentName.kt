/*
 * Data holder that logs its name each time it is constructed.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import timber.log.Timber

data class FragmentName(val name:String) {
    init {
        Timber.d("-127, : Hello==%s", name)
    }
}
