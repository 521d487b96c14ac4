package com.obmemex.ralvevik;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for GlobalApp; the work is done by GlobalApp_MembersInjector.
 */
@OriginatingElement(
    topLevelClass = GlobalApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface GlobalApp_GeneratedInjector {
  void injectGlobalApp(GlobalApp globalApp);
}
