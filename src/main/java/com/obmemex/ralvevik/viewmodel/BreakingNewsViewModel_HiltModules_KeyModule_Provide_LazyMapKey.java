/*
 * Holds the view model's class name as the string key for KeyModule's map entry.
 */
package com.obmemex.ralvevik.viewmodel;

public final class BreakingNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel";

  static BreakingNewsViewModel keepFieldType = null;
}
