/*
 * Supplies a Function0 producing NotifyCentrePagingSource objects. It hands a
 * NewsServiceRepository, taken from its provider, to PagingModule.provideNotifyCentrePagingSource.
 * get resolves the repository and delegates to the static method, which calls the module and
 * rejects a null function. Callers invoke the returned function to obtain a source.
 */
package com.ralvevik.di;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.NotifyCentrePagingSource;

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
public final class PagingModule_ProvideNotifyCentrePagingSourceFactory implements Factory<Function0<NotifyCentrePagingSource>> {
  private final PagingModule module;

  // Named apiServiceWrapperProvider, but typed as a provider of NewsServiceRepository.
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private PagingModule_ProvideNotifyCentrePagingSourceFactory(PagingModule module,
      Provider<NewsServiceRepository> apiServiceWrapperProvider) {
    this.module = module;
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
  }

  @Override
  public Function0<NotifyCentrePagingSource> get() {
    // One repository lookup per get call, with no caching in this factory.
    return provideNotifyCentrePagingSource(module, apiServiceWrapperProvider.get());
  }

  public static PagingModule_ProvideNotifyCentrePagingSourceFactory create(PagingModule module,
      Provider<NewsServiceRepository> apiServiceWrapperProvider) {
    return new PagingModule_ProvideNotifyCentrePagingSourceFactory(module, apiServiceWrapperProvider);
  }

  public static Function0<NotifyCentrePagingSource> provideNotifyCentrePagingSource(
      PagingModule instance, NewsServiceRepository apiServiceWrapper) {
    // Only the Function0 itself is null-checked; a null return from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyCentrePagingSource(apiServiceWrapper));
  }
}
