/*
 * Declares the entry point for injecting a SportsNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface SportsNewsFragment_GeneratedInjector {
  void injectSportsNewsFragment(SportsNewsFragment sportsNewsFragment);
}
