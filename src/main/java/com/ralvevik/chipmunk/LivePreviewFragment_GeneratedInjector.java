/*
 * Declares the one method a Dagger component calls to fill the dependency fields of a
 * LivePreviewFragment.
 */
package com.ralvevik.chipmunk;

public interface LivePreviewFragment_GeneratedInjector {
  void injectLivePreviewFragment(LivePreviewFragment livePreviewFragment);
}
