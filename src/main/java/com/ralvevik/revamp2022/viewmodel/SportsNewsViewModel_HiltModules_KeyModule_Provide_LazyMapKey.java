/*
 * Key name and type reference for the KeyModule entry of SportsNewsViewModel; the string equals
 * the one in the binds counterpart.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class SportsNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SportsNewsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel";
}
