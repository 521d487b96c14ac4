/*
 * Declares one method that receives a LivePlayerActivity so an implementing component can inject
 * it.
 */
package com.ralvevik.revamp2022.view.ui;

public interface LivePlayerActivity_GeneratedInjector {
  void injectLivePlayerActivity(LivePlayerActivity livePlayerActivity);
}
