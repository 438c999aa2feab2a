/*
 * Stores IPTV channel lists and favourite channels in an SQLite database through Android's
 * SQLiteOpenHelper, which creates two tables on first open. A lists row holds a name, a list value
 * and a selected flag. A favourites row holds a channel name, a URL, a favourite flag and the list
 * value that links it to a list. Every public method opens the writable database, does one insert,
 * update, delete or query, closes the database, and returns a success flag, a row count or the
 * rows read.
 */
package it.galvilor.iptv.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.ChannelList;

import java.util.ArrayList;

import javax.inject.Inject;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes the helper call onUpgrade on the next open, which drops and
     * rebuilds both tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "iptv";

    private static final String TABLE_LISTS = "lists";
    private static final String TABLE_FAVORITES = "favorites";
    private static final String TABLE_ICON = "icon";

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_LIST = "list";
    private static final String KEY_SELECTED = "selected";

    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_URL = "url";
    private static final String KEY_FAVORITE = "favorite";

    private static final String KEY_ICON_URL = "icon";

    @Inject
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String CREATE_LISTS_TABLE = "CREATE TABLE " + TABLE_LISTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NAME
                + " TEXT," + KEY_LIST + " TEXT," + KEY_SELECTED + " BOOLEAN" + ")";
        sqLiteDatabase.execSQL(CREATE_LISTS_TABLE);
        // The channel name is the primary key, so a second favourite with the same name fails to
        // insert even when it belongs to another list.
        String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_FAVORITES + "(" + KEY_CHANNEL
                + " TEXT PRIMARY KEY," + KEY_URL + " TEXT," + KEY_FAVORITE + " BOOLEAN, " +  KEY_LIST + " TEXT" + ")";
        sqLiteDatabase.execSQL(CREATE_FAVORITE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Upgrades keep no data: both tables are dropped whatever the old and new versions are,
        // then onCreate recreates them empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_LISTS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
        onCreate(sqLiteDatabase);
    }

    public boolean insertList(ChannelList channelList) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, channelList.getListName());
        values.put(KEY_LIST, channelList.getList());
        values.put(KEY_SELECTED, channelList.isSelected());
        // SQLiteDatabase.insert returns -1 when the row could not be written, so the comparison
        // below turns that failure into false.
        long result = db.insert(TABLE_LISTS, null, values);
        db.close();
        return result != -1;
    }

    public boolean insertChannel(Channel channel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CHANNEL, channel.getName());
        values.put(KEY_URL, channel.getUrl());
        // Every stored channel is flagged as favourite, and getChannels reads the flag back from
        // column 2.
        values.put(KEY_FAVORITE, true);
        values.put(KEY_LIST, channel.getList());

        long result = db.insert(TABLE_FAVORITES, null, values);
        db.close();
        return result != -1;
    }

    /**
     * Clears the selected flag on every list row whose list value differs from the given one,
     * while rows that match keep their flag. If the matching row was not yet selected, selectList
     * must follow. Example: with A selected and B not, calling this with B leaves both A and B
     * false until selectList(B) runs.
     */
    public int updateState(ChannelList channelList) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SELECTED, false);

        int rowsUpdated = db.update(TABLE_LISTS, values, KEY_LIST + " != ?",
                new String[] { String.valueOf(channelList.getList()) });

        db.close();
        return rowsUpdated;
    }

    public int updateList(ChannelList channelList) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_LIST, channelList.getList());
        values.put(KEY_NAME, channelList.getListName());

        // Matches by id, unlike selectList and deleteList, which match by list value; it returns 0
        // when no row has that id.
        int rowsUpdated = db.update(TABLE_LISTS, values, KEY_ID + " = ?",
                new String[] { String.valueOf(channelList.getId()) });

        db.close();
        return  rowsUpdated;
    }

    public int selectList(ChannelList channelList) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SELECTED, true);

        int rowsUpdated = db.update(TABLE_LISTS, values, KEY_LIST + " = ?",
                new String[] { String.valueOf(channelList.getList()) });

        db.close();
        return  rowsUpdated;
    }

    public ArrayList<Channel> getChannels(String list) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Channel> channels = new ArrayList<>();

        // Returns an empty list without querying when list is null. Columns are read by position
        // in table order: 0 is the channel name, 1 the URL and 2 the favourite flag, stored as 0
        // or 1. The list column is not copied onto the Channel.
        if(list != null) {
            String selectQuery = "SELECT  * FROM " + TABLE_FAVORITES + " WHERE " + KEY_LIST + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[] { list });

            if (cursor.moveToFirst()) {
                do {
                    Channel channel = new Channel();
                    channel.setName(cursor.getString(0));
                    channel.setUrl(cursor.getString(1));
                    channel.setFavorite(cursor.getInt(2) != 0);

                    channels.add(channel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        db.close();
        return channels;
    }

    public int deleteFavorite(Channel channel) {
        SQLiteDatabase db = getWritableDatabase();

        // Deletes by channel name alone, and since the name is the primary key, at most one row
        // goes.
        int rowsDeleted = db.delete(TABLE_FAVORITES, KEY_CHANNEL + " = ?",
                new String[]{channel.getName()});

        db.close();
        return rowsDeleted;
    }

    public ArrayList<ChannelList> getLists() {
        ArrayList<ChannelList> lists = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_LISTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ChannelList cl = new ChannelList();
                // Positions follow the CREATE TABLE order: id, name, list, selected.
                cl.setId(cursor.getInt(0));
                cl.setListName(cursor.getString(1));
                cl.setList(cursor.getString(2));
                cl.setSelected(cursor.getInt(3) != 0);

                lists.add(cl);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return lists;
    }

    public int deleteList(ChannelList channelList) {
        SQLiteDatabase db = getWritableDatabase();

        // Removes every list row with this list value, while the favourites tagged with it stay in
        // their table.
        int rowsDeleted = db.delete(TABLE_LISTS, KEY_LIST + " = ?",
                new String[]{String.valueOf(channelList.getList())});

        db.close();
        return rowsDeleted;
    }
}
