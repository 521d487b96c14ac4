/*
 * Declares one method that takes a TestActivity, named for injecting that activity.
 */
package com.obmemex.ralvevik.view.activities;

public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity activity);
}
