/*
 * Declares the one method a Dagger component calls to fill the dependency fields of an
 * AudioPlayerService.
 */
package com.ralvevik.chipmunk;

public interface AudioPlayerService_GeneratedInjector {
  void injectAudioPlayerService(AudioPlayerService audioPlayerService);
}
