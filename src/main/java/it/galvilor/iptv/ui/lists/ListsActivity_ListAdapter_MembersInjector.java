/*
 * Dagger members injector for ListsActivity.ListAdapter: it keeps a ListsContract.Presenter
 * provider and assigns provider.get() to the adapter's presenter field, through injectMembers for
 * the component or injectPresenter for a caller that passes its own provider. Whether the adapter
 * ends up with the same presenter object as the activity depends on how that provider is bound.
 */
package it.galvilor.iptv.ui.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsActivity_ListAdapter_MembersInjector implements MembersInjector<ListsActivity.ListAdapter> {
  private final Provider<ListsContract.Presenter> presenterProvider;

  public ListsActivity_ListAdapter_MembersInjector(
      Provider<ListsContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListsActivity.ListAdapter> create(
      Provider<ListsContract.Presenter> presenterProvider) {
    return new ListsActivity_ListAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListsActivity.ListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ListsActivity.ListAdapter instance, Provider<ListsContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
