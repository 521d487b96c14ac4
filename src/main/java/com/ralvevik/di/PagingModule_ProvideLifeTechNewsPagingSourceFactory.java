/*
 * Supplies a Function0 producing LifeTechNewsPagingSource objects by passing a
 * NewsServiceRepository from its provider to PagingModule.provideLifeTechNewsPagingSource. get
 * does the lookup. The static method calls the module and throws if it returns null. Callers
 * receive the function and invoke it to get a paging source.
 */
package com.ralvevik.di;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.LifeTechNewsPagingSource;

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
public final class PagingModule_ProvideLifeTechNewsPagingSourceFactory implements Factory<Function0<LifeTechNewsPagingSource>> {
  private final PagingModule module;

  // Despite the name newsApiProvider, this provides a NewsServiceRepository, the same type the
  // other paging factories take.
  private final Provider<NewsServiceRepository> newsApiProvider;

  private PagingModule_ProvideLifeTechNewsPagingSourceFactory(PagingModule module,
      Provider<NewsServiceRepository> newsApiProvider) {
    this.module = module;
    this.newsApiProvider = newsApiProvider;
  }

  @Override
  public Function0<LifeTechNewsPagingSource> get() {
    // The repository is resolved anew on each get call.
    return provideLifeTechNewsPagingSource(module, newsApiProvider.get());
  }

  public static PagingModule_ProvideLifeTechNewsPagingSourceFactory create(PagingModule module,
      Provider<NewsServiceRepository> newsApiProvider) {
    return new PagingModule_ProvideLifeTechNewsPagingSourceFactory(module, newsApiProvider);
  }

  public static Function0<LifeTechNewsPagingSource> provideLifeTechNewsPagingSource(
      PagingModule instance, NewsServiceRepository newsApi) {
    // A null Function0 from the module raises a NullPointerException; the sources it later creates
    // are not checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeTechNewsPagingSource(newsApi));
  }
}
