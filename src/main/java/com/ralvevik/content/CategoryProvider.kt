/*
 * Exposes one read-only Category for any implementer to supply.
 */
package com.ralvevik.content

import com.obmemex.ralvevik.model.Category

interface CategoryProvider {
    val category: Category
}
