/*
 * Adapts MyViewHolder_Factory to the MyViewHolder.Factory interface, so callers create view
 * holders from just text and a view while the delegate supplies the repository. The static methods
 * wrap one adapter in an InstanceFactory provider.
 */
package com.ralvevik.di;

import android.view.View;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MyViewHolder_Factory_Impl implements MyViewHolder.Factory {
  private final MyViewHolder_Factory delegateFactory;

  MyViewHolder_Factory_Impl(MyViewHolder_Factory delegateFactory) {
      this.delegateFactory = delegateFactory;
  }

  @Override
  public MyViewHolder create(String text, View imageView) {
    return delegateFactory.get(text, imageView);
  }

  public static Provider<MyViewHolder.Factory> create(MyViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new MyViewHolder_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<MyViewHolder.Factory> createFactoryProvider(MyViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new MyViewHolder_Factory_Impl(delegateFactory));
  }
}
