/*
 * Declares the entry point for injecting an InterNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface InterNewsFragment_GeneratedInjector {
  void injectInterNewsFragment(InterNewsFragment interNewsFragment);
}
