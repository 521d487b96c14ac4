/*
 * Supplies a FragmentName by passing the current Fragment to FragmentModule.provideFragmentName.
 * create captures the module and a Fragment provider, and get resolves the Fragment on each call.
 * The static helper makes the module call and throws on a null result.
 */
package com.ralvevik.di;

import androidx.fragment.app.Fragment;
import com.ralvevik.revamp2022.view.ui.newslist.FragmentName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentModule_ProvideFragmentNameFactory implements Factory<FragmentName> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private FragmentModule_ProvideFragmentNameFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentName get() {
    // The Fragment is fetched on every call, so the name is built from whatever Fragment the
    // provider returns at that moment.
    return provideFragmentName(module, fragmentProvider.get());
  }

  public static FragmentModule_ProvideFragmentNameFactory create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideFragmentNameFactory(module, fragmentProvider);
  }

  public static FragmentName provideFragmentName(FragmentModule instance, Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentName(fragment));
  }
}
