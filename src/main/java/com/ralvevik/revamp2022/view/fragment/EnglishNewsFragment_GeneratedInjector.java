/*
 * Declares the entry point for injecting an EnglishNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface EnglishNewsFragment_GeneratedInjector {
  void injectEnglishNewsFragment(EnglishNewsFragment englishNewsFragment);
}
