/*
 * Gson response whose channel items arrive under the JSON "data" key, next to metadata.
 */
package com.obmemex.ralvevik.model

import com.google.gson.annotations.SerializedName

data class LiveChannel(
		@SerializedName("data")
		val item: List<Data>,
		val meta: Meta
)
