/*
 * Dagger members injector for ListsPresenter: it stores a LocalDataInterface provider and writes
 * provider.get() into the interactor field. injectMembers is the path the component uses and
 * rejects a null instance with NullPointerException; injectInteractor is the static form that
 * takes the provider directly.
 */
package it.galvilor.iptv.ui.lists;

import dagger.MembersInjector;

import it.galvilor.iptv.data.local.LocalDataInterface;

import javax.inject.Provider;

public final class ListsPresenter_MembersInjector implements MembersInjector<ListsPresenter> {
  private final Provider<LocalDataInterface> interactorProvider;

  public ListsPresenter_MembersInjector(Provider<LocalDataInterface> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ListsPresenter> create(
      Provider<LocalDataInterface> interactorProvider) {
    return new ListsPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ListsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      ListsPresenter instance, Provider<LocalDataInterface> interactorProvider) {
    // Has no null check, so a null instance fails on the field write.
    instance.interactor = interactorProvider.get();
  }
}
