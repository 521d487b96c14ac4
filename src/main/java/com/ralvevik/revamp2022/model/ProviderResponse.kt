/*
 * Pairs a list of ProviderItem entries with the Meta block of the same response.
 */
package com.ralvevik.revamp2022.model

import com.obmemex.ralvevik.model.Meta

data class ProviderResponse(
    val data: List<ProviderItem>,
    val meta: Meta
)
