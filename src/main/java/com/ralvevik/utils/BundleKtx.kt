package com.ralvevik.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * getParcelable with the class-checked form from API 33 and the older untyped form before it.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else @Suppress("DEPRECATION") getParcelable(key)
