/*
 * Declares one method a component calls to inject a FragmentContainerActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface FragmentContainerActivity_GeneratedInjector {
  void injectFragmentContainerActivity(FragmentContainerActivity fragmentContainerActivity);
}
