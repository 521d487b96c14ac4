/*
 * Declares the method a Hilt component calls to inject a NewsDetailsFragment.
 */
package com.ralvevik.revamp2022.view.ui.newsdetails;

public interface NewsDetailsFragment_GeneratedInjector {
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
