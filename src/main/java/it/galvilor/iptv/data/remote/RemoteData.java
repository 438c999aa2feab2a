/*
 * Supplies the app's remote data: a channel list read from a playlist URL stored in preferences
 * under "lista", and a map of EPG entries fetched through Retrofit. getChannelList reads the URL
 * on the calling thread, then downloads and parses the playlist line by line on an AsyncTask
 * worker, and reports through OnLoadChannelList on the main thread. getLogo enqueues a Retrofit
 * call and reports through OnDownloadingLogo. Both methods return at once, so results arrive only
 * through the listener, and pref must already be injected by the constructor.
 */
package it.galvilor.iptv.data.remote;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import it.galvilor.iptv.app.IptvApplication;
import it.galvilor.iptv.app.Utils;
import it.galvilor.iptv.data.MySharedPreferences;
import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.EPG;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteData implements RemoteDataInterface {

    /**
     * Set by the app component's inject call in the constructor.
     */
    @Inject
    MySharedPreferences pref;


    /**
     * The context must be the IptvApplication instance itself, for example from
     * getApplicationContext(), or the cast throws ClassCastException.
     */
    public RemoteData(Context context){
        ((IptvApplication) context).getAppComponent().inject(this);

    }


    @Override
    public void getChannelList(final OnLoadChannelList listener) {

        final String url = pref.getString("lista");

        // A null URL goes to onNoListFound and starts no background task.
        if (url==null){
            listener.onNoListFound();
        }
        else {
            // A new task is built on every call, since an AsyncTask instance can execute only
            // once.
            new AsyncTask<String, String, ArrayList<Channel>>() {
                @Override
                protected ArrayList<Channel> doInBackground(String... params) {
                    ArrayList<Channel> channels;
                    if(url ==null){
                        channels= null;
                    }
                    else {
                        channels = new ArrayList<Channel>();
                        BufferedReader in = null;
                        try {
                            // A malformed URL or any network or read failure jumps to the catch
                            // below and becomes a null result.
                            URL playlistUrl = new URL(url);
                            in = new BufferedReader(new InputStreamReader(playlistUrl.openStream()));
                            String str;
                            // Starts with an empty Channel so a URL line that comes before any
                            // #EXTINF still has an object to fill.
                            Channel channel = new Channel();
                            // Example: for "#EXTM3U", "#EXTINF:-1,News" and a stream URL line, the
                            // header is skipped, the info line creates a Channel named from it,
                            // and the URL line sets its URL and adds it, giving one channel. An
                            // #EXTINF line with no URL after it is dropped, because only URL lines
                            // add to the list.
                            while ((str = in.readLine()) != null) {
                                // An #EXTINF line starts a new channel, the following line holds its URL.
                                // Other # lines (the #EXTM3U header, options) and blank lines hold none.
                                if (str.contains("#EXTINF")) {
                                    channel = new Channel();
                                    channel.setName(Utils.getChannelNameFromInfo(str));
                                } else if (!str.startsWith("#") && !str.trim().isEmpty()) {
                                    channel.setUrl(str);
                                    // Channels keep file order, and a repeated entry is added
                                    // again rather than merged.
                                    channels.add(channel);
                                    // A URL line with no #EXTINF before it gets a channel of its own.
                                    channel = new Channel();
                                }
                            }
                            // An empty or header-only playlist returns an empty list, which
                            // onPostExecute reports as success, not as an error.
                            return channels;
                        } catch (Exception e) {
                            e.printStackTrace();
                            channels = null;
                        } finally {
                            // Closes the reader and the connection on errors as well.
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Reached only with channels set to null, after the catch or when url was
                    // null.
                    return channels;
                }

                @Override
                protected void onPostExecute(ArrayList<Channel> lista) {
                    // null is the only failure signal from doInBackground, and it maps to
                    // onErrorDownloading.
                    if (lista==null){

                        listener.onErrorDownloading();
                    }
                    else {

                        listener.onSuccess(lista);

                    }
                }
            }.execute();
        }


    }

    @Override
    public void getLogo(final OnDownloadingLogo listener) {
        // Creates a service proxy on each call from the client that ApiClient.getClient returns.
        ApiInterface apiService =  ApiClient.getClient().create(ApiInterface.class);
        Call<HashMap<String,EPG>> call = apiService.getLoghi();
        // enqueue runs the request in the background and returns at once; exactly one of
        // onResponse and onFailure is then called.
        call.enqueue(new Callback<HashMap<String, EPG>>() {
            @Override
            public void onResponse(Call<HashMap<String, EPG>> call, Response<HashMap<String, EPG>> response) {

                // A response with no parsed body, such as an HTTP error status, is treated as an
                // error.
                if (response.body() == null) {
                    listener.onError();
                    return;
                }
                // Logs the entry count before handing the same map to the listener.
                Log.e("rest", String.valueOf(response.body().size()));
                listener.onSuccess(response.body());

            }

            @Override
            public void onFailure(Call<HashMap<String, EPG>> call, Throwable t) {

                // Reached on network failures and on bodies that cannot be converted.
                Log.e("rest", t.toString());
                listener.onError();

            }
        });
    }



}
