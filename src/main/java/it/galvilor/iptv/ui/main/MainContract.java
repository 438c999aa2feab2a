/*
 * Defines the main screen's contract in three parts: View for the progress, channel list,
 * empty-state and message display; Presenter for loading the remote list or the favourites, saving
 * and removing favourites, and syncing; and AdapterView for putting a logo into one list row. The
 * presenter gets the concrete MainActivity and its ChannelAdapter through setView and
 * setAdapterView.
 */
package it.galvilor.iptv.ui.main;

import it.galvilor.iptv.model.Channel;

import java.util.ArrayList;

public interface MainContract {



    interface View {
        void showProgressBar();
        void showProgressDialog();
        void hideProgressBar();
        void hideProgressDialog();

        void setItem(ArrayList<Channel> lista);

        void showChannelList();
        void hideChannelList();

        void showNoPlaylist();
        void hideNoPlaylist();

        void showAlert(String title, String message);

        void setTextMessageError();
        void setTextMessageNoPlaylist();
        void setTextMessageNoFavorite();

        void showSnackbar(String text);

        void showListActivity();
    }

    interface Presenter {
        void setView(MainActivity view);
        void setAdapterView(MainActivity.ChannelAdapter view);
        void saveFavorite(Channel channel);
        void deleteFavorite(Channel channel);
        void loadView();
        void loadFavorite();
        void sync();
    }

    interface AdapterView {

        void setLogo(String path, MainActivity.ChannelAdapter.ViewHolder holderChannelList);

    }
}
