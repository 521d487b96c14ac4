/*
 * Declares one method a component calls to inject an NMAFPlayerFragment's members.
 */
package com.ralvevik.revamp2022.view.ui.live;

public interface NMAFPlayerFragment_GeneratedInjector {
  void injectNMAFPlayerFragment(NMAFPlayerFragment nMAFPlayerFragment);
}
