/*
 * Creates view models by first looking up a constructor taking one Bundle and passing the stored
 * bundle, and falls back to the no-argument constructor when that lookup or call throws.
 */
package com.obmemex.ralvevik

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber

class ViewModelFactory(val bundle: Bundle) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.getConstructor(Bundle::class.java).newInstance(bundle)
        } catch (e: Exception) {
            Timber.d(e, "-182, create:%s", e.message)
            super.create(modelClass)
        }
    }
}
