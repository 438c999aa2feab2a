/*
 * Declares the remote data operations and their callback interfaces; results come back through the
 * listener passed in, so getLogo and getChannelList themselves return nothing.
 */
package it.galvilor.iptv.data.remote;

import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.EPG;

import java.util.ArrayList;
import java.util.HashMap;

public interface RemoteDataInterface {

    interface OnLoadChannelList {
        void onNoListFound();

        void onErrorDownloading();

        void onSuccess(ArrayList<Channel> lista);


    }

    interface OnDownloadingLogo{

        void onSuccess(HashMap<String,EPG> lista);

        void onError();

    }

    void getLogo(OnDownloadingLogo listener);

    void getChannelList (OnLoadChannelList listener);
}
