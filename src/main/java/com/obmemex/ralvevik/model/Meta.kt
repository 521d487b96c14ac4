/*
 * Response metadata with a creation date string, a method name and a status code.
 */
package com.obmemex.ralvevik.model

data class Meta(
		val createDate: String,
		val method: String,
		val status: Int
)
