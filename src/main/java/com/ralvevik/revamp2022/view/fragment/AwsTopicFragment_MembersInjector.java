/*
 * Sets two fields on an AwsTopicFragment for Dagger: a SharedPreferences and a
 * NotificationManager. create stores one provider for each. injectMembers asks both providers and
 * writes the results through the two static inject methods, which can also be called on their own.
 */
package com.ralvevik.revamp2022.view.fragment;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AwsTopicFragment_MembersInjector implements MembersInjector<AwsTopicFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private AwsTopicFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(AwsTopicFragment instance) {
    // The preferences are set before the notification manager, and each call fetches both values
    // from their providers anew.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static MembersInjector<AwsTopicFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AwsTopicFragment_MembersInjector(sharedPreferencesProvider, notificationManagerProvider);
  }

  /**
   * Writes straight into the field, which therefore has to be reachable from this package.
   */
  public static void injectSharedPreferences(AwsTopicFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNotificationManager(AwsTopicFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
