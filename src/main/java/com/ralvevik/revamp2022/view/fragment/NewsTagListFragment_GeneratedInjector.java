/*
 * Declares the entry point for injecting a NewsTagListFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface NewsTagListFragment_GeneratedInjector {
  void injectNewsTagListFragment(NewsTagListFragment newsTagListFragment);
}
