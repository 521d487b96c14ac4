/*
 * A dismissable component that also controls its toolbar title and visibility.
 */
package com.ralvevik.revamp2022.view.ui.base

interface DialogInterface3: DialogInterface2 {

    fun setToolbarTitle(title: String)

    fun setToolbarVisibility(visible: Boolean)
}
