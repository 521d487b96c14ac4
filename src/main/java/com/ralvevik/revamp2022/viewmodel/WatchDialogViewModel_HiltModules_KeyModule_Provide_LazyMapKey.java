/*
 * String key naming WatchDialogViewModel for its KeyModule entry; the field keeps the class
 * referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class WatchDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WatchDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WatchDialogViewModel";
}
