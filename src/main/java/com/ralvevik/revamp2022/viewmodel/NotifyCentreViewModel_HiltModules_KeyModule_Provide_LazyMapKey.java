/*
 * Stores NotifyCentreViewModel's fully qualified class name as a string, together with a static
 * field typed as that class.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class NotifyCentreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotifyCentreViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel";
}
