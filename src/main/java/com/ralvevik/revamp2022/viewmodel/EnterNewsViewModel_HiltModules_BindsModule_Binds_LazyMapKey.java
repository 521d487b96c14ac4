package com.ralvevik.revamp2022.viewmodel;

/**
 * Must equal EnterNewsViewModel's fully qualified name, so renaming the class breaks the key.
 */
public final class EnterNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static EnterNewsViewModel keepFieldType;
}
