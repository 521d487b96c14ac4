/*
 * Declares the entry point for injecting a NewsTagsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface NewsTagsFragment_GeneratedInjector {
  void injectNewsTagsFragment(NewsTagsFragment newsTagsFragment);
}
