/*
 * Declares the entry point for injecting a VodPlayerFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.dialog;

public interface VodPlayerFragment_GeneratedInjector {
  void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment);
}
