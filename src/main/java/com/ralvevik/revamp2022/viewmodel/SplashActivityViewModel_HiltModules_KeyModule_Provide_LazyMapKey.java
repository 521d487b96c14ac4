/*
 * Key name and type reference for the KeyModule entry; the string matches the binds counterpart's
 * string for the same class.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class SplashActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel";
}
