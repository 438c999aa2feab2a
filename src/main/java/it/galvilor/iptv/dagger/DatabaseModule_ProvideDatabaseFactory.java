/*
 * Builds the DBHelper binding: get() first asks contextProvider for a Context, then passes it to
 * DatabaseModule.provideDatabase and rejects a null result. create is the entry point the
 * component uses; proxyProvideDatabase skips both the provider and the null check.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.galvilor.iptv.data.DBHelper;

import javax.inject.Provider;

/**
 * Calls DatabaseModule.provideDatabase with a Context taken from contextProvider. Each get() call
 * runs the module method again; the component adds caching.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<DBHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null module or provider shows
    // up as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHelper get() {  
    return Preconditions.checkNotNull(
        module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBHelper> create(DatabaseModule module, Provider<Context> contextProvider) {  
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabase(Context)}. */
  public static DBHelper proxyProvideDatabase(DatabaseModule instance, Context context) {  
    return instance.provideDatabase(context);
  }
}
