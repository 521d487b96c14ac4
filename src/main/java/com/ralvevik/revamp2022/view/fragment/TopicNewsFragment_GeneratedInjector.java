/*
 * Declares the entry point for injecting a TopicNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface TopicNewsFragment_GeneratedInjector {
  void injectTopicNewsFragment(TopicNewsFragment topicNewsFragment);
}
