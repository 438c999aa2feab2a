/*
 * Dagger members injector for ListsActivity that sets its presenter field from a
 * ListsContract.Presenter provider, with one get() call per injection.
 */
package it.galvilor.iptv.ui.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsActivity_MembersInjector implements MembersInjector<ListsActivity> {
  private final Provider<ListsContract.Presenter> presenterProvider;

  public ListsActivity_MembersInjector(Provider<ListsContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListsActivity> create(
      Provider<ListsContract.Presenter> presenterProvider) {
    return new ListsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListsActivity instance) {
    // Fails fast with NullPointerException for a null instance, so the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ListsActivity instance, Provider<ListsContract.Presenter> presenterProvider) {
    // Static form for callers that hold their own provider; it does not check the instance for
    // null.
    instance.presenter = presenterProvider.get();
  }
}
