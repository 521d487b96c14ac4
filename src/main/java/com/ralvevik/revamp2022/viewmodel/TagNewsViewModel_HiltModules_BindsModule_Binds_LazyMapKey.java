/*
 * Holds the lazy key's class-name string for the binds entry and a field typed as TagNewsViewModel
 * that keeps the class referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class TagNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TagNewsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.TagNewsViewModel";
}
