/*
 * Adds two ViewModel helpers: one sets a ViewModel that is also a click listener on each given
 * view, and one backs a property with a private MutableLiveData.
 */
package com.ralvevik.utils

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T: ViewModel> T.bindViewClick(vararg views : View)
        where T : View.OnClickListener{
    views.forEach {view->
        view.setOnClickListener(this@bindViewClick)
    }
}
fun <T : Any> ViewModel.liveData(): ReadWriteProperty<Any?, T> =  object : ReadWriteProperty<Any?, T> {
    private val mutableLiveData = MutableLiveData<T>()
    val liveData: LiveData<T> = mutableLiveData

    // Reading the property before any value is set throws IllegalStateException with the property
    // name.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = mutableLiveData.value ?: error("${property.name} is not initialized")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        (if (mutableLiveData.value != value) value else null)?.let {
            mutableLiveData.value = it
        }
    }
}
