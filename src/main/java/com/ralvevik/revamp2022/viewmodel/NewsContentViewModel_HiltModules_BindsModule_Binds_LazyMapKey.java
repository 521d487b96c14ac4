/*
 * Holds the class-name string and a NewsContentViewModel-typed field backing BindsModule's lazy
 * class key.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class NewsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.NewsContentViewModel";
}
