package com.ralvevik.revamp2022.viewmodel;

// This class provides the String key for the hilt injected HiltViewModels.
public final class WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static WebViewViewModel keepFieldType;
    /**
     * Must equal WebViewViewModel's fully qualified name, or the lazy key lookup fails.
     */
    public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WebViewViewModel";
}
