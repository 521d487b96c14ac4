package com.ralvevik.revamp2022.viewmodel;

public final class NewsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewsDetailsViewModel keepFieldType;

  /**
   * This must equal NewsDetailsViewModel's fully qualified name, or lookups by this key miss.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel";
}
