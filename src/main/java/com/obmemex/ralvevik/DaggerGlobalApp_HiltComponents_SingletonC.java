/*
 * Wires the app's object graph with Dagger and Hilt. The Builder produces SingletonCImpl, which
 * holds the app-wide providers. Each narrower component (activity-retained, activity, fragment,
 * view, ViewModel, service) is made by a builder obtained from its parent and keeps a reference to
 * every ancestor, so it can read their providers directly. Objects are created on demand by
 * SwitchingProvider classes, where an integer id picks a case in get(). At singleton scope those
 * providers are wrapped in DoubleCheck or SingleCheck, so each binding is built once per graph and
 * then cached. Android entry points reach the graph through inject methods and through the
 * ViewModel and worker factories.
 */
package com.obmemex.ralvevik;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.ump.ConsentInformation;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ralvevik.data.AppDataStore;
import com.ralvevik.data.AppSharedData;
import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.helper.NowIdHelper;
import com.ralvevik.data.remote.api.AppService;
import com.ralvevik.data.remote.api.MiscApiService;
import com.ralvevik.data.remote.api.NewsApi;
import com.ralvevik.data.remote.api.NowService;
import com.ralvevik.data.remote.api.SportsApi;
import com.ralvevik.data.remote.interceptor.AppHttpLogger;
import com.ralvevik.data.remote.interceptor.DynamicUrlInterceptor;
import com.ralvevik.data.remote.interceptor.RandomErrorInterceptor;
import com.ralvevik.data.repository.LiveRepository;
import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.data.repository.PlayerCoordinator;
import com.ralvevik.di.AppModule;
import com.ralvevik.di.AppModule_ProvideEventManagerFactory;
import com.ralvevik.di.AppModule_ProvideFirebaseAnalyticsFactory;
import com.ralvevik.di.AppModule_ProvideFirebaseCrashlyticsFactory;
import com.ralvevik.di.AppModule_ProvideGsonFactory;
import com.ralvevik.di.AppModule_ProvideNotificationManagerFactory;
import com.ralvevik.di.AppModule_ProvidePreferenceFactory;
import com.ralvevik.di.AppModule_ProvideSnsSubscriptionClientFactory;
import com.ralvevik.di.AppModule_ProvideUserSettingsFactory;
import com.ralvevik.di.GoogleCmpModule_ProvideCmpManagerFactory;
import com.ralvevik.di.GoogleCmpModule_ProvideConsentInformationFactory;
import com.ralvevik.di.LocationModule_ProvideFusedLocationProviderClientFactory;
import com.ralvevik.di.LocationModule_ProvideGeocoderFactory;
import com.ralvevik.di.LocationModule_ProvideLocationClientFactory;
import com.ralvevik.di.MyService;
import com.ralvevik.di.MyService_MembersInjector;
import com.ralvevik.di.NetworkModule;
import com.ralvevik.di.NetworkModule_ProvideApiServiceFactory;
import com.ralvevik.di.NetworkModule_ProvideAppServiceFactory;
import com.ralvevik.di.NetworkModule_ProvideHttpClientFactory;
import com.ralvevik.di.NetworkModule_ProvideHttpLoggingFactory;
import com.ralvevik.di.NetworkModule_ProvideNewsApiFactory;
import com.ralvevik.di.NetworkModule_ProvideNewsAppServiceFactory;
import com.ralvevik.di.NetworkModule_ProvideSportsApiFactory;
import com.ralvevik.di.PagingModule;
import com.ralvevik.di.PagingModule_ProvideImportantNewsPagingSourceFactory;
import com.ralvevik.di.PagingModule_ProvideLifeTechNewsPagingSourceFactory;
import com.ralvevik.di.PagingModule_ProvideNotifyCentrePagingSourceFactory;
import com.ralvevik.di.PagingModule_ProvideSportsNewsPagingSourceFactory;
import com.ralvevik.paging.EditorChoicePagingSource;
import com.ralvevik.paging.LifeTechNewsPagingSource;
import com.ralvevik.paging.NewsRepository;
import com.ralvevik.paging.NotifyCentrePagingSource;
import com.ralvevik.paging.SportsNewsPagingSource;
import com.ralvevik.revamp2022.view.adapter.NewsTagsAdapter;
import com.ralvevik.revamp2022.view.dialog.ScheduleDialogFragment;
import com.ralvevik.revamp2022.view.dialog.ScheduleDialogFragment_MembersInjector;
import com.ralvevik.revamp2022.view.dialog.VodPlayerFragment;
import com.ralvevik.revamp2022.view.dialog.WeatherTrafficFragment;
import com.ralvevik.revamp2022.view.fragment.AwsTopicFragment;
import com.ralvevik.revamp2022.view.fragment.AwsTopicFragment_MembersInjector;
import com.ralvevik.revamp2022.view.fragment.ContentProviderFragment;
import com.ralvevik.revamp2022.view.fragment.CustomNewsFragment;
import com.ralvevik.revamp2022.view.fragment.CustomizeNewsFragment;
import com.ralvevik.revamp2022.view.fragment.EditorNewsFragment;
import com.ralvevik.revamp2022.view.fragment.EnglishNewsFragment;
import com.ralvevik.revamp2022.view.fragment.EnterNewsFragment;
import com.ralvevik.revamp2022.view.fragment.FinanceNewsFragment;
import com.ralvevik.revamp2022.view.fragment.InterNewsFragment;
import com.ralvevik.revamp2022.view.fragment.LifeTechNewsFragment;
import com.ralvevik.revamp2022.view.fragment.LocalNewsFragment;
import com.ralvevik.revamp2022.view.fragment.NewsContentFragment;
import com.ralvevik.revamp2022.view.fragment.NewsPagerFragment;
import com.ralvevik.revamp2022.view.fragment.NewsPagerFragment_MembersInjector;
import com.ralvevik.revamp2022.view.fragment.NewsTagListFragment;
import com.ralvevik.revamp2022.view.fragment.NewsTagsFragment;
import com.ralvevik.revamp2022.view.fragment.NewsTagsFragment_MembersInjector;
import com.ralvevik.revamp2022.view.fragment.NotifyCentreFragment;
import com.ralvevik.revamp2022.view.fragment.NowIdFragment;
import com.ralvevik.revamp2022.view.fragment.NowIdFragment_MembersInjector;
import com.ralvevik.revamp2022.view.fragment.SearchResultFragment;
import com.ralvevik.revamp2022.view.fragment.SimpleItemFragment;
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment;
import com.ralvevik.revamp2022.view.fragment.SportsContentFragment;
import com.ralvevik.revamp2022.view.fragment.SportsNewsFragment;
import com.ralvevik.revamp2022.view.fragment.TaskNewsFragment;
import com.ralvevik.revamp2022.view.fragment.TopicNewsFragment;
import com.ralvevik.revamp2022.view.fragment.TrafficNewsFragment2;
import com.ralvevik.revamp2022.view.fragment.TrafficPagerFragment;
import com.ralvevik.revamp2022.view.fragment.WatchFragment;
import com.ralvevik.revamp2022.view.fragment.WeatherDetailsFragment;
import com.ralvevik.revamp2022.view.fragment.WeatherExplainFragment;
import com.ralvevik.revamp2022.view.ui.ComposeViewActivity;
import com.ralvevik.revamp2022.view.ui.DistrictManageActivity;
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity;
import com.ralvevik.revamp2022.view.ui.MainActivity;
import com.ralvevik.revamp2022.view.ui.MainActivity_MembersInjector;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import com.ralvevik.revamp2022.view.ui.SearchActivity;
import com.ralvevik.revamp2022.view.ui.SplashActivity;
import com.ralvevik.revamp2022.view.ui.SplashActivity_MembersInjector;
import com.ralvevik.revamp2022.view.ui.TutorialActivity;
import com.ralvevik.revamp2022.view.ui.TutorialActivity_MembersInjector;
import com.ralvevik.revamp2022.view.ui.WeatherDetailsActivity;
import com.ralvevik.revamp2022.view.ui.WebViewActivity;
import com.ralvevik.revamp2022.view.ui.live.NMAFPlayerFragment;
import com.ralvevik.revamp2022.view.ui.live.NMAFPlayerFragment_MembersInjector;
import com.ralvevik.revamp2022.view.ui.newslist.WebChromeFragment;
import com.ralvevik.revamp2022.view.ui.newslist.WebChromeFragment_MembersInjector;
import com.ralvevik.revamp2022.viewmodel.AudioPlayerViewModel;
import com.ralvevik.revamp2022.viewmodel.AudioPlayerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.AudioPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.AudioPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel;
import com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel;
import com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.InterNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.InterNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.InterNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.InterNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LiveViewModel;
import com.ralvevik.revamp2022.viewmodel.LiveViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LocationViewModel;
import com.ralvevik.revamp2022.viewmodel.LocationViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.MainViewModel;
import com.ralvevik.revamp2022.viewmodel.MainViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NavigateViewModel;
import com.ralvevik.revamp2022.viewmodel.NavigateViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NavigateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NavigateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel;
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel;
import com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel;
import com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel;
import com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel;
import com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.PhotoGalleryViewModel;
import com.ralvevik.revamp2022.viewmodel.PhotoGalleryViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.PhotoGalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.PhotoGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SearchResultViewModel;
import com.ralvevik.revamp2022.viewmodel.SearchResultViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel;
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SharedViewModel;
import com.ralvevik.revamp2022.viewmodel.SharedViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel;
import com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel;
import com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel;
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TestViewModel;
import com.ralvevik.revamp2022.viewmodel.TestViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel;
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel;
import com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.VideoViewModel;
import com.ralvevik.revamp2022.viewmodel.VideoViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel;
import com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WatchDialogViewModel;
import com.ralvevik.revamp2022.viewmodel.WatchDialogViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WatchDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WatchDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WatchViewModel;
import com.ralvevik.revamp2022.viewmodel.WatchViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel;
import com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel;
import com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel;
import com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherViewModel;
import com.ralvevik.revamp2022.viewmodel.WeatherViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WebViewViewModel;
import com.ralvevik.revamp2022.viewmodel.WebViewViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralvevik.revamp2022.viewmodel.WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralvevik.revamp2022.worker.FirebaseAnalyticsAdIdWorker;
import com.ralvevik.revamp2022.worker.FirebaseAnalyticsAdIdWorker_AssistedFactory;
import com.ralvevik.revamp2022.worker.NMAFFrameworkSetupWorker;
import com.ralvevik.revamp2022.worker.NMAFFrameworkSetupWorker_AssistedFactory;
import com.ralvevik.revamp2022.worker.NotificationChannelWorker;
import com.ralvevik.revamp2022.worker.NotificationChannelWorker_AssistedFactory;
import com.ralvevik.revamp2022.worker.PushNotificationWorker;
import com.ralvevik.revamp2022.worker.PushNotificationWorker_AssistedFactory;
import com.ralvevik.revamp2022.worker.SnsSubscriptionClient;
import com.ralvevik.revamp2022.worker.SnsSubscriptionWorker;
import com.ralvevik.revamp2022.worker.SnsSubscriptionWorker_AssistedFactory;
import com.ralvevik.revamp2022.worker.UpdateWidgetWorker;
import com.ralvevik.revamp2022.worker.UpdateWidgetWorker_AssistedFactory;
import com.ralvevik.revamp2025.player.AudioPlayerService;
import com.ralvevik.revamp2025.player.AudioPlayerService_MembersInjector;
import com.ralvevik.revamp2025.player.LivePlayerActivity;
import com.ralvevik.revamp2025.player.LiveVideoFragment;
import com.ralvevik.utils.AdTagManager;
import com.ralvevik.utils.CustomException;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.FontSizeRepository;
import com.ralvevik.utils.GoogleCmpManager;
import com.ralvevik.utils.InterstitialAdManager;
import com.ralvevik.utils.LocationClient;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity;
import com.obmemex.ralvevik.view.activities.FactoryActivity;
import com.obmemex.ralvevik.view.activities.GalleryActivity;
import com.obmemex.ralvevik.view.activities.NewsTagsActivity;
import com.obmemex.ralvevik.view.activities.TestActivity;
import com.obmemex.ralvevik.view.fragment.main.PreferenceFragment;
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel;
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel_HiltModules;
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds no state. Its only use is the static builder() entry point, and the private constructor
 * stops anyone from creating an instance.
 */
public final class DaggerGlobalApp_HiltComponents_SingletonC {
  private DaggerGlobalApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder with no modules set, so two builders never share module
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the app-wide component. Only ApplicationContextModule must be
   * supplied; the other three fall back to new default instances in build() when their setters
   * were never called.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called. build() substitutes a new AppModule if it is
     * still null at that point.
     */
    private AppModule appModule;

    /**
     * This is the one module without a fallback. Every binding that needs the application Context
     * reads it through this module, so build() insists that it be set.
     */
    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private PagingModule pagingModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so no setter
      // here can reset a module back to null. Passing null does not mean "use the default"; omit
      // the call instead.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder pagingModule(PagingModule pagingModule) {
      this.pagingModule = Preconditions.checkNotNull(pagingModule);
      return this;
    }

    /**
     * Every build() call creates a separate SingletonCImpl. Calling it twice gives two independent
     * graphs, each with its own cached NetworkConfig, OkHttpClient, repositories and so on.
     */
    public GlobalApp_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException if applicationContextModule(...) was never called. This check
      // runs after the AppModule default is filled in but before the network and paging defaults,
      // which has no effect on the result because none of these steps depends on another.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (pagingModule == null) {
        this.pagingModule = new PagingModule();
      }
      // The modules are passed in the same order the SingletonCImpl constructor stores them. From
      // here on, the component keeps them for as long as the graph lives.
      return new SingletonCImpl(appModule, applicationContextModule, networkModule, pagingModule);
    }
  }

  /**
   * Builds the activity-retained component, the parent of both activity and ViewModel components.
   * It is obtained from SingletonCImpl.retainedComponentBuilder() and needs a
   * SavedStateHandleHolder before build().
   */
  private static final class ActivityRetainedCBuilder implements GlobalApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected at once with NullPointerException rather than later in build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public GlobalApp_HiltComponents.ActivityRetainedC build() {
      // If savedStateHandleHolder(...) was never called, build() fails with IllegalStateException.
      // Callers must therefore set the holder first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Made by ActivityRetainedCImpl.activityComponentBuilder(). It carries both ancestors so the new
   * ActivityCImpl can reach app-wide singletons, and can hand the retained component on to the
   * ViewModel builders it creates.
   */
  private static final class ActivityCBuilder implements GlobalApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public GlobalApp_HiltComponents.ActivityC build() {
      // build() without a prior activity(...) call throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the whole chain from the app component down to the owning activity component, and is
   * obtained through ActivityCImpl.fragmentComponentBuilder(). A non-null fragment must be set
   * before build().
   */
  private static final class FragmentCBuilder implements GlobalApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public GlobalApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Used for views created inside a fragment. It holds four ancestors, the fragment component
   * being the closest, and requires a non-null View before build().
   */
  private static final class ViewWithFragmentCBuilder implements GlobalApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GlobalApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Used for views attached directly to an activity, with no fragment in between. It differs from
   * ViewWithFragmentCBuilder only in having no FragmentCImpl.
   */
  private static final class ViewCBuilder implements GlobalApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GlobalApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModelCImpl per call to build(). It is created by ActivityCImpl for each factory
   * or builder request, and it ties the ViewModel to the activity-retained component rather than
   * to any single activity.
   */
  private static final class ViewModelCBuilder implements GlobalApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public GlobalApp_HiltComponents.ViewModelC build() {
      // Both the SavedStateHandle and the ViewModelLifecycle are required. Because the handle is
      // checked first, a builder missing both reports the missing SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services sit directly under the app component, so this builder holds only SingletonCImpl. The
   * Service must be set before build().
   */
  private static final class ServiceCBuilder implements GlobalApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public GlobalApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Declares no inject methods or providers of its own. It only stores references to its four
   * ancestor components.
   */
  private static final class ViewWithFragmentCImpl extends GlobalApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference, kept in the same form as the ancestor fields.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects fragment fields. Methods with an empty body set nothing on their fragment. The ones
   * that forward to a private injectX2 helper set fields from app-wide singletons. ViewModels
   * requested from a fragment are created through the owning activity's factory.
   */
  private static final class FragmentCImpl extends GlobalApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference handed to ViewWithFragmentCBuilder, so views inside this fragment see this
     * fragment component as their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Creates a new NewsTagsAdapter on each call, passing the single SharedPreferences instance.
     * Every NewsTagsFragment injection therefore gets its own adapter, while all of them share the
     * preferences object.
     */
    NewsTagsAdapter newsTagsAdapter() {
      return new NewsTagsAdapter(singletonCImpl.providePreferenceProvider.get());
    }

    /**
     * Delegates to the activity component. A fragment's ViewModels are therefore built from the
     * same key set, and by a ViewModelCBuilder bound to the activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes the full ancestor chain plus this fragment component, so each view-with-fragment
      // component can reach every scope above it.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Nothing is set on ContentProviderFragment here. The same holds for each inject method below
     * whose body is empty.
     */
    @Override
    public void injectContentProviderFragment(ContentProviderFragment contentProviderFragment) {
    }

    @Override
    public void injectCustomNewsFragment(CustomNewsFragment customNewsFragment) {
    }

    @Override
    public void injectCustomizeNewsFragment(CustomizeNewsFragment customizeNewsFragment) {
    }

    @Override
    public void injectEditorNewsFragment(EditorNewsFragment editorNewsFragment) {
    }

    @Override
    public void injectEnglishNewsFragment(EnglishNewsFragment englishNewsFragment) {
    }

    @Override
    public void injectEnterNewsFragment(EnterNewsFragment enterNewsFragment) {
    }

    @Override
    public void injectFinanceNewsFragment(FinanceNewsFragment financeNewsFragment) {
    }

    @Override
    public void injectInterNewsFragment(InterNewsFragment interNewsFragment) {
    }

    @Override
    public void injectLifeTechNewsFragment(LifeTechNewsFragment lifeTechNewsFragment) {
    }

    @Override
    public void injectLocalNewsFragment(LocalNewsFragment localNewsFragment) {
    }

    @Override
    public void injectNewsContentFragment(NewsContentFragment newsContentFragment) {
    }

    @Override
    public void injectNewsPagerFragment(NewsPagerFragment newsPagerFragment) {
      // One of the few fragment inject methods that does real work; the helper sets
      // SharedPreferences and the ad manager.
      injectNewsPagerFragment2(newsPagerFragment);
    }

    @Override
    public void injectNewsTagListFragment(NewsTagListFragment newsTagListFragment) {
    }

    @Override
    public void injectNewsTagsFragment(NewsTagsFragment newsTagsFragment) {
      injectNewsTagsFragment2(newsTagsFragment);
    }

    @Override
    public void injectNotifyCentreFragment(NotifyCentreFragment notifyCentreFragment) {
    }

    @Override
    public void injectNowIdFragment(NowIdFragment nowIdFragment) {
      injectNowIdFragment2(nowIdFragment);
    }

    @Override
    public void injectPreferenceFragment(PreferenceFragment preferenceFragment) {
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
    }

    @Override
    public void injectSimpleItemFragment(SimpleItemFragment simpleItemFragment) {
    }

    @Override
    public void injectSingleTopicFragment(SingleTopicFragment singleTopicFragment) {
    }

    @Override
    public void injectSportsContentFragment(SportsContentFragment sportsContentFragment) {
    }

    @Override
    public void injectSportsNewsFragment(SportsNewsFragment sportsNewsFragment) {
    }

    @Override
    public void injectTaskNewsFragment(TaskNewsFragment taskNewsFragment) {
    }

    @Override
    public void injectTopicNewsFragment(TopicNewsFragment topicNewsFragment) {
    }

    @Override
    public void injectTrafficNewsFragment2(TrafficNewsFragment2 trafficNewsFragment2) {
    }

    @Override
    public void injectTrafficPagerFragment(TrafficPagerFragment trafficPagerFragment) {
    }

    @Override
    public void injectWatchFragment(WatchFragment watchFragment) {
    }

    @Override
    public void injectWeatherDetailsFragment(WeatherDetailsFragment weatherDetailsFragment) {
    }

    @Override
    public void injectWeatherExplainFragment(WeatherExplainFragment weatherExplainFragment) {
    }

    @Override
    public void injectWeatherTrafficFragment(WeatherTrafficFragment weatherTrafficFragment) {
    }

    @Override
    public void injectAwsTopicFragment(AwsTopicFragment awsTopicFragment) {
      injectAwsTopicFragment2(awsTopicFragment);
    }

    @Override
    public void injectNMAFPlayerFragment(NMAFPlayerFragment nmafPlayerFragment) {
      injectNMAFPlayerFragment2(nmafPlayerFragment);
    }

    @Override
    public void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment) {
    }

    @Override
    public void injectLiveVideoFragment(LiveVideoFragment liveVideoFragment) {
    }

    @Override
    public void injectScheduleDialogFragment(ScheduleDialogFragment scheduleDialogFragment) {
      injectScheduleDialogFragment2(scheduleDialogFragment);
    }

    @Override
    public void injectWebChromeFragment(WebChromeFragment webChromeFragment) {
      injectWebChromeFragment2(webChromeFragment);
    }

    /**
     * Sets two fields: the shared SharedPreferences and the single InterstitialAdManager. Both
     * come from DoubleCheck providers, so this is the same ad manager object that MainActivity and
     * LiveViewModel receive.
     */
    private NewsPagerFragment injectNewsPagerFragment2(NewsPagerFragment instance) {
      NewsPagerFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.providePreferenceProvider.get());
      NewsPagerFragment_MembersInjector.injectSplashAd(instance, singletonCImpl.interstitialAdManagerProvider.get());
      return instance;
    }

    /**
     * Injects a fresh adapter from newsTagsAdapter() rather than a cached one. Re-injecting a
     * fragment instance replaces its adapter with a new object.
     */
    private NewsTagsFragment injectNewsTagsFragment2(NewsTagsFragment instance) {
      NewsTagsFragment_MembersInjector.injectNewsTagsAdapter(instance, newsTagsAdapter());
      return instance;
    }

    /**
     * Analytics is an app-wide singleton. If nothing asked for it earlier, this get() constructs
     * it (case 27), and that first pulls FirebaseAnalytics (case 2) through its own provider.
     */
    private NowIdFragment injectNowIdFragment2(NowIdFragment instance) {
      NowIdFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    /**
     * NotificationManager comes from AppModule using the application context (case 5) and is
     * cached. This fragment and every NotificationChannelWorker therefore share one manager.
     */
    private AwsTopicFragment injectAwsTopicFragment2(AwsTopicFragment instance) {
      AwsTopicFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.providePreferenceProvider.get());
      AwsTopicFragment_MembersInjector.injectNotificationManager(instance, singletonCImpl.provideNotificationManagerProvider.get());
      return instance;
    }

    /**
     * The first use of liveRepositoryProvider builds LiveRepository (case 28). That in turn pulls
     * NewsServiceRepository, Analytics, UserSettings, NowIdHelper, NetworkConfig and AdTagManager.
     * Later calls return the cached instance without touching those providers again.
     */
    private NMAFPlayerFragment injectNMAFPlayerFragment2(NMAFPlayerFragment instance) {
      NMAFPlayerFragment_MembersInjector.injectRepository(instance, singletonCImpl.liveRepositoryProvider.get());
      return instance;
    }

    private ScheduleDialogFragment injectScheduleDialogFragment2(ScheduleDialogFragment instance) {
      // Same Analytics singleton as NowIdFragment and WebChromeFragment receive.
      ScheduleDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private WebChromeFragment injectWebChromeFragment2(WebChromeFragment instance) {
      // Like the two helpers above, this sets only the Analytics field.
      WebChromeFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }
  }

  /**
   * Like ViewWithFragmentCImpl, it only stores ancestor references and defines no bindings of its
   * own.
   */
  private static final class ViewCImpl extends GlobalApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It exposes the ViewModel key set and factory, makes fragment and view
   * builders, and injects activity fields. MainActivity, SplashActivity and TutorialActivity are
   * the activities here that receive fields; the other inject methods are empty.
   */
  private static final class ActivityCImpl extends GlobalApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to fragment and view builders, so they record this activity component
     * as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new InternalFactoryFactory on each call. It pairs the ViewModel key set with a
      // fresh ViewModelCBuilder bound to this activity's retained component, so the ViewModels it
      // creates belong to the retained scope rather than to this activity instance.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Holds 45 entries keyed by class-name strings, in the same alphabetical order as the keys
      // in ViewModelCImpl.getHiltViewModelMap. LazyClassKeyMap answers a Class lookup by that
      // class's name. builderWithExpectedSize(45) only sizes the builder. A new ViewModel needs a
      // key here, an entry in getHiltViewModelMap, a provider field, and a switch case with a
      // matching id.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(45).put(AudioPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AudioPlayerViewModel_HiltModules.KeyModule.provide()).put(BreakingNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BreakingNewsViewModel_HiltModules.KeyModule.provide()).put(ContentProviderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContentProviderViewModel_HiltModules.KeyModule.provide()).put(CustomNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomNewsViewModel_HiltModules.KeyModule.provide()).put(CustomizeNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomizeNewsViewModel_HiltModules.KeyModule.provide()).put(DistrictManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DistrictManageViewModel_HiltModules.KeyModule.provide()).put(EditorNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditorNewsViewModel_HiltModules.KeyModule.provide()).put(EnglishNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnglishNewsViewModel_HiltModules.KeyModule.provide()).put(EnterNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnterNewsViewModel_HiltModules.KeyModule.provide()).put(FinanceNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FinanceNewsViewModel_HiltModules.KeyModule.provide()).put(InterNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InterNewsViewModel_HiltModules.KeyModule.provide()).put(LifeTechNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LifeTechNewsViewModel_HiltModules.KeyModule.provide()).put(LiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LiveViewModel_HiltModules.KeyModule.provide()).put(LocalNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocalNewsViewModel_HiltModules.KeyModule.provide()).put(LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocationViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(NavigateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NavigateViewModel_HiltModules.KeyModule.provide()).put(NewsContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsContentViewModel_HiltModules.KeyModule.provide()).put(NewsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsDetailsViewModel_HiltModules.KeyModule.provide()).put(NewsPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsPagerViewModel_HiltModules.KeyModule.provide()).put(NewsTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsTagsViewModel_HiltModules.KeyModule.provide()).put(NotifyCentreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotifyCentreViewModel_HiltModules.KeyModule.provide()).put(PhotoGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PhotoGalleryViewModel_HiltModules.KeyModule.provide()).put(SearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchResultViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SharedViewModel_HiltModules.KeyModule.provide()).put(SingleTopicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SingleTopicViewModel_HiltModules.KeyModule.provide()).put(SplashActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashActivityViewModel_HiltModules.KeyModule.provide()).put(SportsContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SportsContentViewModel_HiltModules.KeyModule.provide()).put(SportsNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SportsNewsViewModel_HiltModules.KeyModule.provide()).put(TagNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TagNewsViewModel_HiltModules.KeyModule.provide()).put(TaskNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TaskNewsViewModel_HiltModules.KeyModule.provide()).put(TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TestViewModel_HiltModules.KeyModule.provide()).put(TopicNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TopicNewsViewModel_HiltModules.KeyModule.provide()).put(TrafficNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TrafficNewsViewModel_HiltModules.KeyModule.provide()).put(TrafficPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TrafficPagerViewModel_HiltModules.KeyModule.provide()).put(VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoViewModel_HiltModules.KeyModule.provide()).put(VodPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VodPlayerViewModel_HiltModules.KeyModule.provide()).put(WatchDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WatchDialogViewModel_HiltModules.KeyModule.provide()).put(WatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WatchViewModel_HiltModules.KeyModule.provide()).put(WeatherDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeatherDetailsViewModel_HiltModules.KeyModule.provide()).put(WeatherExplainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeatherExplainViewModel_HiltModules.KeyModule.provide()).put(WeatherTrafficViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeatherTrafficViewModel_HiltModules.KeyModule.provide()).put(WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeatherViewModel_HiltModules.KeyModule.provide()).put(WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebViewViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another fresh builder per call. Each build() on it yields a separate ViewModelCImpl with
      // its own SavedStateHandle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component, so fragments attach to it and share its ViewModel factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views without a fragment get a builder that stops at this activity component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Nothing is set on ComposeViewActivity. The same holds for every empty inject method in this
     * class.
     */
    @Override
    public void injectComposeViewActivity(ComposeViewActivity composeViewActivity) {
    }

    @Override
    public void injectFactoryActivity(FactoryActivity factoryActivity) {
    }

    @Override
    public void injectLivePlayerActivity(LivePlayerActivity livePlayerActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectTestActivity(TestActivity testActivity) {
    }

    @Override
    public void injectTutorialActivity(TutorialActivity tutorialActivity) {
      injectTutorialActivity2(tutorialActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }

    @Override
    public void injectBreakingNewsActivity(BreakingNewsActivity breakingNewsActivity) {
    }

    @Override
    public void injectDistrictManageActivity(DistrictManageActivity districtManageActivity) {
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectNewsTagsActivity(NewsTagsActivity newsTagsActivity) {
    }

    @Override
    public void injectFragmentContainerActivity(FragmentContainerActivity fragmentContainerActivity) {
    }

    @Override
    public void injectNewsDetailsActivity(NewsDetailsActivity newsDetailsActivity) {
    }

    @Override
    public void injectWeatherDetailsActivity(WeatherDetailsActivity weatherDetailsActivity) {
    }

    /**
     * MainActivity gets the single EventManager and the single InterstitialAdManager. Both are
     * DoubleCheck singletons, so these are the same objects given to ViewModels and to
     * NewsPagerFragment.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectEventManager(instance, singletonCImpl.provideEventManagerProvider.get());
      MainActivity_MembersInjector.injectSplashAd(instance, singletonCImpl.interstitialAdManagerProvider.get());
      return instance;
    }

    /**
     * UserSettings and GoogleCmpManager are fetched immediately. GoogleCmpManager (case 25) first
     * needs ConsentInformation (case 26), so the first SplashActivity can create both. The ad
     * manager is passed as the Provider itself rather than an instance, so creation waits until
     * the activity calls get(). Because that provider is a DoubleCheck, every get() returns the
     * same InterstitialAdManager.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectUserSettings(instance, singletonCImpl.provideUserSettingsProvider.get());
      SplashActivity_MembersInjector.injectGoogleCmpManager(instance, singletonCImpl.provideCmpManagerProvider.get());
      SplashActivity_MembersInjector.injectSplashAdProvider(instance, singletonCImpl.interstitialAdManagerProvider);
      return instance;
    }

    /**
     * Only UserSettings is set here, the same cached instance that SplashActivity receives.
     */
    private TutorialActivity injectTutorialActivity2(TutorialActivity instance) {
      TutorialActivity_MembersInjector.injectUserSettings(instance, singletonCImpl.provideUserSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Created once per ViewModel component build. It keeps the SavedStateHandle from its builder and
   * one provider per ViewModel class (45 in all), which getHiltViewModelMap exposes keyed by class
   * name.
   */
  private static final class ViewModelCImpl extends GlobalApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by the SwitchingProvider cases through viewModelCImpl.savedStateHandle. Every ViewModel
     * built from this component that takes a handle receives this one.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel.
     * They do no caching themselves.
     */
    Provider<AudioPlayerViewModel> audioPlayerViewModelProvider;

    Provider<BreakingNewsViewModel> breakingNewsViewModelProvider;

    Provider<ContentProviderViewModel> contentProviderViewModelProvider;

    Provider<CustomNewsViewModel> customNewsViewModelProvider;

    Provider<CustomizeNewsViewModel> customizeNewsViewModelProvider;

    Provider<DistrictManageViewModel> districtManageViewModelProvider;

    Provider<EditorNewsViewModel> editorNewsViewModelProvider;

    Provider<EnglishNewsViewModel> englishNewsViewModelProvider;

    Provider<EnterNewsViewModel> enterNewsViewModelProvider;

    Provider<FinanceNewsViewModel> financeNewsViewModelProvider;

    Provider<InterNewsViewModel> interNewsViewModelProvider;

    Provider<LifeTechNewsViewModel> lifeTechNewsViewModelProvider;

    Provider<LiveViewModel> liveViewModelProvider;

    Provider<LocalNewsViewModel> localNewsViewModelProvider;

    Provider<LocationViewModel> locationViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<NavigateViewModel> navigateViewModelProvider;

    Provider<NewsContentViewModel> newsContentViewModelProvider;

    Provider<NewsDetailsViewModel> newsDetailsViewModelProvider;

    Provider<NewsPagerViewModel> newsPagerViewModelProvider;

    Provider<NewsTagsViewModel> newsTagsViewModelProvider;

    Provider<NotifyCentreViewModel> notifyCentreViewModelProvider;

    Provider<PhotoGalleryViewModel> photoGalleryViewModelProvider;

    Provider<SearchResultViewModel> searchResultViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SharedViewModel> sharedViewModelProvider;

    Provider<SingleTopicViewModel> singleTopicViewModelProvider;

    Provider<SplashActivityViewModel> splashActivityViewModelProvider;

    Provider<SportsContentViewModel> sportsContentViewModelProvider;

    Provider<SportsNewsViewModel> sportsNewsViewModelProvider;

    Provider<TagNewsViewModel> tagNewsViewModelProvider;

    Provider<TaskNewsViewModel> taskNewsViewModelProvider;

    Provider<TestViewModel> testViewModelProvider;

    Provider<TopicNewsViewModel> topicNewsViewModelProvider;

    Provider<TrafficNewsViewModel> trafficNewsViewModelProvider;

    Provider<TrafficPagerViewModel> trafficPagerViewModelProvider;

    Provider<VideoViewModel> videoViewModelProvider;

    Provider<VodPlayerViewModel> vodPlayerViewModelProvider;

    Provider<WatchDialogViewModel> watchDialogViewModelProvider;

    Provider<WatchViewModel> watchViewModelProvider;

    Provider<WeatherDetailsViewModel> weatherDetailsViewModelProvider;

    Provider<WeatherExplainViewModel> weatherExplainViewModelProvider;

    Provider<WeatherTrafficViewModel> weatherTrafficViewModelProvider;

    Provider<WeatherViewModel> weatherViewModelProvider;

    Provider<WebViewViewModel> webViewViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Both initialize steps must run here, before getHiltViewModelMap reads the fields. A field
      // left unassigned would put null into the ImmutableMap, and Guava's ImmutableMap rejects
      // null values with NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 through 24 in the same alphabetical order as the switch in
     * SwitchingProvider.get(). Each id must equal the case that builds the field's type. Otherwise
     * get() returns the wrong ViewModel, and the unchecked cast fails later with
     * ClassCastException wherever the value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.audioPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.breakingNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.contentProviderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.customNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.customizeNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.districtManageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.editorNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.englishNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.enterNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.financeNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.interNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.lifeTechNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.liveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.localNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.locationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.navigateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.newsContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.newsDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.newsPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.newsTagsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.notifyCentreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.photoGalleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.searchResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Continues with ids 25 through 44. Together with initialize(), every id from 0 to 44 is used
     * exactly once, matching the 45 switch cases.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.sharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.singleTopicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.splashActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.sportsContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.sportsNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.tagNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.taskNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.testViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.topicNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.trafficNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.trafficPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.vodPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.watchDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.watchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.weatherDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.weatherExplainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.weatherTrafficViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.weatherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on each call, with the same 45 classes as ActivityCImpl.getViewModelKeys
      // but keyed by the BindsModule key names. Each value is cast to the raw Provider type so
      // that a Provider of a concrete ViewModel fits the map's javax.inject.Provider<ViewModel>
      // value type.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(45).put(AudioPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) audioPlayerViewModelProvider)).put(BreakingNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) breakingNewsViewModelProvider)).put(ContentProviderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) contentProviderViewModelProvider)).put(CustomNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customNewsViewModelProvider)).put(CustomizeNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customizeNewsViewModelProvider)).put(DistrictManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) districtManageViewModelProvider)).put(EditorNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editorNewsViewModelProvider)).put(EnglishNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) englishNewsViewModelProvider)).put(EnterNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) enterNewsViewModelProvider)).put(FinanceNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) financeNewsViewModelProvider)).put(InterNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) interNewsViewModelProvider)).put(LifeTechNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) lifeTechNewsViewModelProvider)).put(LiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) liveViewModelProvider)).put(LocalNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) localNewsViewModelProvider)).put(LocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) locationViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider)).put(NavigateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) navigateViewModelProvider)).put(NewsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newsContentViewModelProvider)).put(NewsDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newsDetailsViewModelProvider)).put(NewsPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newsPagerViewModelProvider)).put(NewsTagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newsTagsViewModelProvider)).put(NotifyCentreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notifyCentreViewModelProvider)).put(PhotoGalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) photoGalleryViewModelProvider)).put(SearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchResultViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sharedViewModelProvider)).put(SingleTopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) singleTopicViewModelProvider)).put(SplashActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashActivityViewModelProvider)).put(SportsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sportsContentViewModelProvider)).put(SportsNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sportsNewsViewModelProvider)).put(TagNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tagNewsViewModelProvider)).put(TaskNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) taskNewsViewModelProvider)).put(TestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) testViewModelProvider)).put(TopicNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) topicNewsViewModelProvider)).put(TrafficNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) trafficNewsViewModelProvider)).put(TrafficPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) trafficPagerViewModelProvider)).put(VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videoViewModelProvider)).put(VodPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) vodPlayerViewModelProvider)).put(WatchDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) watchDialogViewModelProvider)).put(WatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) watchViewModelProvider)).put(WeatherDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) weatherDetailsViewModelProvider)).put(WeatherExplainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) weatherExplainViewModelProvider)).put(WeatherTrafficViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) weatherTrafficViewModelProvider)).put(WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) weatherViewModelProvider)).put(WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) webViewViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always empty. No ViewModel here is registered with an assisted factory, so all of them are
      // created through the provider map above.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 45 ViewModel providers. The id chosen at construction picks the switch
     * case. Each call builds a new object from app-wide singletons, the application context and
     * this component's SavedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: a provider made with id 16 reaches case 16 and returns a NavigateViewModel
        // built on savedStateHandle. Nothing is cached here, so two get() calls on it yield two
        // different ViewModels.
        switch (id) {
          case 0: // com.ralvevik.revamp2022.viewmodel.AudioPlayerViewModel 
          // provideApplication and provideContext both read the context held by
          // ApplicationContextModule. Some constructors below take the Application, others a plain
          // Context.
          return (T) new AudioPlayerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel 
          // Needs only NewsServiceRepository. Its first use builds the API clients and the shared
          // OkHttpClient if nothing else has.
          return (T) new BreakingNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get());

          case 2: // com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel 
          // Combines the plain application Context, Analytics and the paging NewsRepository (case
          // 31) with this ViewModel's SavedStateHandle.
          return (T) new ContentProviderViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel 
          return (T) new CustomNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel 
          // AppDataStore (case 32) needs the Gson singleton, so this ViewModel may trigger Gson
          // creation if no API client has been built yet.
          return (T) new CustomizeNewsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appDataStoreProvider.get());

          case 5: // com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel 
          // The LocationClient here (case 33) depends on SharedPreferences,
          // FusedLocationProviderClient and Geocoder, so the first DistrictManageViewModel can
          // create all three.
          return (T) new DistrictManageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.provideLocationClientProvider.get());

          case 6: // com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel 
          // The Function0 comes from singletonCImpl.function0OfEditorChoicePagingSource(). That
          // call fetches NewsServiceRepository and NetworkConfig at the moment this ViewModel is
          // constructed, not later when the function is invoked.
          return (T) new EditorNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.function0OfEditorChoicePagingSource(), viewModelCImpl.savedStateHandle);

          case 7: // com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel 
          // Takes no NewsServiceRepository directly; its data access goes through the paging
          // NewsRepository, which itself holds that repository.
          return (T) new EnglishNewsViewModel(singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 8: // com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel 
          // Same five singletons as InterNewsViewModel, but unlike LocalNewsViewModel and
          // FinanceNewsViewModel it takes no SavedStateHandle.
          return (T) new EnterNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get());

          case 9: // com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel 
          return (T) new FinanceNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 10: // com.ralvevik.revamp2022.viewmodel.InterNewsViewModel 
          return (T) new InterNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get());

          case 11: // com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel 
          // Gets its paging source as a Function0 from function0OfLifeTechNewsPagingSource(),
          // built with the NewsServiceRepository singleton.
          return (T) new LifeTechNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.function0OfLifeTechNewsPagingSource(), viewModelCImpl.savedStateHandle);

          case 12: // com.ralvevik.revamp2022.viewmodel.LiveViewModel 
          // Has eight constructor arguments, the most of any ViewModel here. The first
          // LiveViewModel may create the ad manager, LiveRepository, NowIdHelper and
          // PlayerCoordinator if no earlier caller requested them.
          return (T) new LiveViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.interstitialAdManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.networkConfigProvider.get(), singletonCImpl.nowIdHelperProvider.get(), singletonCImpl.playerCoordinatorProvider.get());

          case 13: // com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel 
          // Same dependencies as FinanceNewsViewModel, in the same argument order.
          return (T) new LocalNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.ralvevik.revamp2022.viewmodel.LocationViewModel 
          // Takes only the Application. Location access for other screens goes through
          // LocationClient instead.
          return (T) new LocationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 15: // com.ralvevik.revamp2022.viewmodel.MainViewModel 
          // The SavedStateHandle is the first argument here, unlike most cases where it comes
          // last. Argument order must follow the constructor exactly.
          return (T) new MainViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideLocationClientProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get());

          case 16: // com.ralvevik.revamp2022.viewmodel.NavigateViewModel 
          return (T) new NavigateViewModel(viewModelCImpl.savedStateHandle);

          case 17: // com.ralvevik.revamp2022.viewmodel.NewsContentViewModel 
          // Also needs FontSizeRepository (case 37), which wraps UserSettings, and AdTagManager
          // (case 30), which wraps NetworkConfig.
          return (T) new NewsContentViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.fontSizeRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get(), singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.adTagManagerProvider.get());

          case 18: // com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel 
          // Combines NewsServiceRepository with NetworkConfig and the handle.
          return (T) new NewsDetailsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.networkConfigProvider.get());

          case 19: // com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel 
          // AppService (case 38) is built from the shared OkHttpClient and Gson, like the other
          // API interfaces.
          return (T) new NewsPagerViewModel(singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.appDataStoreProvider.get(), singletonCImpl.networkConfigProvider.get(), singletonCImpl.newsRepositoryProvider.get(), singletonCImpl.provideAppServiceProvider.get(), viewModelCImpl.savedStateHandle);

          case 20: // com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel 
          return (T) new NewsTagsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 21: // com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel 
          // Receives a Function0 from function0OfNotifyCentrePagingSource(), built with the
          // NewsServiceRepository singleton.
          return (T) new NotifyCentreViewModel(singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.function0OfNotifyCentrePagingSource(), viewModelCImpl.savedStateHandle);

          case 22: // com.ralvevik.revamp2022.viewmodel.PhotoGalleryViewModel 
          // Depends on nothing but its SavedStateHandle; SharedViewModel, TrafficPagerViewModel
          // and VodPlayerViewModel are built the same way.
          return (T) new PhotoGalleryViewModel(viewModelCImpl.savedStateHandle);

          case 23: // com.ralvevik.revamp2022.viewmodel.SearchResultViewModel 
          return (T) new SearchResultViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), viewModelCImpl.savedStateHandle);

          case 24: // com.ralvevik.revamp2022.viewmodel.SettingsViewModel 
          // GoogleCmpManager (case 25) is shared with SplashActivity, so consent state held in it
          // is the same object for both.
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.networkConfigProvider.get(), singletonCImpl.nowIdHelperProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.provideCmpManagerProvider.get());

          case 25: // com.ralvevik.revamp2022.viewmodel.SharedViewModel 
          return (T) new SharedViewModel(viewModelCImpl.savedStateHandle);

          case 26: // com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel 
          return (T) new SingleTopicViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 27: // com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel 
          // Takes FirebaseAnalytics directly rather than through the Analytics wrapper, and
          // AppService, alongside UserSettings, NetworkConfig and AppDataStore.
          return (T) new SplashActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.networkConfigProvider.get(), singletonCImpl.appDataStoreProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.provideAppServiceProvider.get(), viewModelCImpl.savedStateHandle);

          case 28: // com.ralvevik.revamp2022.viewmodel.SportsContentViewModel 
          // FontSizeRepository and UserSettings are both passed, although FontSizeRepository
          // itself was built from the same UserSettings instance.
          return (T) new SportsContentViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.fontSizeRepositoryProvider.get(), singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get());

          case 29: // com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel 
          // The paging source Function0 comes from function0OfSportsNewsPagingSource(), fetched
          // when this ViewModel is created.
          return (T) new SportsNewsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.function0OfSportsNewsPagingSource());

          case 30: // com.ralvevik.revamp2022.viewmodel.TagNewsViewModel 
          // Same four dependencies, in the same order, as SingleTopicViewModel.
          return (T) new TagNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.newsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 31: // com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel 
          return (T) new TaskNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), viewModelCImpl.savedStateHandle);

          case 32: // com.ralvevik.revamp2022.viewmodel.TestViewModel 
          // Needs LiveRepository, whose first creation pulls six other singletons (see case 28 in
          // the singleton provider).
          return (T) new TestViewModel(singletonCImpl.liveRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 33: // com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel 
          return (T) new TopicNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.analyticsProvider.get());

          case 34: // com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel 
          // Uses FontSizeRepository together with UserSettings, like SportsContentViewModel.
          return (T) new TrafficNewsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.fontSizeRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), viewModelCImpl.savedStateHandle);

          case 35: // com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel 
          return (T) new TrafficPagerViewModel(viewModelCImpl.savedStateHandle);

          case 36: // com.ralvevik.revamp2022.viewmodel.VideoViewModel 
          // The only ViewModel here that receives SharedPreferences directly.
          return (T) new VideoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.providePreferenceProvider.get());

          case 37: // com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel 
          return (T) new VodPlayerViewModel(viewModelCImpl.savedStateHandle);

          case 38: // com.ralvevik.revamp2022.viewmodel.WatchDialogViewModel 
          return (T) new WatchDialogViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideEventManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 39: // com.ralvevik.revamp2022.viewmodel.WatchViewModel 
          // Needs seven dependencies, including AdTagManager, NetworkConfig and LiveRepository.
          return (T) new WatchViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.adTagManagerProvider.get(), singletonCImpl.networkConfigProvider.get(), singletonCImpl.liveRepositoryProvider.get());

          case 40: // com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel 
          return (T) new WeatherDetailsViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get(), viewModelCImpl.savedStateHandle);

          case 41: // com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel 
          return (T) new WeatherExplainViewModel(singletonCImpl.analyticsProvider.get(), viewModelCImpl.savedStateHandle);

          case 42: // com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel 
          return (T) new WeatherTrafficViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.provideEventManagerProvider.get(), singletonCImpl.analyticsProvider.get());

          case 43: // com.ralvevik.revamp2022.viewmodel.WeatherViewModel 
          // Shares the LocationClient singleton with MainViewModel and DistrictManageViewModel.
          return (T) new WeatherViewModel(singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.provideLocationClientProvider.get(), viewModelCImpl.savedStateHandle);

          case 44: // com.ralvevik.revamp2022.viewmodel.WebViewViewModel 
          return (T) new WebViewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          // Cannot be reached for the ids handed out in initialize and initialize2. Any id outside
          // 0 to 44 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Outlives individual activity instances and is the parent of both ActivityCImpl and
   * ViewModelCImpl. Its only binding of its own is the ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends GlobalApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the lifecycle, so getActivityRetainedLifecycle returns the same object
      // on every call for this component. Each separate retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes this retained component, so every activity component built from it shares the same
      // retained lifecycle and ViewModel parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single binding, so id 0 is the only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects the two services in this graph, MyService and AudioPlayerService, using only app-wide
   * singletons.
   */
  private static final class ServiceCImpl extends GlobalApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMyService(MyService myService) {
      injectMyService2(myService);
    }

    @Override
    public void injectAudioPlayerService(AudioPlayerService audioPlayerService) {
      injectAudioPlayerService2(audioPlayerService);
    }

    private MyService injectMyService2(MyService instance) {
      // The injectNowService setter receives the NewsServiceRepository singleton, the same one
      // every news ViewModel uses.
      MyService_MembersInjector.injectNowService(instance, singletonCImpl.newsServiceRepositoryProvider.get());
      return instance;
    }

    /**
     * LiveRepository is passed to two setters, injectLiveRepository and injectRepository. Because
     * its provider is a DoubleCheck, both fields hold the same instance.
     */
    private AudioPlayerService injectAudioPlayerService2(AudioPlayerService instance) {
      AudioPlayerService_MembersInjector.injectLiveRepository(instance, singletonCImpl.liveRepositoryProvider.get());
      AudioPlayerService_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      AudioPlayerService_MembersInjector.injectRepository(instance, singletonCImpl.liveRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * App-wide component. It keeps the four modules and one provider per singleton binding, builds
   * the worker factory, and is the root that every other component reaches through its
   * singletonCImpl field.
   */
  private static final class SingletonCImpl extends GlobalApp_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    private final PagingModule pagingModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field is assigned once in initialize or initialize2, and is then read by child
     * components and SwitchingProvider cases. Reading one before the constructor finishes would
     * find null.
     */
    Provider<NetworkConfig> networkConfigProvider;

    Provider<Analytics> analyticsProvider;

    Provider<AdTagManager> adTagManagerProvider;

    Provider<AppDataStore> appDataStoreProvider;

    Provider<AppSharedData> appSharedDataProvider;

    Provider<NewsServiceRepository> newsServiceRepositoryProvider;

    Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

    Provider<NewsRepository> newsRepositoryProvider;

    Provider<UserSettings> provideUserSettingsProvider;

    Provider<InterstitialAdManager> interstitialAdManagerProvider;

    Provider<NowIdHelper> nowIdHelperProvider;

    Provider<LiveRepository> liveRepositoryProvider;

    Provider<FontSizeRepository> fontSizeRepositoryProvider;

    Provider<PlayerCoordinator> playerCoordinatorProvider;

    Provider<Geocoder> provideGeocoderProvider;

    Provider<GoogleCmpManager> provideCmpManagerProvider;

    Provider<LocationClient> provideLocationClientProvider;

    Provider<NotificationManager> provideNotificationManagerProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<SharedPreferences> providePreferenceProvider;

    Provider<Gson> provideGsonProvider;

    Provider<SnsSubscriptionClient> provideSnsSubscriptionClientProvider;

    Provider<EventManager> provideEventManagerProvider;

    Provider<HttpLoggingInterceptor> provideHttpLoggingProvider;

    Provider<OkHttpClient> provideHttpClientProvider;

    Provider<NewsApi> provideNewsApiProvider;

    Provider<SportsApi> provideSportsApiProvider;

    Provider<NowService> provideApiServiceProvider;

    Provider<MiscApiService> provideNewsAppServiceProvider;

    Provider<CustomException> customExceptionProvider;

    Provider<ConsentInformation> provideConsentInformationProvider;

    Provider<AppService> provideAppServiceProvider;

    Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    /**
     * The worker factory providers use SingleCheck rather than DoubleCheck. SingleCheck caches the
     * factory without locking, so a race may create two factory objects; both build workers the
     * same way.
     */
    Provider<FirebaseAnalyticsAdIdWorker_AssistedFactory> firebaseAnalyticsAdIdWorker_AssistedFactoryProvider;

    Provider<NMAFFrameworkSetupWorker_AssistedFactory> nMAFFrameworkSetupWorker_AssistedFactoryProvider;

    Provider<NotificationChannelWorker_AssistedFactory> notificationChannelWorker_AssistedFactoryProvider;

    Provider<PushNotificationWorker_AssistedFactory> pushNotificationWorker_AssistedFactoryProvider;

    Provider<SnsSubscriptionWorker_AssistedFactory> snsSubscriptionWorker_AssistedFactoryProvider;

    Provider<UpdateWidgetWorker_AssistedFactory> updateWidgetWorker_AssistedFactoryProvider;

    SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, NetworkModule networkModuleParam,
        PagingModule pagingModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      this.pagingModule = pagingModuleParam;
      // Both initialize steps finish before the constructor returns. Every provider therefore
      // exists before Builder.build hands the component out, and before any get() can run.
      initialize(appModuleParam, applicationContextModuleParam, networkModuleParam, pagingModuleParam);
      initialize2(appModuleParam, applicationContextModuleParam, networkModuleParam, pagingModuleParam);

    }

    /**
     * Creates a new interceptor on each call, reading the NetworkConfig singleton. It is called
     * only from case 14, whose OkHttpClient is cached, so one interceptor is made per
     * SingletonCImpl.
     */
    DynamicUrlInterceptor dynamicUrlInterceptor() {
      return new DynamicUrlInterceptor(networkConfigProvider.get());
    }

    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Maps each worker's fully qualified class name to its assisted factory provider. The six
      // string keys must match the worker class names exactly, because the worker factory looks
      // workers up by that name.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(6).put("com.ralvevik.revamp2022.worker.FirebaseAnalyticsAdIdWorker", ((Provider) firebaseAnalyticsAdIdWorker_AssistedFactoryProvider)).put("com.ralvevik.revamp2022.worker.NMAFFrameworkSetupWorker", ((Provider) nMAFFrameworkSetupWorker_AssistedFactoryProvider)).put("com.ralvevik.revamp2022.worker.NotificationChannelWorker", ((Provider) notificationChannelWorker_AssistedFactoryProvider)).put("com.ralvevik.revamp2022.worker.PushNotificationWorker", ((Provider) pushNotificationWorker_AssistedFactoryProvider)).put("com.ralvevik.revamp2022.worker.SnsSubscriptionWorker", ((Provider) snsSubscriptionWorker_AssistedFactoryProvider)).put("com.ralvevik.revamp2022.worker.UpdateWidgetWorker", ((Provider) updateWidgetWorker_AssistedFactoryProvider)).build();
    }

    HiltWorkerFactory hiltWorkerFactory() {
      // Builds a fresh HiltWorkerFactory from a fresh map on each call. injectGlobalApp2 is the
      // only caller in this file, so the application holds one such factory.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    Function0<EditorChoicePagingSource> function0OfEditorChoicePagingSource() {
      // Fetches NewsServiceRepository and NetworkConfig now and passes them, with pagingModule, to
      // the module method, which returns a Function0. What invoking that function yields is
      // decided inside PagingModule.
      return PagingModule_ProvideImportantNewsPagingSourceFactory.provideImportantNewsPagingSource(pagingModule, newsServiceRepositoryProvider.get(), networkConfigProvider.get());
    }

    Function0<LifeTechNewsPagingSource> function0OfLifeTechNewsPagingSource() {
      // Same pattern, but only NewsServiceRepository is passed.
      return PagingModule_ProvideLifeTechNewsPagingSourceFactory.provideLifeTechNewsPagingSource(pagingModule, newsServiceRepositoryProvider.get());
    }

    Function0<NotifyCentrePagingSource> function0OfNotifyCentrePagingSource() {
      // Fetches the repository at call time; each NotifyCentreViewModel construction calls this
      // again.
      return PagingModule_ProvideNotifyCentrePagingSourceFactory.provideNotifyCentrePagingSource(pagingModule, newsServiceRepositoryProvider.get());
    }

    Function0<SportsNewsPagingSource> function0OfSportsNewsPagingSource() {
      // Used by SportsNewsViewModel; like the others, it is not cached here.
      return PagingModule_ProvideSportsNewsPagingSourceFactory.provideSportsNewsPagingSource(pagingModule, newsServiceRepositoryProvider.get());
    }

    /**
     * Assignments need not follow dependency order, because SwitchingProvider.get() reads sibling
     * fields only when called, after both initialize steps are done. What must hold is that each
     * id matches the case that builds the field's type. For example, networkConfigProvider uses 0
     * and provideFirebaseAnalyticsProvider uses 2, while id 1 goes to the ad-id worker factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam, final PagingModule pagingModuleParam) {
      // DoubleCheck gives thread-safe, create-once behaviour, so every consumer shares one
      // NetworkConfig for the life of this graph.
      this.networkConfigProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConfig>(singletonCImpl, 0));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 2));
      this.firebaseAnalyticsAdIdWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<FirebaseAnalyticsAdIdWorker_AssistedFactory>(singletonCImpl, 1));
      this.nMAFFrameworkSetupWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NMAFFrameworkSetupWorker_AssistedFactory>(singletonCImpl, 3));
      this.provideNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(singletonCImpl, 5));
      this.notificationChannelWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NotificationChannelWorker_AssistedFactory>(singletonCImpl, 4));
      this.appSharedDataProvider = DoubleCheck.provider(new SwitchingProvider<AppSharedData>(singletonCImpl, 7));
      this.pushNotificationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<PushNotificationWorker_AssistedFactory>(singletonCImpl, 6));
      // SharedPreferences uses id 10 and is assigned before the SNS client (id 9), which needs it
      // at get() time.
      this.providePreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 10));
      this.provideSnsSubscriptionClientProvider = DoubleCheck.provider(new SwitchingProvider<SnsSubscriptionClient>(singletonCImpl, 9));
      this.snsSubscriptionWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SnsSubscriptionWorker_AssistedFactory>(singletonCImpl, 8));
      // How the network chain resolves: the first newsServiceRepositoryProvider.get() runs case
      // 12, which asks for NewsApi (13). That asks for OkHttpClient (14), which asks for
      // HttpLoggingInterceptor (15) and, through dynamicUrlInterceptor, NetworkConfig (0). NewsApi
      // then asks for Gson (16). SportsApi (17), NowService (18) and MiscApiService (19) reuse the
      // cached client and Gson.
      this.provideHttpLoggingProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 15));
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 16));
      this.provideNewsApiProvider = DoubleCheck.provider(new SwitchingProvider<NewsApi>(singletonCImpl, 13));
      this.provideSportsApiProvider = DoubleCheck.provider(new SwitchingProvider<SportsApi>(singletonCImpl, 17));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NowService>(singletonCImpl, 18));
      this.provideNewsAppServiceProvider = DoubleCheck.provider(new SwitchingProvider<MiscApiService>(singletonCImpl, 19));
      this.customExceptionProvider = DoubleCheck.provider(new SwitchingProvider<CustomException>(singletonCImpl, 20));
      // Assigned after all five of its dependencies, though only the id-to-case match is required.
      this.newsServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsServiceRepository>(singletonCImpl, 12));
      this.updateWidgetWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UpdateWidgetWorker_AssistedFactory>(singletonCImpl, 11));
      this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 21));
      this.provideEventManagerProvider = DoubleCheck.provider(new SwitchingProvider<EventManager>(singletonCImpl, 22));
      this.interstitialAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialAdManager>(singletonCImpl, 23));
      this.provideUserSettingsProvider = DoubleCheck.provider(new SwitchingProvider<UserSettings>(singletonCImpl, 24));
    }

    /**
     * Covers ids 25 through 38. Together with initialize(), every id from 0 to 38 is used exactly
     * once, matching the 39 switch cases.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam, final PagingModule pagingModuleParam) {
      this.provideConsentInformationProvider = DoubleCheck.provider(new SwitchingProvider<ConsentInformation>(singletonCImpl, 26));
      // The manager (25) depends on ConsentInformation (26), which is assigned on the line above.
      this.provideCmpManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleCmpManager>(singletonCImpl, 25));
      this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonCImpl, 27));
      this.nowIdHelperProvider = DoubleCheck.provider(new SwitchingProvider<NowIdHelper>(singletonCImpl, 29));
      this.adTagManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdTagManager>(singletonCImpl, 30));
      // LiveRepository (28) is assigned after NowIdHelper (29) and AdTagManager (30), two of its
      // dependencies.
      this.liveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveRepository>(singletonCImpl, 28));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(singletonCImpl, 31));
      this.appDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppDataStore>(singletonCImpl, 32));
      this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderClient>(singletonCImpl, 34));
      this.provideGeocoderProvider = DoubleCheck.provider(new SwitchingProvider<Geocoder>(singletonCImpl, 35));
      // LocationClient (33) needs the fused client (34) and the Geocoder (35) assigned just above,
      // plus SharedPreferences from initialize().
      this.provideLocationClientProvider = DoubleCheck.provider(new SwitchingProvider<LocationClient>(singletonCImpl, 33));
      this.playerCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<PlayerCoordinator>(singletonCImpl, 36));
      this.fontSizeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FontSizeRepository>(singletonCImpl, 37));
      this.provideAppServiceProvider = DoubleCheck.provider(new SwitchingProvider<AppService>(singletonCImpl, 38));
    }

    @Override
    public NetworkConfig networkConfig() {
      // Entry point for code that holds only the SingletonC interface. It returns the same cached
      // NetworkConfig every other consumer gets.
      return networkConfigProvider.get();
    }

    @Override
    public void injectGlobalApp(GlobalApp globalApp) {
      // Called with the application instance. The helper below sets the worker factory and
      // FirebaseCrashlytics on it.
      injectGlobalApp2(globalApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set each time, meaning no module contributes a value to this
      // multibinding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a fresh retained builder; the component it builds keeps this app component
      // as its root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service gets its own ServiceCImpl, built from a new builder.
      return new ServiceCBuilder(singletonCImpl);
    }

    private GlobalApp injectGlobalApp2(GlobalApp instance) {
      // The worker factory is built fresh here, and the map inside it holds the SingleCheck
      // providers, so worker factories themselves are created only when a worker is first
      // requested.
      GlobalApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      // Crashlytics comes from its DoubleCheck provider (case 21) and is created here if nothing
      // asked for it first.
      GlobalApp_MembersInjector.injectFirebaseCrashlytics(instance, provideFirebaseCrashlyticsProvider.get());
      return instance;
    }

    /**
     * Serves every app-wide binding by id. Cases 0 to 38 each build one type. Because each field
     * wraps its provider in DoubleCheck or SingleCheck, a case normally runs once per graph.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case fetches its dependencies through sibling provider fields, so asking for one
        // binding can build a chain of others, each of them cached as it is made.
        switch (id) {
          case 0: // com.ralvevik.data.NetworkConfig 
          // Has no dependencies. AdTagManager, InterstitialAdManager, NewsRepository,
          // LiveRepository and the dynamic URL interceptor all read this one instance.
          return (T) new NetworkConfig();

          case 1: // com.ralvevik.revamp2022.worker.FirebaseAnalyticsAdIdWorker_AssistedFactory 
          // Returns an anonymous factory. The FirebaseAnalytics singleton is fetched inside
          // create(), so it is resolved each time a worker is created, not when the factory is
          // made; the cached instance is still the same object.
          return (T) new FirebaseAnalyticsAdIdWorker_AssistedFactory() {
            @Override
            public FirebaseAnalyticsAdIdWorker create(Context appContext, WorkerParameters params) {
              return new FirebaseAnalyticsAdIdWorker(appContext, params, singletonCImpl.provideFirebaseAnalyticsProvider.get());
            }
          };

          case 2: // com.google.firebase.analytics.FirebaseAnalytics 
          // Built by AppModule from the application context. The Analytics wrapper,
          // SplashActivityViewModel and the ad-id worker share it.
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.ralvevik.revamp2022.worker.NMAFFrameworkSetupWorker_AssistedFactory 
          return (T) new NMAFFrameworkSetupWorker_AssistedFactory() {
            @Override
            public NMAFFrameworkSetupWorker create(Context appContext, WorkerParameters params) {
              // This worker needs only the context and parameters passed to create().
              return new NMAFFrameworkSetupWorker(appContext, params);
            }
          };

          case 4: // com.ralvevik.revamp2022.worker.NotificationChannelWorker_AssistedFactory 
          return (T) new NotificationChannelWorker_AssistedFactory() {
            @Override
            public NotificationChannelWorker create(Context appContext, WorkerParameters params) {
              // Each worker gets the cached NotificationManager, the same one AwsTopicFragment
              // receives.
              return new NotificationChannelWorker(appContext, params, singletonCImpl.provideNotificationManagerProvider.get());
            }
          };

          case 5: // android.app.NotificationManager 
          // Wrapped in DoubleCheck by its field, so AppModule's method runs once per graph.
          return (T) AppModule_ProvideNotificationManagerFactory.provideNotificationManager(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.ralvevik.revamp2022.worker.PushNotificationWorker_AssistedFactory 
          return (T) new PushNotificationWorker_AssistedFactory() {
            @Override
            public PushNotificationWorker create(Context appContext, WorkerParameters params) {
              // AppSharedData is fetched when create() runs, and its provider builds it at most
              // once.
              return new PushNotificationWorker(appContext, params, singletonCImpl.appSharedDataProvider.get());
            }
          };

          case 7: // com.ralvevik.data.AppSharedData 
          // Needs only the application context.
          return (T) new AppSharedData(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.ralvevik.revamp2022.worker.SnsSubscriptionWorker_AssistedFactory 
          return (T) new SnsSubscriptionWorker_AssistedFactory() {
            @Override
            public SnsSubscriptionWorker create(Context appContext, WorkerParameters params) {
              // Fetching the subscription client at create() time may also build SharedPreferences
              // (case 10) on first use.
              return new SnsSubscriptionWorker(appContext, params, singletonCImpl.provideSnsSubscriptionClientProvider.get());
            }
          };

          case 9: // com.ralvevik.revamp2022.worker.SnsSubscriptionClient 
          // Needs SharedPreferences (case 10) before the client can be made. The first
          // SnsSubscriptionWorker can therefore also create the shared preferences if nothing else
          // has.
          return (T) AppModule_ProvideSnsSubscriptionClientFactory.provideSnsSubscriptionClient(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceProvider.get());

          case 10: // android.content.SharedPreferences 
          // Built by AppModule from the application context; NewsTagsAdapter, NewsPagerFragment,
          // AwsTopicFragment, VideoViewModel and LocationClient all share it.
          return (T) AppModule_ProvidePreferenceFactory.providePreference(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.ralvevik.revamp2022.worker.UpdateWidgetWorker_AssistedFactory 
          return (T) new UpdateWidgetWorker_AssistedFactory() {
            @Override
            public UpdateWidgetWorker create(Context appContext, WorkerParameters params) {
              // The repository is fetched inside create(), so the first widget update may start
              // the whole network chain described in initialize().
              return new UpdateWidgetWorker(appContext, params, singletonCImpl.newsServiceRepositoryProvider.get());
            }
          };

          case 12: // com.ralvevik.data.repository.NewsServiceRepository 
          // Needs all four API interfaces and CustomException. Its first construction therefore
          // builds the OkHttpClient, the logging interceptor, Gson and every API client.
          return (T) new NewsServiceRepository(singletonCImpl.provideNewsApiProvider.get(), singletonCImpl.provideSportsApiProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideNewsAppServiceProvider.get(), singletonCImpl.customExceptionProvider.get());

          case 13: // com.ralvevik.data.remote.api.NewsApi 
          // NewsApi, SportsApi, NowService, MiscApiService and AppService are all made from the
          // same cached OkHttpClient and Gson.
          return (T) NetworkModule_ProvideNewsApiFactory.provideNewsApi(singletonCImpl.networkModule, singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 14: // okhttp3.OkHttpClient 
          // A new RandomErrorInterceptor is created right here, and both interceptors are handed
          // to NetworkModule, which decides how the client uses them. This case runs once per
          // graph because its field is a DoubleCheck.
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.networkModule, singletonCImpl.provideHttpLoggingProvider.get(), new RandomErrorInterceptor(), singletonCImpl.dynamicUrlInterceptor());

          case 15: // okhttp3.logging.HttpLoggingInterceptor 
          // A new AppHttpLogger is created each time this case runs, which is once per graph
          // through DoubleCheck.
          return (T) NetworkModule_ProvideHttpLoggingFactory.provideHttpLogging(singletonCImpl.networkModule, new AppHttpLogger());

          case 16: // com.google.gson.Gson 
          // Needs nothing but AppModule. AppDataStore and the API clients share the result.
          return (T) AppModule_ProvideGsonFactory.provideGson(singletonCImpl.appModule);

          case 17: // com.ralvevik.data.remote.api.SportsApi 
          // Same inputs as NewsApi; only the module method differs.
          return (T) NetworkModule_ProvideSportsApiFactory.provideSportsApi(singletonCImpl.networkModule, singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 18: // com.ralvevik.data.remote.api.NowService 
          // The field for this binding is named provideApiServiceProvider and has type NowService.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.networkModule, singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 19: // com.ralvevik.data.remote.api.MiscApiService 
          // The field for this binding is named provideNewsAppServiceProvider and has type
          // MiscApiService.
          return (T) NetworkModule_ProvideNewsAppServiceFactory.provideNewsAppService(singletonCImpl.networkModule, singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 20: // com.ralvevik.utils.CustomException 
          // Built from the application context and cached; NewsServiceRepository is its only
          // consumer here.
          return (T) new CustomException(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          // Built by AppModule without a context argument; GlobalApp is its only consumer here.
          return (T) AppModule_ProvideFirebaseCrashlyticsFactory.provideFirebaseCrashlytics(singletonCImpl.appModule);

          case 22: // com.ralvevik.utils.EventManager 
          // One EventManager per graph, shared by MainActivity and many ViewModels.
          return (T) AppModule_ProvideEventManagerFactory.provideEventManager(singletonCImpl.appModule);

          case 23: // com.ralvevik.utils.InterstitialAdManager 
          // Built directly from the context and NetworkConfig, with no module method involved.
          return (T) new InterstitialAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkConfigProvider.get());

          case 24: // com.ralvevik.utils.UserSettings 
          // FontSizeRepository, LiveRepository, NewsRepository and many ViewModels read this one
          // instance.
          return (T) AppModule_ProvideUserSettingsFactory.provideUserSettings(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.ralvevik.utils.GoogleCmpManager 
          // Needs ConsentInformation (case 26) first; both are cached after the first call.
          return (T) GoogleCmpModule_ProvideCmpManagerFactory.provideCmpManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideConsentInformationProvider.get());

          case 26: // com.google.android.ump.ConsentInformation 
          // Built from the application context alone.
          return (T) GoogleCmpModule_ProvideConsentInformationFactory.provideConsentInformation(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.obmemex.ralvevik.helpers.Analytics 
          // Wraps the FirebaseAnalytics singleton, so analytics calls through this class and
          // direct FirebaseAnalytics users reach the same object.
          return (T) new Analytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideFirebaseAnalyticsProvider.get());

          case 28: // com.ralvevik.data.repository.LiveRepository 
          // Has seven dependencies. Its first construction may build NewsServiceRepository's full
          // network chain, Analytics, UserSettings, NowIdHelper and AdTagManager.
          return (T) new LiveRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.provideUserSettingsProvider.get(), singletonCImpl.nowIdHelperProvider.get(), singletonCImpl.networkConfigProvider.get(), singletonCImpl.adTagManagerProvider.get());

          case 29: // com.ralvevik.data.helper.NowIdHelper 
          // Has no dependencies; LiveRepository, LiveViewModel and SettingsViewModel share it.
          return (T) new NowIdHelper();

          case 30: // com.ralvevik.utils.AdTagManager 
          // Depends only on NetworkConfig.
          return (T) new AdTagManager(singletonCImpl.networkConfigProvider.get());

          case 31: // com.ralvevik.paging.NewsRepository 
          // Combines NewsServiceRepository, NetworkConfig and UserSettings with the application
          // context.
          return (T) new NewsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.newsServiceRepositoryProvider.get(), singletonCImpl.networkConfigProvider.get(), singletonCImpl.provideUserSettingsProvider.get());

          case 32: // com.ralvevik.data.AppDataStore 
          // Needs Gson, which it shares with the API clients.
          return (T) new AppDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 33: // com.ralvevik.utils.LocationClient 
          // Needs SharedPreferences, FusedLocationProviderClient (case 34) and Geocoder (case 35).
          // The first LocationClient request can therefore create all three.
          return (T) LocationModule_ProvideLocationClientFactory.provideLocationClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceProvider.get(), singletonCImpl.provideFusedLocationProviderClientProvider.get(), singletonCImpl.provideGeocoderProvider.get());

          case 34: // com.google.android.gms.location.FusedLocationProviderClient 
          // Created from the application context only.
          return (T) LocationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // android.location.Geocoder 
          // Created from the application context only.
          return (T) LocationModule_ProvideGeocoderFactory.provideGeocoder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.ralvevik.data.repository.PlayerCoordinator 
          // Created from the application context only; LiveViewModel is its only consumer here.
          return (T) new PlayerCoordinator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // com.ralvevik.utils.FontSizeRepository 
          // Wraps the UserSettings singleton, so both objects see the same settings instance.
          return (T) new FontSizeRepository(singletonCImpl.provideUserSettingsProvider.get());

          case 38: // com.ralvevik.data.remote.api.AppService 
          // Built from the shared OkHttpClient and Gson, like the other API interfaces.
          return (T) NetworkModule_ProvideAppServiceFactory.provideAppService(singletonCImpl.networkModule, singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          // Cannot be reached for ids 0 to 38. Any other id throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
