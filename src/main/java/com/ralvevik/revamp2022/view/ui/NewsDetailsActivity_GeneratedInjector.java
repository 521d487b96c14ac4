/*
 * Declares one method a component calls to inject a NewsDetailsActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface NewsDetailsActivity_GeneratedInjector {
  void injectNewsDetailsActivity(NewsDetailsActivity newsDetailsActivity);
}
