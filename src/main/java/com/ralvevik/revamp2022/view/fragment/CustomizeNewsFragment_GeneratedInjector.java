/*
 * Declares the entry point for injecting a CustomizeNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface CustomizeNewsFragment_GeneratedInjector {
  void injectCustomizeNewsFragment(CustomizeNewsFragment customizeNewsFragment);
}
