/*
 * Declares the one method a Dagger component calls to fill the dependency fields of a
 * NowEyeFragment.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface NowEyeFragment_GeneratedInjector {
  void injectNowEyeFragment(NowEyeFragment nowEyeFragment);
}
