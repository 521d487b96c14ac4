/*
 * Declares one method that receives a CPNewsListActivity to inject into.
 */
package com.ralvevik.revamp2022.view.ui;

public interface CPNewsListActivity_GeneratedInjector {
  void injectCPNewsListActivity(CPNewsListActivity cPNewsListActivity);
}
