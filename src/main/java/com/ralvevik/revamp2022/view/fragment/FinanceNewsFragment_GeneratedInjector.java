/*
 * Declares the entry point for injecting a FinanceNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface FinanceNewsFragment_GeneratedInjector {
  void injectFinanceNewsFragment(FinanceNewsFragment financeNewsFragment);
}
