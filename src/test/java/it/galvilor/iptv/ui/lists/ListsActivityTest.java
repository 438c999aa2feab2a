/*
 * Drives the lists screen under Robolectric, opening it the way a user would: setUp builds and
 * resumes MainActivity, clicks its lists menu item and hands the captured start intent to a fresh
 * ListsActivity. Helpers add lists through the add dialog, tap and long-press rows, read the saved
 * selection from shared preferences, and return to MainActivity to see what it loads from the
 * local TestServer. Dialogs and toasts are read from Robolectric's latest-dialog and latest-toast
 * records, so each must be read right after the action that produced it.
 */
package it.galvilor.iptv.ui.lists;

import static android.os.Looper.getMainLooper;
import static it.galvilor.iptv.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import it.galvilor.iptv.R;
import it.galvilor.iptv.TestServer;
import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.ChannelList;
import it.galvilor.iptv.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The lists screen's jobs, each reached from MainActivity's lists menu item through the real
 * component.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsActivityTest {

    /**
     * Local HTTP server whose URLs are saved as list addresses; it is shut down after every test.
     */
    private TestServer server;
    /**
     * Kept as a controller rather than just the activity, so backToMain can pause and resume the
     * same MainActivity to make it reload.
     */
    private ActivityController<MainActivity> main;
    private ListsActivity activity;
    private ListView lists;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clickMenuItem(R.id.action_lists);
        // The intent MainActivity started for the lists item is consumed here, so ListsActivity
        // starts with exactly what a user's tap would give it.
        activity = Robolectric.buildActivity(ListsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        lists = activity.findViewById(R.id.lists);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Reads the adapter's model object directly, so it works without populating the ListView's
     * child views.
     */
    private ChannelList row(int position) {
        return (ChannelList) lists.getAdapter().getItem(position);
    }

    /**
     * Targets whichever AlertDialog was shown last, so it must be called right after the menu
     * click or long press that opened the dialog.
     */
    private AlertDialog fillDialog(String name, String url) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.list_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.list_url)).setText(url);
        return dialog;
    }

    private void addList(String name, String url) {
        shadowOf(activity).clickMenuItem(R.id.action_add);
        click(fillDialog(name, url), AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Idles the main looper after the click so work posted by the button handler, such as the
     * toast and the list reload, runs before the assertions.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Calls the registered long-click listener directly, passing a null view and the position as
     * both position and id.
     */
    private void longPress(int position) {
        lists.getOnItemLongClickListener().onItemLongClick(lists, null, position, position);
    }

    /**
     * Returns the address stored under the key "lista" in the app's preferences file, or null when
     * nothing is stored.
     */
    private String selectedPreference() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("it.example.iptv", Context.MODE_PRIVATE).getString("lista", null);
    }

    /** Goes back to MainActivity, which reloads, and returns what it shows. */
    private String backToMain() {
        // Pausing and resuming makes MainActivity reload; the progress bar turning GONE marks the
        // end of that load.
        main.pause().resume();
        waitFor(() -> main.get().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        ListView channels = main.get().findViewById(R.id.channel_list);
        // A visible channel list means the load succeeded, so the first channel's name is
        // returned; otherwise the text of the message panel is returned.
        if (channels.getVisibility() == View.VISIBLE) {
            return ((Channel) channels.getAdapter().getItem(0)).getName();
        }
        return ((TextView) main.get().findViewById(R.id.no_playlist)).getText().toString();
    }

    @Test
    public void openShowsActionBarAndSavedListsOrTheEmptyPanel() {
        ActionBar actionBar = activity.getActionBar();
        assertEquals("Le mie liste", actionBar.getTitle().toString());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With no saved lists the empty panel is shown and the ListView is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_playlist).getVisibility());
        assertEquals(View.GONE, lists.getVisibility());

        addList("Mia", server.url("/list.m3u"));
        // The row is selected before populateItems inflates the child views, so the inflated radio
        // button shows the selection.
        lists.getOnItemClickListener().onItemClick(lists, null, 0, 0);
        shadowOf(lists).populateItems();
        View first = lists.getChildAt(0);
        assertEquals("Mia", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(server.url("/list.m3u"), ((TextView) first.findViewById(R.id.url)).getText().toString());
        assertTrue(((RadioButton) first.findViewById(R.id.selected)).isChecked());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addSavesListAndReloads() {
        addList("Mia", server.url("/list.m3u"));

        assertEquals("Lista salvata con successo", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lists.getVisibility());
        assertEquals(1, lists.getAdapter().getCount());
        assertEquals("Mia", row(0).getListName());
        // Adding does not select: the new row stays unselected until it is tapped.
        assertFalse(row(0).isSelected());
    }

    @Test
    public void tapSelectsOnlyThatListAndMainActivityLoadsIt() {
        addList("Prima", server.url("/list.m3u"));
        addList("Seconda", server.url("/other.m3u"));

        // Tapping the second row after the first checks that selection is exclusive: the first is
        // cleared and the preference holds only the second URL.
        shadowOf(lists).performItemClick(0);
        shadowOf(lists).performItemClick(1);

        assertFalse(row(0).isSelected());
        assertTrue(row(1).isSelected());
        assertEquals(server.url("/other.m3u"), selectedPreference());
        // Rai 2 is what the server's /other.m3u yields, which proves MainActivity loads the tapped
        // list.
        assertEquals("Rai 2", backToMain());
    }

    @Test
    public void editOfSelectedListMovesThePreference() {
        addList("Mia", server.url("/list.m3u"));
        shadowOf(lists).performItemClick(0);

        // The long press opens the edit dialog prefilled with the row's current name and URL.
        longPress(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mia", ((EditText) dialog.findViewById(R.id.list_name)).getText().toString());
        assertEquals(server.url("/list.m3u"), ((EditText) dialog.findViewById(R.id.list_url)).getText().toString());
        click(fillDialog("Cambiata", server.url("/other.m3u")), AlertDialog.BUTTON_POSITIVE);

        assertEquals("Lista aggiornata con successo", ShadowToast.getTextOfLatestToast());
        assertEquals("Cambiata", row(0).getListName());
        assertEquals(server.url("/other.m3u"), row(0).getList());
        // Because the edited list was the selected one, the preference follows its new URL and
        // MainActivity now loads /other.m3u.
        assertEquals("Rai 2", backToMain());
    }

    @Test
    public void deleteOfSelectedListClearsTheSelection() {
        addList("Mia", server.url("/list.m3u"));
        shadowOf(lists).performItemClick(0);
        // Seeing Rai 1 first confirms the list really was selected before it is deleted.
        assertEquals("Rai 1", backToMain());

        longPress(0);
        // The negative button of the long-press dialog deletes the list.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);

        assertEquals("Lista eliminata con successi", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_playlist).getVisibility());
        // Deleting the selected list also clears the preference, so MainActivity falls back to the
        // no-playlist message.
        assertEquals("Nessuna playlist selezionata", backToMain());
    }
}
