/*
 * Builds NotifyCentreViewModel objects for Dagger from four providers: an EventManager, Analytics,
 * a function yielding NotifyCentrePagingSource objects, and a SavedStateHandle. create only stores
 * the providers. Each get reads all four in constructor order and hands the values to newInstance,
 * which invokes the constructor. newInstance can also be called directly when the four objects are
 * already at hand.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.paging.NotifyCentrePagingSource;
import com.ralvevik.utils.EventManager;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class NotifyCentreViewModel_Factory implements Factory<NotifyCentreViewModel> {
  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The provided value is a Kotlin Function0 returning NotifyCentrePagingSource, so the view model
   * receives something it can invoke for paging sources, not one fixed source.
   */
  private final Provider<Function0<NotifyCentrePagingSource>> pagingSourceFactoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private NotifyCentreViewModel_Factory(Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Function0<NotifyCentrePagingSource>> pagingSourceFactoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.pagingSourceFactoryProvider = pagingSourceFactoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public NotifyCentreViewModel get() {
    // A fresh NotifyCentreViewModel comes back on each call, because nothing in this factory keeps
    // the instance it built.
    return newInstance(eventManagerProvider.get(), analyticsProvider.get(), pagingSourceFactoryProvider.get(), stateProvider.get());
  }

  public static NotifyCentreViewModel_Factory create(
      Provider<EventManager> eventManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<Function0<NotifyCentrePagingSource>> pagingSourceFactoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new NotifyCentreViewModel_Factory(eventManagerProvider, analyticsProvider, pagingSourceFactoryProvider, stateProvider);
  }

  public static NotifyCentreViewModel newInstance(EventManager eventManager, Analytics analytics,
      Function0<NotifyCentrePagingSource> pagingSourceFactory, SavedStateHandle state) {
    return new NotifyCentreViewModel(eventManager, analytics, pagingSourceFactory, state);
  }
}
