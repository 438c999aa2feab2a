/*
 * Dagger members injector for RemoteData: it holds a MySharedPreferences provider and writes a
 * provider.get() result into the instance's pref field, through injectMembers or through the
 * static injectPref.
 */
package it.galvilor.iptv.data.remote;

import dagger.MembersInjector;

import it.galvilor.iptv.data.MySharedPreferences;

import javax.inject.Provider;

public final class RemoteData_MembersInjector implements MembersInjector<RemoteData> {
  private final Provider<MySharedPreferences> prefProvider;

  public RemoteData_MembersInjector(Provider<MySharedPreferences> prefProvider) {
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<RemoteData> create(Provider<MySharedPreferences> prefProvider) {
    return new RemoteData_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(RemoteData instance) {
    // Rejects a null instance with NullPointerException before asking the provider for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pref = prefProvider.get();
  }

  public static void injectPref(RemoteData instance, Provider<MySharedPreferences> prefProvider) {
    instance.pref = prefProvider.get();
  }
}
