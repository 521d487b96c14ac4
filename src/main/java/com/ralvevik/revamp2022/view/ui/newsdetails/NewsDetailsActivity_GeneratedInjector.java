/*
 * Declares the method a Hilt component calls to inject a NewsDetailsActivity.
 */
package com.ralvevik.revamp2022.view.ui.newsdetails;

public interface NewsDetailsActivity_GeneratedInjector {
  void injectNewsDetailsActivity(NewsDetailsActivity newsDetailsActivity);
}
