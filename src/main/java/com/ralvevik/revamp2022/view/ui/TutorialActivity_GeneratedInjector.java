/*
 * Declares one method a component calls to inject a TutorialActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
