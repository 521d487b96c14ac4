/*
 * Declares one method a component calls to inject a SearchActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
