/*
 * Returns trueValue if the receiver is true, else falseValue; false.thenElse(1, 2) gives 2.
 */
package com.ralvevik.utils

fun <T : Any> Boolean.thenElse(trueValue: T, falseValue: T): T {
    return if (this) {
        trueValue
    } else {
        falseValue
    }
}
