/*
 * Immutable holder of five endpoint strings, each defaulting to empty.
 */
package com.ralvevik.revamp2022.model

data class EndPoint(
    val main: String = "",
    val service: String = "",
    val sports: String = "",
    val cp: String = "",
    val search: String = "",
)
