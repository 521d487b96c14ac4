package com.ralvevik.revamp2022.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import timber.log.Timber
import java.lang.reflect.Type

/**
 *
 * a custom UvIndex adapter that falls back to an empty UvIndex when the json is not an object or fails to parse
 *
 * */
class UvIndexAdapter : JsonDeserializer<UvIndex> {

	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?,
	): UvIndex {
		// Null, non-object JSON and parse failures all give an empty UvIndex instead of throwing.
		return if ((json != null) && json.isJsonObject) {
			kotlin.runCatching {
				// A fresh Gson has no adapter registered, so this deserializer is not entered
				// again.
				Gson().fromJson(json.toString(), UvIndex::class.java)
			}.onFailure {
				Timber.e(it, "UvIndexAdapter:deserialize : %s", it.message)
			}.getOrNull() ?: UvIndex()
		} else {
			Timber.e("deserialize : %s", json)
			UvIndex()
		}
	}
}
