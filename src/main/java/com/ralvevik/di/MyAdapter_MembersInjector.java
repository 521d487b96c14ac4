/*
 * Sets the myViewHolderFactory field on an already constructed MyAdapter. This happens either
 * through injectMembers with a held provider or through the static helper with a ready value, and
 * MyAdapter_Factory uses the static helper after construction.
 */
package com.ralvevik.di;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyAdapter_MembersInjector implements MembersInjector<MyAdapter> {
  private final Provider<MyViewHolder.Factory> myViewHolderFactoryProvider;

  private MyAdapter_MembersInjector(Provider<MyViewHolder.Factory> myViewHolderFactoryProvider) {
    this.myViewHolderFactoryProvider = myViewHolderFactoryProvider;
  }

  @Override
  public void injectMembers(MyAdapter instance) {
    injectMyViewHolderFactory(instance, myViewHolderFactoryProvider.get());
  }

  public static MembersInjector<MyAdapter> create(
      Provider<MyViewHolder.Factory> myViewHolderFactoryProvider) {
    return new MyAdapter_MembersInjector(myViewHolderFactoryProvider);
  }

  public static void injectMyViewHolderFactory(MyAdapter instance,
      MyViewHolder.Factory myViewHolderFactory) {
    // This is a direct field write, so the field must be visible from this package.
    instance.myViewHolderFactory = myViewHolderFactory;
  }
}
