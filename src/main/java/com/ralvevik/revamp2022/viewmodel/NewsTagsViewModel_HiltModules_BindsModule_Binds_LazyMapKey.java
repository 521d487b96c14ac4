/*
 * Holds NewsTagsViewModel's fully qualified class name as a string, next to a static field
 * declared with that type.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class NewsTagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsTagsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel";
}
