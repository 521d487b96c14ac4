/*
 * Declares the one method that injects dependencies into an existing AudioPlayerService.
 */
package com.ralvevik.revamp2025.player;

public interface AudioPlayerService_GeneratedInjector {
  void injectAudioPlayerService(AudioPlayerService audioPlayerService);
}
