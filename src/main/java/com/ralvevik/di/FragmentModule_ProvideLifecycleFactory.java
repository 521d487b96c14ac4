/*
 * Supplies an androidx Lifecycle derived from a Fragment via FragmentModule.provideLifecycle. get
 * obtains the Fragment from its provider and forwards it to the static helper, which rejects null.
 */
package com.ralvevik.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private FragmentModule_ProvideLifecycleFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    return provideLifecycle(module, fragmentProvider.get());
  }

  public static FragmentModule_ProvideLifecycleFactory create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideLifecycleFactory(module, fragmentProvider);
  }

  public static Lifecycle provideLifecycle(FragmentModule instance, Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing Lifecycle surfaces here at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycle(fragment));
  }
}
