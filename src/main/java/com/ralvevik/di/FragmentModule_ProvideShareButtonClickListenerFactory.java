/*
 * Supplies a ShareButtonClickListener built by FragmentModule.provideShareButtonClickListener from
 * the current Fragment. Control runs from create, which stores the module and the Fragment
 * provider, to get, which resolves the Fragment and calls the static helper. The helper makes the
 * module call and throws if it yields null.
 */
package com.ralvevik.di;

import androidx.fragment.app.Fragment;

import com.ralvevik.revamp2022.view.adapter.ShareButtonClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentModule_ProvideShareButtonClickListenerFactory implements Factory<ShareButtonClickListener> {
  private final FragmentModule module;

  /**
   * Resolved on each get rather than in the constructor.
   */
  private final Provider<Fragment> fragmentProvider;

  private FragmentModule_ProvideShareButtonClickListenerFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ShareButtonClickListener get() {
    return provideShareButtonClickListener(module, fragmentProvider.get());
  }

  public static FragmentModule_ProvideShareButtonClickListenerFactory create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideShareButtonClickListenerFactory(module, fragmentProvider);
  }

  public static ShareButtonClickListener provideShareButtonClickListener(FragmentModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareButtonClickListener(fragment));
  }
}
