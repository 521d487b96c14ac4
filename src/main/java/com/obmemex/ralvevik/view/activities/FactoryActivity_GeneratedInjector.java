/*
 * Declares one method that takes a FactoryActivity, named for injecting that activity.
 */
package com.obmemex.ralvevik.view.activities;

public interface FactoryActivity_GeneratedInjector {
  void injectFactoryActivity(FactoryActivity activity);
}
