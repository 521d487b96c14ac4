/*
 * Declares the entry point for injecting a LocalNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface LocalNewsFragment_GeneratedInjector {
  void injectLocalNewsFragment(LocalNewsFragment localNewsFragment);
}
