/*
 * Holds the class-name string and a NewsPagerViewModel-typed field backing BindsModule's lazy
 * class key.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class NewsPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsPagerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel";
}
