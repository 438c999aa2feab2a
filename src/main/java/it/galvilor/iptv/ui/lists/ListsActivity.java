/*
 * Shows the saved playlists and turns user actions into presenter calls, while the presenter
 * decides what to show through the View callbacks. onCreate binds the views, creates the adapter,
 * injects the presenter, registers this activity as the view and asks for the first load. Every
 * change, whether from the dialog or from a tap, is followed by another loadView, so the rows
 * shown always come from a fresh load. The adapter receives the loaded list through setItem and
 * also serves as the click and long-click listener.
 */
package it.galvilor.iptv.ui.lists;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import it.galvilor.iptv.R;
import it.galvilor.iptv.app.IptvApplication;
import it.galvilor.iptv.model.ChannelList;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The saved playlists: add, select, edit and delete them.
 */
public class ListsActivity extends Activity implements ListsContract.View {

    /**
     * Null until the component's inject call in onCreate.
     */
    @Inject
    ListsContract.Presenter presenter;

    private ListView lists;
    private ProgressBar progressBar;
    private TextView noPlaylist;
    /**
     * Created before the activity injects itself; its constructor makes its own inject call to
     * fill its presenter field.
     */
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);

        lists = findViewById(R.id.lists);
        progressBar = findViewById(R.id.progress_bar);
        noPlaylist = findViewById(R.id.no_playlist);

        adapter = new ListAdapter();
        lists.setAdapter(adapter);
        // The same adapter object handles taps, through its own presenter field, and long presses,
        // through showListDialog.
        lists.setOnItemClickListener(adapter);
        lists.setOnItemLongClickListener(adapter);

        ((IptvApplication) getApplication()).getAppComponent().inject(this);
        // Runs after injection: setView and loadView would throw on a null presenter, and the view
        // must be registered before the load reports back to it.
        setActionBar();
        presenter.setView(this);
        presenter.loadView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lists, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, add opens the dialog empty, and other items go to the framework,
        // whose result is returned instead of true.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_add) {
            showListDialog(null);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Asks for a list's name and URL. With no list it adds a new one; with a list it edits that
     * one and offers to delete it. The lists reload after each change.
     */
    private void showListDialog(final ChannelList list) {
        // Inflated with no parent, since the dialog supplies the container; both fields start
        // empty for a new list.
        View form = getLayoutInflater().inflate(R.layout.dialog_list, null);
        final EditText name = form.findViewById(R.id.list_name);
        final EditText url = form.findViewById(R.id.list_url);

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(list == null ? R.string.title_new_list : R.string.title_edit_list)
                .setView(form)
                .setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When editing, target is the caller's ChannelList itself, the adapter's
                        // row object, so its fields change before updateList runs.
                        ChannelList target = list == null ? new ChannelList() : list;
                        target.setListName(name.getText().toString());
                        target.setList(url.getText().toString());
                        if (list == null) {
                            presenter.saveList(target);
                        } else {
                            presenter.updateList(target);
                        }
                        presenter.loadView();
                    }
                });

        // Only an existing list gets its current values prefilled and a delete button, placed in
        // the negative button slot.
        if (list != null) {
            name.setText(list.getListName());
            url.setText(list.getList());
            builder.setNegativeButton(R.string.button_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.deleteList(list);
                    presenter.loadView();
                }
            });
        }
        builder.show();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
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
    public void setItem(ArrayList<ChannelList> list) {
        // The adapter keeps this very list object, and it must not be null, since getCount calls
        // size() on it.
        adapter.setItems(list);
    }

    @Override
    public void showLists() {
        lists.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLists() {
        lists.setVisibility(View.GONE);
    }

    @Override
    public void showSnackbar(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setActionBar() {
        ActionBar actionBar = getActionBar();
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
        actionBar.setTitle(R.string.title_lists);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * One row per saved list: its name, its URL and whether it is the selected one. Tapping a row
     * selects that list; long-pressing it opens it for editing.
     */
    public class ListAdapter extends BaseAdapter
            implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

        /**
         * Filled by the adapter's own inject call in its constructor, not by the activity's.
         */
        @Inject
        ListsContract.Presenter presenter;

        private ArrayList<ChannelList> items = new ArrayList<>();

        /**
         * Reaches the component through the enclosing activity; as an inner class, the adapter can
         * only be built by a ListsActivity instance.
         */
        ListAdapter() {
            ((IptvApplication) getApplication()).getAppComponent().inject(this);
        }

        void setItems(ArrayList<ChannelList> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ChannelList getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the list's database id, widened to long, instead of the position.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when the ListView has none to recycle; a recycled row carries
            // its ViewHolder in its tag, so the findViewById lookups happen once per row view.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ChannelList list = getItem(position);
            holder.name.setText(list.getListName());
            holder.url.setText(list.getList());
            // Every field is set on every call, so a recycled row never keeps the previous list's
            // values.
            holder.selected.setChecked(list.isSelected());
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // updateState is asked to make this list the selected one, then loadView redraws the
            // radio buttons from the reloaded data.
            presenter.updateState(getItem(position));
            presenter.loadView();
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            showListDialog(getItem(position));
            // Returning true consumes the long press, so onItemClick does not also fire for it.
            return true;
        }

        class ViewHolder {
            final TextView name;
            final TextView url;
            final RadioButton selected;

            ViewHolder(View row) {
                name = row.findViewById(R.id.name);
                url = row.findViewById(R.id.url);
                selected = row.findViewById(R.id.selected);
            }
        }
    }
}
