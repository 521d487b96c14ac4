/*
 * Supplies an ActivityName to Dagger by handing the current FragmentActivity to
 * ActivityModule.provideActivityName and rejecting a null result. The call path runs through
 * create, then get, which pulls the activity on every call. The static method lets callers skip
 * the factory object.
 */
package com.ralvevik.di;

import androidx.fragment.app.FragmentActivity;
import com.ralvevik.revamp2022.view.ui.newslist.ActivityName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideActivityNameFactory implements Factory<ActivityName> {
  private final ActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  private ActivityModule_ProvideActivityNameFactory(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityName get() {
    // The activity is fetched anew on each get, and nothing is cached here.
    return provideActivityName(module, activityProvider.get());
  }

  public static ActivityModule_ProvideActivityNameFactory create(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    return new ActivityModule_ProvideActivityNameFactory(module, activityProvider);
  }

  public static ActivityName provideActivityName(ActivityModule instance,
      FragmentActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityName(activity));
  }
}
