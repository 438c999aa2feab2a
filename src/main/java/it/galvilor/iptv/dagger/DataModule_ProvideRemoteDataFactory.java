/*
 * Wraps DataModule.provideRemoteData as a Dagger Factory. Every get() pulls a Context from the
 * stored provider and asks the module for a new RemoteDataInterface; the single shared instance
 * comes from the DoubleCheck the component wraps around this factory. A null return is rejected
 * with a NullPointerException carrying a fixed message. proxyProvideRemoteData bypasses that check
 * and calls the module directly.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.galvilor.iptv.data.remote.RemoteDataInterface;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteDataFactory implements Factory<RemoteDataInterface> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideRemoteDataFactory(DataModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteDataInterface get() {  
    return Preconditions.checkNotNull(
        module.provideRemoteData(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteDataInterface> create(DataModule module, Provider<Context> contextProvider) {  
    return new DataModule_ProvideRemoteDataFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideRemoteData(Context)}. */
  public static RemoteDataInterface proxyProvideRemoteData(DataModule instance, Context context) {  
    return instance.provideRemoteData(context);
  }
}
