/*
 * Sets an NMAFPlayerFragment's repository field to a LiveRepository taken from a provider that
 * create captures. injectMembers resolves the provider on each call and assigns the result through
 * a static setter, which callers can also use directly.
 */
package com.ralvevik.revamp2022.view.ui.live;

import com.ralvevik.data.repository.LiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NMAFPlayerFragment_MembersInjector implements MembersInjector<NMAFPlayerFragment> {
  private final Provider<LiveRepository> repositoryProvider;

  private NMAFPlayerFragment_MembersInjector(Provider<LiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NMAFPlayerFragment> create(
      Provider<LiveRepository> repositoryProvider) {
    return new NMAFPlayerFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NMAFPlayerFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must be accessible from this package.
   */
  public static void injectRepository(NMAFPlayerFragment instance, LiveRepository repository) {
    instance.repository = repository;
  }
}
