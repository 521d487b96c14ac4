/*
 * Declares one method a component calls to inject a WebChromeFragment's members.
 */
package com.ralvevik.revamp2022.view.ui.newslist;

public interface WebChromeFragment_GeneratedInjector {
  void injectWebChromeFragment(WebChromeFragment webChromeFragment);
}
