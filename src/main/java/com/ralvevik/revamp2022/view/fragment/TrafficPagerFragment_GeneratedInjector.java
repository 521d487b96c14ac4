/*
 * Declares the entry point for injecting a TrafficPagerFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface TrafficPagerFragment_GeneratedInjector {
  void injectTrafficPagerFragment(TrafficPagerFragment trafficPagerFragment);
}
