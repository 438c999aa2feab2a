/*
 * Supplies MySharedPreferences for dependency injection. Each get call wraps the SharedPreferences
 * the provider gives in a new instance, with no members-injection step.
 */
package it.galvilor.iptv.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySharedPreferences_Factory implements Factory<MySharedPreferences> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MySharedPreferences_Factory(Provider<SharedPreferences> mSharedPreferencesProvider) {
    // This check runs only when Java assertions are enabled.
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public MySharedPreferences get() {
    return new MySharedPreferences(mSharedPreferencesProvider.get());
  }

  public static Factory<MySharedPreferences> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MySharedPreferences_Factory(mSharedPreferencesProvider);
  }
}
