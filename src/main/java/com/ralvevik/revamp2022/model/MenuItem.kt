/*
 * Defines the numeric and time bounds shared by menu items, with a default validity check.
 */
package com.ralvevik.revamp2022.model

interface MenuItem {
    val min: Int
    val max: Int
    val startTime: Int
    val endTime: Int

    /**
     * Zero disables each bound; min and max are checked against a fixed constant, start and end
     * against current epoch seconds.
     */
    fun isValid(): Boolean {
        val now = (System.currentTimeMillis() / 1000).toInt()
        if (min != 0 && 6040803 < min) return false
        if (max != 0 && 6040803 > max) return false
        if (startTime != 0 && now < startTime) return false
        if (endTime != 0 && now > endTime) return false
        return true
    }
}
