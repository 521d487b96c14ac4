/*
 * Declares one method that takes a NewsTagsActivity, named for injecting that activity.
 */
package com.obmemex.ralvevik.view.activities;

public interface NewsTagsActivity_GeneratedInjector {
  void injectNewsTagsActivity(NewsTagsActivity activity);
}
