/*
 * Declares the entry point for injecting a SingleTopicFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface SingleTopicFragment_GeneratedInjector {
  void injectSingleTopicFragment(SingleTopicFragment singleTopicFragment);
}
