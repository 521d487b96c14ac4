/*
 * Supplies a Function0 that yields EditorChoicePagingSource objects, as returned by
 * PagingModule.provideImportantNewsPagingSource. The module receives a NewsServiceRepository and a
 * NetworkConfig. get resolves both from their providers and passes them to the static method,
 * which forwards to the module and rejects a null return. What is handed out is the function
 * itself, not a paging source, so consumers invoke it to obtain a source.
 */
package com.ralvevik.di;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.EditorChoicePagingSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PagingModule_ProvideImportantNewsPagingSourceFactory implements Factory<Function0<EditorChoicePagingSource>> {
  // Module instance that builds the function; this class only supplies its arguments.
  private final PagingModule module;

  private final Provider<NewsServiceRepository> nowServiceProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private PagingModule_ProvideImportantNewsPagingSourceFactory(PagingModule module,
      Provider<NewsServiceRepository> nowServiceProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.module = module;
    this.nowServiceProvider = nowServiceProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public Function0<EditorChoicePagingSource> get() {
    // The repository and then the config are resolved on each get call, before the module method
    // runs.
    return provideImportantNewsPagingSource(module, nowServiceProvider.get(), networkConfigProvider.get());
  }

  public static PagingModule_ProvideImportantNewsPagingSourceFactory create(PagingModule module,
      Provider<NewsServiceRepository> nowServiceProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new PagingModule_ProvideImportantNewsPagingSourceFactory(module, nowServiceProvider, networkConfigProvider);
  }

  public static Function0<EditorChoicePagingSource> provideImportantNewsPagingSource(
      PagingModule instance, NewsServiceRepository nowService, NetworkConfig networkConfig) {
    // Only the returned Function0 is checked for null; whatever it produces when invoked is not
    // checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideImportantNewsPagingSource(nowService, networkConfig));
  }
}
