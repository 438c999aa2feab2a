/*
 * Builds the SharedPreferences binding the same way: get() resolves a Context from
 * contextProvider, hands it to SharedPreferencesModule.provideSharedPreferences and rejects a null
 * result. The component builds the factory through create; proxyProvideSharedPreferences takes a
 * Context already in hand and does no null check.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls SharedPreferencesModule.provideSharedPreferences with a Context taken from
 * contextProvider. Each get() call runs the module method again; the component adds caching.
 */
public final class SharedPreferencesModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {  
    // These asserts guard only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    // contextProvider.get() runs before the module method on every call, so a Context binding that
    // is not cached is resolved again each time.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {  
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link SharedPreferencesModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      SharedPreferencesModule instance, Context context) {  
    return instance.provideSharedPreferences(context);
  }
}
