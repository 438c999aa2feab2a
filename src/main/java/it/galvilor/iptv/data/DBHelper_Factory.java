/*
 * Builds DBHelper instances for dependency injection. Each get call makes a new DBHelper from the
 * context the provider yields, then passes it through the members injector before returning it.
 * The static create method calls the constructor.
 */
package it.galvilor.iptv.data;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DBHelper_Factory implements Factory<DBHelper> {
  private final MembersInjector<DBHelper> dBHelperMembersInjector;
  private final Provider<Context> contextProvider;

  public DBHelper_Factory(
      MembersInjector<DBHelper> dBHelperMembersInjector, Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled at run time.
    assert dBHelperMembersInjector != null;
    this.dBHelperMembersInjector = dBHelperMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHelper get() {
    return MembersInjectors.injectMembers(
        dBHelperMembersInjector, new DBHelper(contextProvider.get()));
  }

  public static Factory<DBHelper> create(
      MembersInjector<DBHelper> dBHelperMembersInjector, Provider<Context> contextProvider) {
    return new DBHelper_Factory(dBHelperMembersInjector, contextProvider);
  }
}
