/*
 * Declares the entry point for injecting an EnterNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface EnterNewsFragment_GeneratedInjector {
  void injectEnterNewsFragment(EnterNewsFragment enterNewsFragment);
}
