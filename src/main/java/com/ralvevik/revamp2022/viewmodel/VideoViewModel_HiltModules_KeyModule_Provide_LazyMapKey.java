/*
 * String key naming VideoViewModel for the KeyModule entry; the typed field keeps the class
 * referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.VideoViewModel";
}
