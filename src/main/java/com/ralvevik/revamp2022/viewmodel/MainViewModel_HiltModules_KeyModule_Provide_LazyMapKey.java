/*
 * Class-name string and MainViewModel-typed field backing KeyModule's lazy class key.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.MainViewModel";
}
