/*
 * Turns PresenterModule.provideListsPresenter into a Dagger Factory. Each get() takes a Context
 * from contextProvider and has the module create a presenter. The component wraps this factory in
 * DoubleCheck, so in practice the presenter is built only once, and ListsActivity and its adapter
 * share it. A null presenter fails with a NullPointerException carrying a fixed message.
 * proxyProvideListsPresenter calls the module method directly, with no such check.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.galvilor.iptv.ui.lists.ListsContract;

import javax.inject.Provider;

public final class PresenterModule_ProvideListsPresenterFactory implements Factory<ListsContract.Presenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideListsPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListsContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideListsPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListsContract.Presenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideListsPresenterFactory(module, contextProvider);
  }

  /** Proxies {@link PresenterModule#provideListsPresenter(Context)}. */
  public static ListsContract.Presenter proxyProvideListsPresenter(PresenterModule instance, Context context) {  
    return instance.provideListsPresenter(context);
  }
}
