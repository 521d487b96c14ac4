/*
 * Lets Gson see the full List<Location> type when parsing JSON.
 */
package com.ralvevik.utils

import com.google.gson.reflect.TypeToken
import com.obmemex.ralvevik.model.traffic.Location

class LocationListTypeToken : TypeToken<List<Location>>()
