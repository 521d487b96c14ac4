/*
 * Declares the entry point for injecting a TaskNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface TaskNewsFragment_GeneratedInjector {
  void injectTaskNewsFragment(TaskNewsFragment taskNewsFragment);
}
