/*
 * Declares the method a Hilt component calls to inject a NewsPagerFragment.
 */
package com.ralvevik.revamp2022.view.ui.main;

public interface NewsPagerFragment_GeneratedInjector {
  void injectNewsPagerFragment(NewsPagerFragment newsPagerFragment);
}
