/*
 * Declares the entry point for injecting a SimpleItemFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface SimpleItemFragment_GeneratedInjector {
  void injectSimpleItemFragment(SimpleItemFragment simpleItemFragment);
}
