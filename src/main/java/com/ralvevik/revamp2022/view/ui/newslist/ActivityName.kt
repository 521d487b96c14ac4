/*
 * Wraps a name string and logs it whenever an instance is built.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import timber.log.Timber

data class ActivityName(val name: String) {
  init {
    Timber.d("-127, : Hello==%s", name)
  }
}
