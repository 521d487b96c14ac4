/*
 * Holds a fact's text with an integer length, compared by value as a data class.
 */
package com.ralvevik.revamp2022.model

data class FactItem(
    val fact: String,
    val length: Int
)
