/*
 * Declares the entry point for injecting a LifeTechNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface LifeTechNewsFragment_GeneratedInjector {
  void injectLifeTechNewsFragment(LifeTechNewsFragment lifeTechNewsFragment);
}
