/*
 * Supplies a Function0 producing SportsNewsPagingSource objects by passing a NewsServiceRepository
 * from its provider to PagingModule.provideSportsNewsPagingSource. get performs the lookup. The
 * static method calls the module and fails on a null return. Consumers invoke the returned
 * function to create each paging source.
 */
package com.ralvevik.di;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.SportsNewsPagingSource;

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
public final class PagingModule_ProvideSportsNewsPagingSourceFactory implements Factory<Function0<SportsNewsPagingSource>> {
  private final PagingModule module;

  // Named sportsApiProvider, yet it provides a NewsServiceRepository, not a SportsApi.
  private final Provider<NewsServiceRepository> sportsApiProvider;

  private PagingModule_ProvideSportsNewsPagingSourceFactory(PagingModule module,
      Provider<NewsServiceRepository> sportsApiProvider) {
    this.module = module;
    this.sportsApiProvider = sportsApiProvider;
  }

  @Override
  public Function0<SportsNewsPagingSource> get() {
    // The repository is resolved on every get call before the module method is reached.
    return provideSportsNewsPagingSource(module, sportsApiProvider.get());
  }

  public static PagingModule_ProvideSportsNewsPagingSourceFactory create(PagingModule module,
      Provider<NewsServiceRepository> sportsApiProvider) {
    return new PagingModule_ProvideSportsNewsPagingSourceFactory(module, sportsApiProvider);
  }

  public static Function0<SportsNewsPagingSource> provideSportsNewsPagingSource(
      PagingModule instance, NewsServiceRepository sportsApi) {
    // A null Function0 from the module becomes a NullPointerException here; sources produced later
    // by the function are not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideSportsNewsPagingSource(sportsApi));
  }
}
