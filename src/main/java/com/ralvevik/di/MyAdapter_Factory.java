/*
 * Builds a MyAdapter in two steps: constructor injection with a NewsServiceRepository, then field
 * injection of MyViewHolder.Factory through MyAdapter_MembersInjector.
 */
package com.ralvevik.di;

import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyAdapter_Factory implements Factory<MyAdapter> {
  private final Provider<NewsServiceRepository> nowServiceProvider;

  private final Provider<MyViewHolder.Factory> myViewHolderFactoryProvider;

  private MyAdapter_Factory(Provider<NewsServiceRepository> nowServiceProvider,
      Provider<MyViewHolder.Factory> myViewHolderFactoryProvider) {
    this.nowServiceProvider = nowServiceProvider;
    this.myViewHolderFactoryProvider = myViewHolderFactoryProvider;
  }

  @Override
  public MyAdapter get() {
    // Construction comes first, so myViewHolderFactory is still unset while the MyAdapter
    // constructor runs and is only set afterwards.
    MyAdapter instance = newInstance(nowServiceProvider.get());
    MyAdapter_MembersInjector.injectMyViewHolderFactory(instance, myViewHolderFactoryProvider.get());
    return instance;
  }

  public static MyAdapter_Factory create(Provider<NewsServiceRepository> nowServiceProvider,
      Provider<MyViewHolder.Factory> myViewHolderFactoryProvider) {
    return new MyAdapter_Factory(nowServiceProvider, myViewHolderFactoryProvider);
  }

  /**
   * Performs only the constructor step, so a MyAdapter obtained here lacks myViewHolderFactory
   * until something injects it.
   */
  public static MyAdapter newInstance(NewsServiceRepository nowService) {
    return new MyAdapter(nowService);
  }
}
