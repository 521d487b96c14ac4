/*
 * Turns a numeric ad failure code into the entry whose declaration position equals that code.
 */
package com.obmemex.ralvevik.banner

enum class AdError {
    ERROR_CODE_INTERNAL_ERROR,        // 0
    ERROR_CODE_INVALID_REQUEST,       // 1
    ERROR_CODE_NETWORK_ERROR,         // 2
    ERROR_CODE_NO_FILL;               // 3

    companion object {
        /**
         * Scans the entries in order; a negative code, or one past the last entry, yields null.
         */
        fun of(code: Int): AdError? {
            for( err in values() ) {
                if( err.ordinal == code )
                    return err
            }
            return null
        }
    }
}
