/*
 * Holds NewsPagerViewModel's fully qualified class name as a string, beside a static field of that
 * type.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class NewsPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewsPagerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel";
}
