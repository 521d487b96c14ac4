/*
 * Lets a component ask its implementer to show a toast message.
 */
package com.ralvevik.revamp2022.view.adapter

interface ToastMessageProvider {
    fun toast(message: String)
}
