package com.ralvevik.revamp2022.viewmodel;

/**
 * Holds the class name used as the lazy class key for {@link FinanceNewsViewModel}.
 */
public final class FinanceNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static FinanceNewsViewModel keepFieldType;

  /**
   * Must equal FinanceNewsViewModel's fully qualified name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel";
}
