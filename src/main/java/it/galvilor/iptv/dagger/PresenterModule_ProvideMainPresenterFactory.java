/*
 * Exposes PresenterModule.provideMainPresenter through Dagger's Factory interface. Each get()
 * reads the Context from its provider and asks the module for a MainContract.Presenter. Memoizing
 * is left to the DoubleCheck wrapper the component adds, so MainActivity sees one presenter per
 * component. A null from the module is rejected with a NullPointerException and a fixed message.
 * proxyProvideMainPresenter calls the module directly and skips that check.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.galvilor.iptv.ui.main.MainContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideMainPresenterFactory implements Factory<MainContract.Presenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideMainPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideMainPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Presenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideMainPresenterFactory(module, contextProvider);
  }

  /** Proxies {@link PresenterModule#provideMainPresenter(Context)}. */
  public static MainContract.Presenter proxyProvideMainPresenter(PresenterModule instance, Context context) {  
    return instance.provideMainPresenter(context);
  }
}
