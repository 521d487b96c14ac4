/*
 * Declares one method that receives a LiveChatActivity so an implementing component can inject it.
 */
package com.ralvevik.revamp2022.view.ui;

public interface LiveChatActivity_GeneratedInjector {
  void injectLiveChatActivity(LiveChatActivity liveChatActivity);
}
