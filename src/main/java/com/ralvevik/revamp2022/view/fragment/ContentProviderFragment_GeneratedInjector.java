/*
 * Declares the entry point for injecting a ContentProviderFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface ContentProviderFragment_GeneratedInjector {
  void injectContentProviderFragment(ContentProviderFragment contentProviderFragment);
}
