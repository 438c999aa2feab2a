/*
 * Sets the two injected fields of a LocalData instance, taking a fresh value from each provider on
 * every call. injectMembers rejects a null instance with a NullPointerException. The two static
 * methods each set one field and skip the null check.
 */
package it.galvilor.iptv.data.local;

import dagger.MembersInjector;

import it.galvilor.iptv.data.DBHelper;
import it.galvilor.iptv.data.MySharedPreferences;

import javax.inject.Provider;

public final class LocalData_MembersInjector implements MembersInjector<LocalData> {
  private final Provider<DBHelper> dbHelperProvider;
  private final Provider<MySharedPreferences> prefProvider;

  public LocalData_MembersInjector(
      Provider<DBHelper> dbHelperProvider, Provider<MySharedPreferences> prefProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<LocalData> create(
      Provider<DBHelper> dbHelperProvider, Provider<MySharedPreferences> prefProvider) {
    return new LocalData_MembersInjector(dbHelperProvider, prefProvider);
  }

  @Override
  public void injectMembers(LocalData instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // dbHelper is set before pref, so if the second provider throws, the instance is left with
    // dbHelper set and pref still null.
    instance.dbHelper = dbHelperProvider.get();
    instance.pref = prefProvider.get();
  }

  public static void injectDbHelper(LocalData instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectPref(LocalData instance, Provider<MySharedPreferences> prefProvider) {
    instance.pref = prefProvider.get();
  }
}
