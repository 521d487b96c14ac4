/*
 * Declares the entry point for injecting an AwsTopicFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface AwsTopicFragment_GeneratedInjector {
  void injectAwsTopicFragment(AwsTopicFragment awsTopicFragment);
}
