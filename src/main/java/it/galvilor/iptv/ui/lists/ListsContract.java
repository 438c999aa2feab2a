/*
 * Pairs the two sides of the playlist screen: the presenter gets the concrete ListsActivity
 * through setView and drives it with View's show, hide and set calls, while Presenter's methods
 * load and change ChannelList entries.
 */
package it.galvilor.iptv.ui.lists;

import it.galvilor.iptv.model.ChannelList;

import java.util.ArrayList;

public interface ListsContract {

    interface View{
        void showProgressBar();
        void hideProgressBar();
        void showNoPlaylist();
        void hideNoPlaylist();
        void setItem(ArrayList<ChannelList> list);
        void showLists();
        void hideLists();
        void showSnackbar(String text);
        void setActionBar();
    }

    interface Presenter{
        void setView(ListsActivity view);
        void loadView();
        void saveList(ChannelList list);
        void updateState(ChannelList list);
        void updateList(ChannelList list);
        void deleteList(ChannelList list);
    }
}
