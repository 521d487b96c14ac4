/*
 * Declares one method a component calls to inject a ComposeViewActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface ComposeViewActivity_GeneratedInjector {
  void injectComposeViewActivity(ComposeViewActivity composeViewActivity);
}
