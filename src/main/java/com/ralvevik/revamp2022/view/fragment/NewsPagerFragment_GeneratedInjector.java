/*
 * Declares the entry point for injecting a NewsPagerFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface NewsPagerFragment_GeneratedInjector {
  void injectNewsPagerFragment(NewsPagerFragment newsPagerFragment);
}
