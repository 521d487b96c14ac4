/*
 * Declares the Dagger component tree that Hilt uses to inject this app. It has one
 * application-wide root and subcomponents for retained activity state, activities, fragments,
 * plain views, views inside fragments, view models and services. A parent reaches a child only
 * through that child's builder. Each builder is bound in one of the small modules at the end of
 * the class, and a parent lists that module to own the child. This gives the chain root → retained
 * → activity → fragment → view-in-fragment, with view models under retained, plain views under
 * activity and services under root. Each screen or service injector interface is implemented by
 * the component whose scope it belongs to, so that component performs the injection.
 */
package com.obmemex.ralvevik;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.ralvevik.data.NetworkConfigEntryPoint;
import com.ralvevik.di.ActivityModule;
import com.ralvevik.di.AppModule;
import com.ralvevik.di.BindsModule;
import com.ralvevik.di.ExoPlayerModule;
import com.ralvevik.di.FragmentModule;
import com.ralvevik.di.GoogleCmpModule;
import com.ralvevik.di.LocationModule;
import com.ralvevik.di.MyService_GeneratedInjector;
import com.ralvevik.di.NetworkModule;
import com.ralvevik.di.PagingModule;
import com.ralvevik.revamp2022.view.dialog.ScheduleDialogFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.dialog.VodPlayerFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.dialog.WeatherTrafficFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.AwsTopicFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.ContentProviderFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.CustomNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.CustomizeNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.EditorNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.EnglishNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.EnterNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.FinanceNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.InterNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.LifeTechNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.LocalNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.NewsContentFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.NewsPagerFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.NewsTagListFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.NewsTagsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.NotifyCentreFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.NowIdFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.SearchResultFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.SimpleItemFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.SportsContentFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.SportsNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.TaskNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.TopicNewsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.TrafficNewsFragment2_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.TrafficPagerFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.WatchFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.WeatherDetailsFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.fragment.WeatherExplainFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.ComposeViewActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.DistrictManageActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.MainActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.SearchActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.SplashActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.TutorialActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.WeatherDetailsActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.WebViewActivity_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.live.NMAFPlayerFragment_GeneratedInjector;
import com.ralvevik.revamp2022.view.ui.newslist.WebChromeFragment_GeneratedInjector;
import com.ralvevik.revamp2022.viewmodel.AudioPlayerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.InterNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LiveViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.LocationViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.MainViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NavigateViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.PhotoGalleryViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SearchResultViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SharedViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SplashActivityViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TestViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.VideoViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WatchDialogViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WatchViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WeatherViewModel_HiltModules;
import com.ralvevik.revamp2022.viewmodel.WebViewViewModel_HiltModules;
import com.ralvevik.revamp2022.worker.FirebaseAnalyticsAdIdWorker_HiltModule;
import com.ralvevik.revamp2022.worker.NMAFFrameworkSetupWorker_HiltModule;
import com.ralvevik.revamp2022.worker.NotificationChannelWorker_HiltModule;
import com.ralvevik.revamp2022.worker.PushNotificationWorker_HiltModule;
import com.ralvevik.revamp2022.worker.SnsSubscriptionWorker_HiltModule;
import com.ralvevik.revamp2022.worker.UpdateWidgetWorker_HiltModule;
import com.ralvevik.revamp2025.player.AudioPlayerService_GeneratedInjector;
import com.ralvevik.revamp2025.player.LivePlayerActivity_GeneratedInjector;
import com.ralvevik.revamp2025.player.LiveVideoFragment_GeneratedInjector;
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity_GeneratedInjector;
import com.obmemex.ralvevik.view.activities.FactoryActivity_GeneratedInjector;
import com.obmemex.ralvevik.view.activities.GalleryActivity_GeneratedInjector;
import com.obmemex.ralvevik.view.activities.NewsTagsActivity_GeneratedInjector;
import com.obmemex.ralvevik.view.activities.TestActivity_GeneratedInjector;
import com.obmemex.ralvevik.view.fragment.main.PreferenceFragment_GeneratedInjector;
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * A namespace holder only: every component and builder module is a static nested type, so each can
 * be referenced without an outer instance.
 */
public final class GlobalApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since it has no state or
   * behaviour of its own.
   */
  private GlobalApp_HiltComponents() {
  }

  /**
   * Modules listed here sit in the root, so their bindings can be seen by every subcomponent
   * below. A binding here may depend only on other root bindings, never on activity- or
   * fragment-scoped ones. The worker modules and the worker factory module are installed at this
   * level, so anything a worker needs must be bound at root scope. ActivityRetainedCBuilderModule
   * and ServiceCBuilderModule make the retained-activity and service components direct children of
   * this root. Adding a module that depends on a per-screen binding here would fail the graph
   * check.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BindsModule.class,
          ExoPlayerModule.class,
          FirebaseAnalyticsAdIdWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          GoogleCmpModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LocationModule.class,
          NMAFFrameworkSetupWorker_HiltModule.class,
          NetworkModule.class,
          NotificationChannelWorker_HiltModule.class,
          PagingModule.class,
          PushNotificationWorker_HiltModule.class,
          SnsSubscriptionWorker_HiltModule.class,
          UpdateWidgetWorker_HiltModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements GlobalApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      NetworkConfigEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NavigateViewModel_HiltModules.KeyModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          WeatherViewModel_HiltModules.KeyModule.class,
          WeatherTrafficViewModel_HiltModules.KeyModule.class,
          WeatherDetailsViewModel_HiltModules.KeyModule.class,
          WatchDialogViewModel_HiltModules.KeyModule.class,
          WeatherExplainViewModel_HiltModules.KeyModule.class,
          SplashActivityViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          VodPlayerViewModel_HiltModules.KeyModule.class,
          WatchViewModel_HiltModules.KeyModule.class,
          TestViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          NewsPagerViewModel_HiltModules.KeyModule.class,
          SingleTopicViewModel_HiltModules.KeyModule.class,
          TaskNewsViewModel_HiltModules.KeyModule.class,
          TrafficNewsViewModel_HiltModules.KeyModule.class,
          NewsTagsViewModel_HiltModules.KeyModule.class,
          NotifyCentreViewModel_HiltModules.KeyModule.class,
          InterNewsViewModel_HiltModules.KeyModule.class,
          EditorNewsViewModel_HiltModules.KeyModule.class,
          EnterNewsViewModel_HiltModules.KeyModule.class,
          FinanceNewsViewModel_HiltModules.KeyModule.class,
          EnglishNewsViewModel_HiltModules.KeyModule.class,
          CustomNewsViewModel_HiltModules.KeyModule.class,
          SportsNewsViewModel_HiltModules.KeyModule.class,
          LifeTechNewsViewModel_HiltModules.KeyModule.class,
          LocalNewsViewModel_HiltModules.KeyModule.class,
          CustomizeNewsViewModel_HiltModules.KeyModule.class,
          TrafficPagerViewModel_HiltModules.KeyModule.class,
          NewsContentViewModel_HiltModules.KeyModule.class,
          TopicNewsViewModel_HiltModules.KeyModule.class,
          NewsDetailsViewModel_HiltModules.KeyModule.class,
          SportsContentViewModel_HiltModules.KeyModule.class,
          TagNewsViewModel_HiltModules.KeyModule.class,
          SearchResultViewModel_HiltModules.KeyModule.class,
          ContentProviderViewModel_HiltModules.KeyModule.class,
          PhotoGalleryViewModel_HiltModules.KeyModule.class,
          DistrictManageViewModel_HiltModules.KeyModule.class,
          AudioPlayerViewModel_HiltModules.KeyModule.class,
          BreakingNewsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder extends the library's ActivityRetainedComponentBuilder, so the library's
    // component managers can ask for that base type without knowing this class. The @Binds in
    // ActivityRetainedCBuilderModule links the two.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implementing every activity's injector interface here means each listed activity is injected
   * from this component. An activity missing from the list has no inject method and cannot receive
   * its fields. The component is a child of ActivityRetainedC, so activities can use
   * retained-scope and root bindings as well as ActivityModule. FragmentCBuilderModule and
   * ViewCBuilderModule make fragment and view components its children. The
   * default-view-model-factory entry point and module let activities obtain the Hilt view-model
   * factory from this component.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ComposeViewActivity_GeneratedInjector,
      DistrictManageActivity_GeneratedInjector,
      FragmentContainerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NewsDetailsActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TutorialActivity_GeneratedInjector,
      WeatherDetailsActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      LivePlayerActivity_GeneratedInjector,
      BreakingNewsActivity_GeneratedInjector,
      FactoryActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      NewsTagsActivity_GeneratedInjector,
      TestActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Activity component managers request the library's ActivityComponentBuilder, and
    // ActivityCBuilderModule aliases that type to this builder. Each activity gets its own
    // component built through this builder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Every fragment and dialog fragment that takes injection is listed as an injector here,
   * including the player and preference fragments from other packages. They can use FragmentModule
   * plus everything from the owning activity, retained and root components, because this component
   * is a child of ActivityC. ViewWithFragmentCBuilderModule makes views hosted in a fragment
   * children of this component. The FragmentEntryPoint hands fragments the view-model factory, so
   * fragment-level view models are created through ViewModelC like activity ones.
   */
  @Subcomponent(
      modules = {
          FragmentModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements ScheduleDialogFragment_GeneratedInjector,
      VodPlayerFragment_GeneratedInjector,
      WeatherTrafficFragment_GeneratedInjector,
      AwsTopicFragment_GeneratedInjector,
      ContentProviderFragment_GeneratedInjector,
      CustomNewsFragment_GeneratedInjector,
      CustomizeNewsFragment_GeneratedInjector,
      EditorNewsFragment_GeneratedInjector,
      EnglishNewsFragment_GeneratedInjector,
      EnterNewsFragment_GeneratedInjector,
      FinanceNewsFragment_GeneratedInjector,
      InterNewsFragment_GeneratedInjector,
      LifeTechNewsFragment_GeneratedInjector,
      LocalNewsFragment_GeneratedInjector,
      NewsContentFragment_GeneratedInjector,
      NewsPagerFragment_GeneratedInjector,
      NewsTagListFragment_GeneratedInjector,
      NewsTagsFragment_GeneratedInjector,
      NotifyCentreFragment_GeneratedInjector,
      NowIdFragment_GeneratedInjector,
      SearchResultFragment_GeneratedInjector,
      SimpleItemFragment_GeneratedInjector,
      SingleTopicFragment_GeneratedInjector,
      SportsContentFragment_GeneratedInjector,
      SportsNewsFragment_GeneratedInjector,
      TaskNewsFragment_GeneratedInjector,
      TopicNewsFragment_GeneratedInjector,
      TrafficNewsFragment2_GeneratedInjector,
      TrafficPagerFragment_GeneratedInjector,
      WatchFragment_GeneratedInjector,
      WeatherDetailsFragment_GeneratedInjector,
      WeatherExplainFragment_GeneratedInjector,
      NMAFPlayerFragment_GeneratedInjector,
      WebChromeFragment_GeneratedInjector,
      LiveVideoFragment_GeneratedInjector,
      PreferenceFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Fragment component managers request the library's FragmentComponentBuilder, which
    // FragmentCBuilderModule binds to this builder. A fragment can only build it once its activity
    // component exists.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This component has no modules and no injector interfaces. A view attached directly to an
   * activity therefore sees only what its parent ActivityC and the components above provide. Views
   * inside a fragment use ViewWithFragmentC instead, which also reaches fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule, which ActivityC installs; view component managers
     * request the library base type bound there.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A fresh component of this type is built for each view model. Each BindsModule here contributes
   * a provider for one view model class, matching a KeyModule registered in ActivityRetainedC.
   * HiltViewModelFactory reads those providers through the factories entry point and picks the one
   * for the requested class. Because this component is a child of ActivityRetainedC, view models
   * can use retained-scope bindings such as the saved-state handle, but never activity or fragment
   * ones.
   */
  @Subcomponent(
      modules = {
          MainViewModel_HiltModules.BindsModule.class,
          NavigateViewModel_HiltModules.BindsModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          WeatherViewModel_HiltModules.BindsModule.class,
          WeatherTrafficViewModel_HiltModules.BindsModule.class,
          WeatherDetailsViewModel_HiltModules.BindsModule.class,
          WatchDialogViewModel_HiltModules.BindsModule.class,
          WeatherExplainViewModel_HiltModules.BindsModule.class,
          SplashActivityViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          VodPlayerViewModel_HiltModules.BindsModule.class,
          WatchViewModel_HiltModules.BindsModule.class,
          TestViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          NewsPagerViewModel_HiltModules.BindsModule.class,
          SingleTopicViewModel_HiltModules.BindsModule.class,
          TaskNewsViewModel_HiltModules.BindsModule.class,
          TrafficNewsViewModel_HiltModules.BindsModule.class,
          NewsTagsViewModel_HiltModules.BindsModule.class,
          NotifyCentreViewModel_HiltModules.BindsModule.class,
          InterNewsViewModel_HiltModules.BindsModule.class,
          EditorNewsViewModel_HiltModules.BindsModule.class,
          EnterNewsViewModel_HiltModules.BindsModule.class,
          FinanceNewsViewModel_HiltModules.BindsModule.class,
          EnglishNewsViewModel_HiltModules.BindsModule.class,
          CustomNewsViewModel_HiltModules.BindsModule.class,
          SportsNewsViewModel_HiltModules.BindsModule.class,
          LifeTechNewsViewModel_HiltModules.BindsModule.class,
          LocalNewsViewModel_HiltModules.BindsModule.class,
          CustomizeNewsViewModel_HiltModules.BindsModule.class,
          TrafficPagerViewModel_HiltModules.BindsModule.class,
          NewsContentViewModel_HiltModules.BindsModule.class,
          TopicNewsViewModel_HiltModules.BindsModule.class,
          NewsDetailsViewModel_HiltModules.BindsModule.class,
          SportsContentViewModel_HiltModules.BindsModule.class,
          TagNewsViewModel_HiltModules.BindsModule.class,
          SearchResultViewModel_HiltModules.BindsModule.class,
          ContentProviderViewModel_HiltModules.BindsModule.class,
          PhotoGalleryViewModel_HiltModules.BindsModule.class,
          DistrictManageViewModel_HiltModules.BindsModule.class,
          AudioPlayerViewModel_HiltModules.BindsModule.class,
          BreakingNewsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule, installed in ActivityRetainedC, binds the library's
    // ViewModelComponentBuilder to this builder. That is how the factory creates one component per
    // view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This component is reached only from FragmentC, so a view created inside a fragment can use
   * fragment bindings as well as activity ones. It adds no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds the library builder type to this one; the view
     * component manager asks for that base type when the view's context comes from a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Both service injectors are implemented here, so those services are injected from this
   * component. It is a direct child of SingletonC through ServiceCBuilderModule. Services
   * therefore see only root bindings and cannot receive anything scoped to an activity, fragment
   * or view model.
   */
  @Subcomponent
  public abstract static class ServiceC implements MyService_GeneratedInjector,
      AudioPlayerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Service component managers obtain this builder through the library's
     * ServiceComponentBuilder, which the root component exposes via its service-builder entry
     * point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Declaring ActivityRetainedC as a subcomponent here attaches it to whichever component installs
   * this module, which is SingletonC. Without that declaration the retained component would have
   * no parent.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the library builder type to the concrete builder, so callers that ask for
     * ActivityRetainedComponentBuilder receive ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, this makes ActivityC its child. As a result each activity
   * component is created beneath the retained component for the same activity.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets activity component managers request ActivityComponentBuilder and get ActivityC.Builder,
     * without naming this class.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, this places ViewModelC under the retained scope rather than
   * under an activity. View models therefore cannot depend on activity-scoped bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds the library's ViewModelComponentBuilder to ViewModelC.Builder; HiltViewModelFactory
     * uses that base type to build a component for each view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, this makes plain views children of the activity component, giving them
   * activity bindings but no fragment bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder under the library's ViewComponentBuilder type, which view component
     * managers request.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, this makes each fragment component a child of its activity's
   * component. Fragment injection needs the activity component to exist first.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder so fragment component managers can build
     * fragment components through the library type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, this places views hosted in fragments below the fragment component.
   * That is what gives them fragment-scoped bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder for views whose context
     * comes from a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, this makes service components direct children of the root, with no
   * activity or retained scope in between.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder, so service component managers obtain the
     * concrete builder through the root component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
