/*
 * Declares the entry point for injecting a NewsContentFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface NewsContentFragment_GeneratedInjector {
  void injectNewsContentFragment(NewsContentFragment newsContentFragment);
}
