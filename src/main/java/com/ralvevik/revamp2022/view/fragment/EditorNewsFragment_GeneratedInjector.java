/*
 * Declares the entry point for injecting an EditorNewsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface EditorNewsFragment_GeneratedInjector {
  void injectEditorNewsFragment(EditorNewsFragment editorNewsFragment);
}
