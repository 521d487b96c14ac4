/*
 * Declares an empty FrameLayout subclass that can be inflated from XML.
 */
package com.ralvevik.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CustomViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
     FrameLayout(context,attrs)
