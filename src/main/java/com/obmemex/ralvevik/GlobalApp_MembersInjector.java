/*
 * Copies a FirebaseCrashlytics and a HiltWorkerFactory into a GlobalApp's fields. create keeps the
 * two providers. Each injectMembers call asks both providers for a value and passes it to the
 * static setters, Crashlytics first, then the worker factory. The setters can also be called alone
 * with a value already in hand.
 */
package com.obmemex.ralvevik;

import androidx.hilt.work.HiltWorkerFactory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes GlobalApp's injected fields directly, so those fields must stay visible from this package.
 */
public final class GlobalApp_MembersInjector implements MembersInjector<GlobalApp> {
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  /**
   * Private, so instances are made only through create.
   */
  private GlobalApp_MembersInjector(Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<GlobalApp> create(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new GlobalApp_MembersInjector(firebaseCrashlyticsProvider, workerFactoryProvider);
  }

  /**
   * Each call reads the providers again; whether they give the same instance each time depends on
   * how they are bound.
   */
  @Override
  public void injectMembers(GlobalApp instance) {
    injectFirebaseCrashlytics(instance, firebaseCrashlyticsProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Assigns the field as given, with no null check, so a null value leaves the field null.
   */
  public static void injectFirebaseCrashlytics(GlobalApp instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  public static void injectWorkerFactory(GlobalApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
