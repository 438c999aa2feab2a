/*
 * Carries out the local storage operations by turning DBHelper results into listener callbacks,
 * and keeps the selected list's value under the preference key "lista". That stored value ties the
 * operations together: updateState and updateList write it, deleteList clears it, saveChannel tags
 * new favourites with it, and getFavorite loads only the favourites tagged with it.
 */
package it.galvilor.iptv.data.local;

import android.content.Context;

import it.galvilor.iptv.app.IptvApplication;
import it.galvilor.iptv.data.DBHelper;
import it.galvilor.iptv.data.MySharedPreferences;
import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.ChannelList;
import it.galvilor.iptv.model.EPG;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class LocalData implements LocalDataInterface {

    @Inject
    DBHelper dbHelper;

    @Inject
    MySharedPreferences pref;

    private IptvApplication app;

    /**
     * The context must be the IptvApplication instance or the cast throws, and dbHelper and pref
     * stay null until the inject call on the next line.
     */
    public LocalData(Context context) {
        app = (IptvApplication)context;
        app.getAppComponent().inject(this);
    }

    public void saveList(OnDBInserting listener, ChannelList channelList) {
        boolean saved = dbHelper.insertList(channelList);

        if(saved) {
            listener.onSuccess();
        } else {
            listener.onError();
        }
    }

    public void deleteChannel(OnDBDeleting listener, Channel channel) {
        int rowsDeleted = dbHelper.deleteFavorite(channel);

        if(rowsDeleted > 0) {
            listener.onSuccess();
        } else {
            listener.onError();
        }
    }

    public void saveChannel(OnDBInserting listener, Channel channel) {
        channel.setList(pref.getString("lista"));

        boolean saved = dbHelper.insertChannel(channel);
        if(saved) {
            listener.onSuccess();
        } else {
            listener.onError();
        }
    }

    public void updateList(OnUpdatingList listener, ChannelList channelList) {
        int rowsUpdated = dbHelper.updateList(channelList);

        // The listener hears of success before the preference is written, and the stored value
        // changes only when the edited list is the selected one.
        if(rowsUpdated > 0) {
            listener.onSuccess();
            if(channelList.isSelected()) {
                pref.putString("lista", channelList.getList());
            }
        } else {
            listener.onError();
        }
    };

    public void updateState(ChannelList channelList) {
        // Order matters: other lists are deselected first, then this one is marked selected if it
        // was not already, so afterwards only rows with this list value can be selected.
        dbHelper.updateState(channelList);

        if(!channelList.isSelected()) {
            dbHelper.selectList(channelList);
        }

        pref.putString("lista", channelList.getList());
    };

    public void getList(OnListsLoading listener) {
        ArrayList<ChannelList> list = dbHelper.getLists();

        if(list.size() == 0) {
            listener.onNoListFound();
        } else {
            listener.onSuccess(list);
        }
    };

    public void getFavorite(OnFavoriteLoading listener) {
        // A null stored value makes getChannels return an empty list, which ends in
        // onNoFavoriteFound.
        ArrayList<Channel> lista = dbHelper.getChannels(pref.getString("lista"));

        if(lista.size() == 0) {
            listener.onNoFavoriteFound();
        } else {
            listener.onSuccess(lista);
        }
    };

    public void deleteList(OnDBDeleting listener, ChannelList channelList) {
        int rowsDeleted = dbHelper.deleteList(channelList);

        // The preference is cleared before the row count is checked, so it is cleared even when
        // nothing was deleted.
        if(channelList.isSelected()) {
            pref.putString("lista", null);
        }

        if(rowsDeleted > 0) {
            listener.onSuccess();
        } else {
            listener.onError();
        }
    }

    /**
     * The map is kept only on the application object, not in the database, and success is reported
     * every time.
     */
    public void saveIcon(final OnDBIconInserting listener, HashMap<String, EPG> hashMap) {
        app.setHashMap(hashMap);
        listener.onSuccess();
    }
}
