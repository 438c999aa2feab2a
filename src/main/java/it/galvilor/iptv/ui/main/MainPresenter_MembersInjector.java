/*
 * Dagger members injector for MainPresenter: it keeps one provider per injected field, and
 * injectMembers fills interactor, localInteractor and pref in that order, each from its own
 * provider.get() call. The three static inject methods each set a single field, for callers that
 * hold only one provider.
 */
package it.galvilor.iptv.ui.main;

import dagger.MembersInjector;

import it.galvilor.iptv.data.MySharedPreferences;
import it.galvilor.iptv.data.local.LocalDataInterface;
import it.galvilor.iptv.data.remote.RemoteDataInterface;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<RemoteDataInterface> interactorProvider;

  private final Provider<LocalDataInterface> localInteractorProvider;

  private final Provider<MySharedPreferences> prefProvider;

  /**
   * All three providers are required; when assertions are enabled, a null one fails here instead
   * of at injection time.
   */
  public MainPresenter_MembersInjector(
      Provider<RemoteDataInterface> interactorProvider,
      Provider<LocalDataInterface> localInteractorProvider,
      Provider<MySharedPreferences> prefProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert localInteractorProvider != null;
    this.localInteractorProvider = localInteractorProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<RemoteDataInterface> interactorProvider,
      Provider<LocalDataInterface> localInteractorProvider,
      Provider<MySharedPreferences> prefProvider) {
    return new MainPresenter_MembersInjector(
        interactorProvider, localInteractorProvider, prefProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Checks the instance before any provider is asked, so a null instance causes no provider
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call; whether two injections share an object depends on how
    // the provider is bound.
    instance.interactor = interactorProvider.get();
    instance.localInteractor = localInteractorProvider.get();
    instance.pref = prefProvider.get();
  }

  public static void injectInteractor(
      MainPresenter instance, Provider<RemoteDataInterface> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }

  public static void injectLocalInteractor(
      MainPresenter instance, Provider<LocalDataInterface> localInteractorProvider) {
    instance.localInteractor = localInteractorProvider.get();
  }

  public static void injectPref(
      MainPresenter instance, Provider<MySharedPreferences> prefProvider) {
    instance.pref = prefProvider.get();
  }
}
