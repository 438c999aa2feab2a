/*
 * Displays the channels the presenter hands over and forwards menu choices, taps and long presses
 * to it. onCreate wires the ListView and its listeners, injects the presenter and gives it both
 * this activity and the adapter; onResume then triggers the load, and the presenter answers
 * through the View methods: progress indicators, the rows via setItem, or an empty-state message.
 * A single TextView serves as the empty-state message for errors, for no playlist and for no
 * favourites, with its text switched by the setTextMessage methods. Picasso fetches each row's
 * logo from a URL the application maps by channel name.
 */
package it.galvilor.iptv.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import it.galvilor.iptv.R;
import it.galvilor.iptv.app.IptvApplication;
import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.ui.lists.ListsActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The channel screen: the selected playlist's channels, or its favourites, one row each.
 */
public class MainActivity extends Activity implements MainContract.View {

    /**
     * Null until the component's inject call in onCreate.
     */
    @Inject
    MainContract.Presenter presenter;

    private ListView channelList;
    private ProgressBar progressBar;
    private TextView noPlaylist;
    /**
     * Held between showProgressDialog and hideProgressDialog so that the open dialog can be
     * dismissed.
     */
    private ProgressDialog progressDialog;
    private ChannelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        channelList = findViewById(R.id.channel_list);
        progressBar = findViewById(R.id.progress_bar);
        noPlaylist = findViewById(R.id.no_playlist);

        adapter = new ChannelAdapter();
        channelList.setAdapter(adapter);
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The device's player takes the stream.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(adapter.getItem(position).getUrl()), "video/*");
                startActivity(intent);
            }
        });
        channelList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows read from the favourites table are favourites: those are removed and
                // the favourites reload, any other row is saved.
                Channel channel = adapter.getItem(position);
                if (channel.isFavorite()) {
                    presenter.deleteFavorite(channel);
                    presenter.loadFavorite();
                } else {
                    // Saving does not reload, so the channel list stays as shown.
                    presenter.saveFavorite(channel);
                }
                return true;
            }
        });

        ((IptvApplication) getApplication()).getAppComponent().inject(this);
        // Must follow the inject call, because setView and setAdapterView would fail on a null
        // presenter. No load happens here, because onResume, which always follows onCreate, does
        // it.
        presenter.setView(this);
        // The presenter receives the adapter as MainContract.AdapterView, the interface that
        // setLogo comes from.
        presenter.setAdapterView(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen shows, so a list chosen on the lists screen appears here.
        presenter.loadView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Favourites and channels swap the list contents in place; lists opens the other screen,
        // after which onResume reloads; unknown ids fall through to the framework.
        int id = item.getItemId();
        if (id == R.id.action_lists) {
            showListActivity();
        } else if (id == R.id.action_favorites) {
            presenter.loadFavorite();
        } else if (id == R.id.action_channels) {
            presenter.loadView();
        } else if (id == R.id.action_sync) {
            presenter.sync();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {
        // Indeterminate and untitled; ProgressDialog.show also makes it visible.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.message_sync), true);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressDialog() {
        // Checking and clearing the field lets this run twice, or without a show before it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setItem(ArrayList<Channel> lista) {
        // The adapter keeps the given list object itself and redraws; a null list would break
        // getCount.
        adapter.setItems(lista);
    }

    @Override
    public void showChannelList() {
        channelList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChannelList() {
        channelList.setVisibility(View.GONE);
    }

    @Override
    public void showNoPlaylist() {
        noPlaylist.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoPlaylist() {
        noPlaylist.setVisibility(View.GONE);
    }

    @Override
    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void setTextMessageError() {
        // These three setters change only the text; showNoPlaylist decides whether it is visible.
        noPlaylist.setText(R.string.message_error);
    }

    @Override
    public void setTextMessageNoPlaylist() {
        noPlaylist.setText(R.string.message_no_playlist);
    }

    @Override
    public void setTextMessageNoFavorite() {
        noPlaylist.setText(R.string.message_no_favorite);
    }

    @Override
    public void showSnackbar(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showListActivity() {
        startActivity(new Intent(this, ListsActivity.class));
    }

    /**
     * One row per channel: its logo, looked up by name in the application's logo map, and its
     * name.
     */
    public class ChannelAdapter extends BaseAdapter implements MainContract.AdapterView {

        /**
         * Empty until the first setItem, so the list starts with no rows.
         */
        private ArrayList<Channel> items = new ArrayList<>();

        void setItems(ArrayList<Channel> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Channel getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since channels have no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view gets its ViewHolder stored in its tag; recycled rows read it back
            // instead of searching their children again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_channel, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String name = getItem(position).getName();
            holder.name.setText(name);
            // Each bind looks the logo URL up again by channel name through the application.
            setLogo(((IptvApplication) getApplication()).getURL(name), holder);
            return convertView;
        }

        /**
         * Because this overrides MainContract.AdapterView, that interface's setLogo takes this
         * adapter's ViewHolder type.
         */
        @Override
        public void setLogo(String path, ViewHolder holderChannelList) {
            Picasso picasso = Picasso.with(MainActivity.this);
            // A reused row drops the logo of the channel it showed before. Picasso refuses an
            // empty path, which getURL gives for a name with no logo: that row shows none.
            picasso.cancelRequest(holderChannelList.logo);
            holderChannelList.logo.setImageDrawable(null);
            if (!path.isEmpty()) {
                // Picasso loads in the background and then sets the image on this ImageView.
                picasso.load(path).into(holderChannelList.logo);
            }
        }

        public class ViewHolder {
            final ImageView logo;
            final TextView name;

            ViewHolder(View row) {
                logo = row.findViewById(R.id.logo);
                name = row.findViewById(R.id.name);
            }
        }
    }
}
