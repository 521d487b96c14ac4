/*
 * Declares the entry point for injecting a TrafficNewsFragment2's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface TrafficNewsFragment2_GeneratedInjector {
  void injectTrafficNewsFragment2(TrafficNewsFragment2 trafficNewsFragment2);
}
