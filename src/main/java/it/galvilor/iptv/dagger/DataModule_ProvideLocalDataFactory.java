/*
 * Adapts DataModule.provideLocalData to Dagger's Factory interface. Each get() reads a Context
 * from the provider and calls the module method again, so caching is left to the DoubleCheck
 * wrapper the component adds. A null result becomes a NullPointerException with a fixed message
 * instead of being passed on. The component builds this class through create.
 * proxyProvideLocalData calls the module directly, without the null check.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.galvilor.iptv.data.local.LocalDataInterface;

import javax.inject.Provider;

public final class DataModule_ProvideLocalDataFactory implements Factory<LocalDataInterface> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideLocalDataFactory(DataModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataInterface get() {  
    return Preconditions.checkNotNull(
        module.provideLocalData(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalDataInterface> create(DataModule module, Provider<Context> contextProvider) {  
    return new DataModule_ProvideLocalDataFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideLocalData(Context)}. */
  public static LocalDataInterface proxyProvideLocalData(DataModule instance, Context context) {  
    return instance.provideLocalData(context);
  }
}
