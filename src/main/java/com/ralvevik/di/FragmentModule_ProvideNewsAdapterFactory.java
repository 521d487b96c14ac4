/*
 * Supplies a NewsAdapter for a fragment. get() asks fragmentProvider for the Fragment and passes
 * it to FragmentModule.provideNewsAdapter, and checkNotNullFromProvides throws on a null result.
 * The constructor only stores the provider, so the fragment is resolved on each get() call rather
 * than when the factory is built.
 */
package com.ralvevik.di;

import androidx.fragment.app.Fragment;

import com.ralvevik.revamp2022.view.ui.newslist.NewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideNewsAdapterFactory implements Factory<NewsAdapter> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideNewsAdapterFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewsAdapter get() {
    return provideNewsAdapter(module, fragmentProvider.get());
  }

  public static FragmentModule_ProvideNewsAdapterFactory create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideNewsAdapterFactory(module, fragmentProvider);
  }

  public static NewsAdapter provideNewsAdapter(FragmentModule instance, Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsAdapter(fragment));
  }
}
