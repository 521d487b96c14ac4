/*
 * Groups a result page's Hit list with its found and start integers.
 */
package com.ralvevik.revamp2022.model

data class Hits(val found: Int, val hit: List<Hit>, val start: Int)
