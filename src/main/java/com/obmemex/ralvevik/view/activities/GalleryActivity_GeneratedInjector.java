/*
 * Declares one method that takes a GalleryActivity, named for injecting that activity.
 */
package com.obmemex.ralvevik.view.activities;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity activity);
}
