/*
 * Declares one method that receives a TopicsActivity to inject into.
 */
package com.ralvevik.revamp2022.view.ui;

public interface TopicsActivity_GeneratedInjector {
  void injectTopicsActivity(TopicsActivity topicsActivity);
}
