package com.ralvevik.di

import androidx.fragment.app.FragmentActivity
import com.ralvevik.revamp2022.view.ui.newslist.ActivityName
import dagger.Module
import dagger.Provides

/**
 * Binds the current Activity's class name, as FragmentModule does for fragments.
 */
@Module
class ActivityModule {
  @Provides
  fun provideActivityName(activity: FragmentActivity): ActivityName = ActivityName(activity.javaClass.simpleName)
}
