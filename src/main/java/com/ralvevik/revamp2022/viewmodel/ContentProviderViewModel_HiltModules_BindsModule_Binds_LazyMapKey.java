/*
 * Holds ContentProviderViewModel's qualified class name as the string form of its BindsModule map
 * key.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class ContentProviderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel";

  static ContentProviderViewModel keepFieldType;
}
