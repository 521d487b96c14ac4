package com.ralvevik.revamp2022.viewmodel;

/**
 * Generated Lazy<ViewModel> map key holding the class name of {@link TestViewModel}.
 */
@SuppressWarnings({"rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key type so it is retained alongside its name.
  static TestViewModel keepFieldType;

  // Must equal TestViewModel's fully qualified name; keep it in step with any rename.
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.TestViewModel";
}
