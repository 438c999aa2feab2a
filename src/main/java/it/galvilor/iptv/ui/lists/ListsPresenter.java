/*
 * Connects the playlist screen to local storage: each action calls LocalDataInterface with an
 * anonymous callback that turns the outcome into view updates or a snackbar message. setView must
 * be called before loadView or before any action whose callback touches the view, because view
 * starts out null. loadView hides the list and empty-state views and shows the progress bar, then
 * its callback shows one of three things: the list, an error snackbar or the empty message.
 */
package it.galvilor.iptv.ui.lists;

import android.content.Context;

import it.galvilor.iptv.app.IptvApplication;
import it.galvilor.iptv.data.local.LocalDataInterface;
import it.galvilor.iptv.model.ChannelList;

import java.util.ArrayList;

import javax.inject.Inject;

public class ListsPresenter implements ListsContract.Presenter {

    /**
     * Set by the app component's inject call in the constructor, so it is ready before setView is
     * called.
     */
    @Inject
    LocalDataInterface interactor;

    private ListsActivity view;


    /**
     * The context must be the IptvApplication instance, or the cast fails.
     */
    public ListsPresenter(Context context) {

        ((IptvApplication) context).getAppComponent().inject(this);

    }

    @Override
    public void setView(ListsActivity view) {

        this.view = view;

    }

    @Override
    public void loadView() {

        view.hideLists();
        view.hideNoPlaylist();
        view.showProgressBar();

        interactor.getList(new LocalDataInterface.OnListsLoading() {
            @Override
            public void onSuccess(ArrayList<ChannelList> list) {

                view.hideProgressBar();
                view.setItem(list);
                view.showLists();


            }

            @Override
            public void onError() {

                // The list and empty-state views stay hidden after an error, so only the snackbar
                // shows.
                view.hideProgressBar();
                view.showSnackbar("Errore nel caricamento delle liste");

            }

            @Override
            public void onNoListFound() {

                view.hideProgressBar();
                view.showNoPlaylist();

            }

        });

    }

    @Override
    public void saveList(ChannelList list) {

        interactor.saveList(new LocalDataInterface.OnDBInserting() {
            @Override
            public void onSuccess() {
                view.showSnackbar("Lista salvata con successo");
            }

            @Override
            public void onError() {
                view.showSnackbar("Errore nel salvataggio");
            }
        },list);

    }

    @Override
    public void updateState(ChannelList list) {

        interactor.updateState(list);

    }

    @Override
    public void updateList(ChannelList list) {

        interactor.updateList(new LocalDataInterface.OnUpdatingList() {
            @Override
            public void onSuccess() {

                view.showSnackbar("Lista aggiornata con successo");

            }

            @Override
            public void onError() {

                view.showSnackbar("Errore durante l'aggiornamento");

            }
        },list);

    }

    @Override
    public void deleteList(ChannelList list) {

        interactor.deleteList(new LocalDataInterface.OnDBDeleting() {
            @Override
            public void onSuccess() {
                view.showSnackbar("Lista eliminata con successi");
            }

            @Override
            public void onError() {

                view.showSnackbar("Errore nell'eliminare la lista!");

            }
        },list);

    }


}
