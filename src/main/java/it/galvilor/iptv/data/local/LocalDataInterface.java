/*
 * Declares the local storage operations and the callback interfaces they report through;
 * updateState is the one operation with no listener. Each callback has success and error methods.
 * The two loading callbacks add a separate method for an empty result, so callers can tell an
 * empty store from a failure.
 */
package it.galvilor.iptv.data.local;

import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.ChannelList;
import it.galvilor.iptv.model.EPG;

import java.util.ArrayList;
import java.util.HashMap;

public interface LocalDataInterface {

    void saveList(OnDBInserting listener, ChannelList channelList);

    void saveChannel(OnDBInserting listener, Channel channel);

    void saveIcon(OnDBIconInserting listener, HashMap<String, EPG> hashMap);

    void deleteChannel(OnDBDeleting listener, Channel channel);

    void updateList(OnUpdatingList listener, ChannelList channelList);

    void updateState(ChannelList channelList);

    void getList(OnListsLoading listener);

    void getFavorite(OnFavoriteLoading listener);

    void deleteList(OnDBDeleting listener, ChannelList channelList);

    /**
     * LocalData calls onNoFavoriteFound when no favourites match the selected list, rather than
     * onSuccess with an empty list.
     */
    interface OnFavoriteLoading {
        void onSuccess(ArrayList<Channel> list);

        void onError();

        void onNoFavoriteFound();
    }

    interface OnListsLoading {
        void onSuccess(ArrayList<ChannelList> list);

        void onError();

        void onNoListFound();
    }

    interface OnUpdatingList {
        void onSuccess();

        void onError();
    }

    interface OnDBDeleting {
        void onSuccess();

        void onError();
    }

    interface OnDBInserting {
        void onSuccess();

        void onError();
    }

    interface OnDBIconInserting {
        void onSuccess();

        void onError();
    }
}
