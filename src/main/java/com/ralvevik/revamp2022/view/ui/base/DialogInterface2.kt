/*
 * Contract for anything that can be dismissed, such as BaseDialogFragment.
 */
package com.ralvevik.revamp2022.view.ui.base

interface DialogInterface2 {

    fun dismiss()
}
