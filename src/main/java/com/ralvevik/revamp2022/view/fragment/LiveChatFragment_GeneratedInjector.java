/*
 * Declares the one method a Dagger component calls to fill the dependency fields of a
 * LiveChatFragment.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface LiveChatFragment_GeneratedInjector {
  void injectLiveChatFragment(LiveChatFragment liveChatFragment);
}
