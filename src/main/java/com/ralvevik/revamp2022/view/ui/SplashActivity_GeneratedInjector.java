/*
 * Declares one method a component calls to inject a SplashActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
