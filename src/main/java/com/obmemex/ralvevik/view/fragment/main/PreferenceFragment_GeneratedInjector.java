package com.obmemex.ralvevik.view.fragment.main;

/**
 * Member-injection entry point taking one PreferenceFragment instance.
 */
public interface PreferenceFragment_GeneratedInjector {
  void injectPreferenceFragment(PreferenceFragment fragment);
}
