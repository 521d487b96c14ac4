/*
 * Declares the entry point for injecting a SportsContentFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface SportsContentFragment_GeneratedInjector {
  void injectSportsContentFragment(SportsContentFragment sportsContentFragment);
}
