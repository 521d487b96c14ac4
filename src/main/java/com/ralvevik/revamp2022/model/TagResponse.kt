/*
 * Pairs a list of Data entries with the Meta block of the same response.
 */
package com.ralvevik.revamp2022.model

import com.obmemex.ralvevik.model.Meta

data class TagResponse(
    val data: List<Data>,
    val meta: Meta
)
