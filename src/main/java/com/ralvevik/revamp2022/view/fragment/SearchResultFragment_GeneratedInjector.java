/*
 * Declares the entry point for injecting a SearchResultFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
