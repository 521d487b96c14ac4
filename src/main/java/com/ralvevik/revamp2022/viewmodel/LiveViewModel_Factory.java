/*
 * Builds LiveViewModel objects from eight providers: a Context, a SavedStateHandle and six other
 * dependencies. create() only stores the providers. get() reads one value from each provider and
 * hands all eight to newInstance(), which calls the constructor. Every get() call gives a new
 * LiveViewModel.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.helper.NowIdHelper;
import com.ralvevik.data.repository.LiveRepository;
import com.ralvevik.data.repository.PlayerCoordinator;
import com.ralvevik.utils.InterstitialAdManager;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  /**
   * The factory holds a provider and never a Context value itself. Which Context reaches the view
   * model depends on that provider's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NowIdHelper> nowIdInstanceProvider;

  private final Provider<PlayerCoordinator> playerCoordinatorProvider;

  private LiveViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<LiveRepository> liveRepositoryProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<NowIdHelper> nowIdInstanceProvider,
      Provider<PlayerCoordinator> playerCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.nowIdInstanceProvider = nowIdInstanceProvider;
    this.playerCoordinatorProvider = playerCoordinatorProvider;
  }

  @Override
  public LiveViewModel get() {
    // Values are fetched in field order, with one get() per provider per call, so building one
    // view model means eight provider lookups. Because the eight types all differ, an argument
    // order that does not match the constructor would fail to compile.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), interstitialAdManagerProvider.get(), analyticsProvider.get(), liveRepositoryProvider.get(), networkConfigProvider.get(), nowIdInstanceProvider.get(), playerCoordinatorProvider.get());
  }

  public static LiveViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<LiveRepository> liveRepositoryProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<NowIdHelper> nowIdInstanceProvider,
      Provider<PlayerCoordinator> playerCoordinatorProvider) {
    // create() calls no provider, so it can run before any dependency is ready. The providers are
    // first read inside get().
    return new LiveViewModel_Factory(contextProvider, savedStateHandleProvider, interstitialAdManagerProvider, analyticsProvider, liveRepositoryProvider, networkConfigProvider, nowIdInstanceProvider, playerCoordinatorProvider);
  }

  public static LiveViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      InterstitialAdManager interstitialAdManager, Analytics analytics,
      LiveRepository liveRepository, NetworkConfig networkConfig, NowIdHelper nowIdInstance,
      PlayerCoordinator playerCoordinator) {
    // get() uses this method, and other code can also call it directly. The arguments go to the
    // constructor unchanged and in the same order.
    return new LiveViewModel(context, savedStateHandle, interstitialAdManager, analytics, liveRepository, networkConfig, nowIdInstance, playerCoordinator);
  }
}
