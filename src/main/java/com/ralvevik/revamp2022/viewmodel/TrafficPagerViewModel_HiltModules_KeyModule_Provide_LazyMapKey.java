package com.ralvevik.revamp2022.viewmodel;

/**
 * Generated Lazy<ViewModel> map key holding the class name of {@link TrafficPagerViewModel}.
 */
@SuppressWarnings({"rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrafficPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key type so it is retained alongside its name.
  static TrafficPagerViewModel keepFieldType;

  // Must equal TrafficPagerViewModel's fully qualified name; keep it in step with any rename or
  // move.
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel";
}
