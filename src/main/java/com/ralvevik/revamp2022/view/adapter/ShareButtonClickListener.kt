/*
 * Receives the text tied to a share button click.
 */
package com.ralvevik.revamp2022.view.adapter

interface ShareButtonClickListener {
    fun onButtonClick(text: String)
}
