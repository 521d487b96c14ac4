/*
 * Declares a suspending migration step that reports its outcome as a Result.
 */
package com.ralvevik.data

interface DataMigration {
    suspend fun migrate(): Result<Unit>
}
