package com.ralvevik.revamp2022.view.ui;

/**
 * Entry point through which a WebViewActivity gets its injected members filled.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
