/*
 * Declares one method that takes a BreakingNewsActivity, named for injecting that activity.
 */
package com.obmemex.ralvevik.view.activities;

public interface BreakingNewsActivity_GeneratedInjector {
  void injectBreakingNewsActivity(BreakingNewsActivity activity);
}
