/*
 * Declares the entry point for injecting a CustomNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface CustomNewsFragment_GeneratedInjector {
  void injectCustomNewsFragment(CustomNewsFragment customNewsFragment);
}
