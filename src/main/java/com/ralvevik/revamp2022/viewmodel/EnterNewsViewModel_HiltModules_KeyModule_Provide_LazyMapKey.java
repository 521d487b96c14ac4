package com.ralvevik.revamp2022.viewmodel;

/**
 * Uses the same string as the Binds key, and both follow the view model's name.
 */
public final class EnterNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static EnterNewsViewModel keepFieldType;
}
