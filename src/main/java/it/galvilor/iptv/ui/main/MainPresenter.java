/*
 * Drives the main screen from two sources: RemoteDataInterface for the playlist and the logo map,
 * and LocalDataInterface for favourites and stored logos. loadView and loadFavorite follow one
 * pattern: hide the list and empty-state views and show the progress bar, then in the callback
 * hide the bar and show either the channels or the empty-state view, setting its message first.
 * sync chains three steps: download the logo map, store it locally and reload the channel list,
 * and it reloads even when a step fails. setView must run before any of these, because every
 * callback writes to view.
 */
package it.galvilor.iptv.ui.main;

import android.content.Context;
import android.util.Log;

import it.galvilor.iptv.app.IptvApplication;
import it.galvilor.iptv.data.MySharedPreferences;
import it.galvilor.iptv.data.local.LocalDataInterface;
import it.galvilor.iptv.data.remote.RemoteDataInterface;
import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.EPG;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class MainPresenter implements MainContract.Presenter {

    /**
     * Set, together with pref and localInteractor, by the inject call in the constructor.
     */
    @Inject
    RemoteDataInterface interactor;

    @Inject
    MySharedPreferences pref;

    @Inject
    LocalDataInterface localInteractor;

    /**
     * Null until setView is called.
     */
    private MainActivity view;
    private MainActivity.ChannelAdapter adapterView;

    /**
     * The context must be the IptvApplication instance, or the cast throws ClassCastException.
     */
    public MainPresenter(Context context) {

        ((IptvApplication) context).getAppComponent().inject(this);

    }

    @Override
    public void setView(MainActivity view) {
        this.view =view;
    }

    @Override
    public void setAdapterView(MainActivity.ChannelAdapter view) {

        this.adapterView=view;

    }

    @Override
    public void saveFavorite(Channel channel) {

        localInteractor.saveChannel(new LocalDataInterface.OnDBInserting() {
            @Override
            public void onSuccess() {
                view.showSnackbar("Canale salvato tra i preferiti");
            }

            @Override
            public void onError() {
                view.showSnackbar("Canale già tra i preferiti");
            }
        },channel);

    }

    @Override
    public void deleteFavorite(Channel channel) {

        localInteractor.deleteChannel(new LocalDataInterface.OnDBDeleting() {
            @Override
            public void onSuccess() {
                view.showSnackbar("Canale rimosso dai preferiti");
            }

            @Override
            public void onError() {
                view.showSnackbar("Errore nella rimozione dai preferiti");
            }
        },channel);

    }


    @Override
    public void loadView() {

        view.hideChannelList();
        view.hideNoPlaylist();
        view.showProgressBar();

        interactor.getChannelList(new RemoteDataInterface.OnLoadChannelList() {
            @Override
            public void onNoListFound() {

                view.hideProgressBar();
                // Sets the text before showing the view, so it appears with the no-playlist
                // message rather than whatever an earlier load left.
                view.setTextMessageNoPlaylist();
                view.showNoPlaylist();

            }

            @Override
            public void onErrorDownloading() {
                view.hideProgressBar();
                // Same empty-state view as the no-playlist case, but with the error text.
                view.setTextMessageError();
                view.showNoPlaylist();
            }

            @Override
            public void onSuccess(ArrayList<Channel> lista) {

                view.hideProgressBar();
                view.setItem(lista);
                // An empty list also takes this path, since RemoteData reports an empty playlist
                // as success.
                view.showChannelList();

            }
        });

    }

    @Override
    public void loadFavorite() {

        view.hideChannelList();
        view.hideNoPlaylist();
        view.showProgressBar();

        localInteractor.getFavorite(new LocalDataInterface.OnFavoriteLoading() {

            @Override
            public void onSuccess(ArrayList<Channel> list) {

                view.hideProgressBar();
                view.setItem(list);
                view.showChannelList();

            }

            @Override
            public void onNoFavoriteFound() {

                view.hideProgressBar();
                // The empty-state view is reused for having no favourites, with its own text.
                view.setTextMessageNoFavorite();
                view.showNoPlaylist();

            }

            @Override
            public void onError() {

                view.hideProgressBar();
                view.setTextMessageError();
                view.showNoPlaylist();

            }
        });

    }

    @Override
    public void sync() {

        view.hideChannelList();
        view.hideNoPlaylist();
        // Uses the progress dialog instead of the bar; each path below hides it before loadView
        // shows the bar again.
        view.showProgressDialog();

        interactor.getLogo(new RemoteDataInterface.OnDownloadingLogo() {
            @Override
            public void onSuccess(HashMap<String, EPG> hashMap) {

                // The downloaded map goes to local storage first, and the list reloads only once
                // that store has reported back.
                localInteractor.saveIcon(new LocalDataInterface.OnDBIconInserting() {
                    @Override
                    public void onSuccess() {
                        view.hideProgressDialog();
                        Log.e("DB","SUCCESS");
                        loadView();
                    }

                    // A failed store is only logged; the user sees the reloaded list with no
                    // message.
                    @Override
                    public void onError() {
                        view.hideProgressDialog();
                        Log.e("DB","ERRORE");
                        loadView();
                    }
                },hashMap);


            }

            @Override
            public void onError() {

                // The list comes back without new logos, as after a failed store.
                view.hideProgressDialog();
                view.showSnackbar("Errore durante la sincronizzazione");
                loadView();

            }
        });
    }
}
