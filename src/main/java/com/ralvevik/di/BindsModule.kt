package com.ralvevik.di

import com.ralvevik.data.DataMigration
import com.ralvevik.data.DataMigrationHelper
import dagger.Binds
import dagger.Module

/**
 * Requests for DataMigration resolve to DataMigrationHelper, which must itself be injectable.
 */
@Module
@Suppress("unused")
abstract class BindsModule {
  /** The binds (interface to implementation) dependencies for this application. */
  @Binds abstract fun bindDataMigration(dataMigrationHelper: DataMigrationHelper): DataMigration
}
