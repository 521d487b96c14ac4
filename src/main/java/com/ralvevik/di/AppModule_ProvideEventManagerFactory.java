/*
 * Supplies the EventManager from AppModule.provideEventManager, which takes no inputs, so get only
 * delegates to the static helper with the held module.
 */
package com.ralvevik.di;

import com.ralvevik.utils.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEventManagerFactory implements Factory<EventManager> {
  private final AppModule module;

  private AppModule_ProvideEventManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventManager get() {
    return provideEventManager(module);
  }

  public static AppModule_ProvideEventManagerFactory create(AppModule module) {
    return new AppModule_ProvideEventManagerFactory(module);
  }

  public static EventManager provideEventManager(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideEventManager());
  }
}
