/*
 * Declares the entry point for injecting a NowIdFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface NowIdFragment_GeneratedInjector {
  void injectNowIdFragment(NowIdFragment nowIdFragment);
}
