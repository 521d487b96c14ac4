/*
 * Declares one check, canBack, that implementing screens answer with a Boolean.
 */
package com.ralvevik.revamp2022.view.ui

interface ExitConfirmable {
    fun canBack(): Boolean
}
