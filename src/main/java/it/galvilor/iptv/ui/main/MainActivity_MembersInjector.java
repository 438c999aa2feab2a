/*
 * Fills MainActivity's presenter from a provider: the component calls injectMembers, which refuses
 * a null activity, while injectPresenter does the same assignment without that check. Each
 * injection calls get() again, so whether activities share a presenter depends on the provider's
 * scope.
 */
package it.galvilor.iptv.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MainActivity's presenter field directly, so that field must not be private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    // Checked only when assertions are enabled. A null provider otherwise fails at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write with no reflection; the provider is consulted now, not at construction.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the field without checking instance for null.
   */
  public static void injectPresenter(
      MainActivity instance, Provider<MainContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
