/*
 * Exercises MainActivity under Robolectric against a local TestServer. Each test saves a list
 * choice with selectList, launches or resumes the activity, and waits for the progress bar to hide
 * before reading either the channel ListView or the message panel. The read helpers assert which
 * of the two is visible, so a test that expects channels fails on an error panel and the other way
 * round. Menu clicks go through menu(), which waits for the reload the favourites and channels
 * items start. The sync test sets a system property to send ApiClient's logo request to a failing
 * path.
 */
package it.galvilor.iptv.ui.main;

import static it.galvilor.iptv.TestServer.selectList;
import static it.galvilor.iptv.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.galvilor.iptv.R;
import it.galvilor.iptv.TestServer;
import it.galvilor.iptv.data.remote.ApiClient;
import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.ui.lists.ListsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The channel screen's jobs, each started from the launcher activity through the real component
 * and against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Serves the playlists and logo data the tests load; the /missing paths produce the error
     * cases.
     */
    private TestServer server;
    /**
     * Kept so a test can pause and resume the same activity to make it reload.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Only the server is created here; each test calls launch itself so it can select a list
        // before the first load.
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.channel_list);
        // setup() starts the load; waiting here means rows() and message() always see the finished
        // state.
        waitForLoad();
    }

    private void waitForLoad() {
        waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    private List<String> rows() {
        // Fails if the list is hidden, so an error panel can never pass as an empty list.
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> names = new ArrayList<>();
        // Names come from the adapter rather than from child views, so no layout pass is needed.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Channel) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private String message() {
        TextView panel = activity.findViewById(R.id.no_playlist);
        // Both visibilities are checked because the panel and the list are shown one at a time.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        return panel.getText().toString();
    }

    /**
     * Invokes the long-click listener directly, with a null view and the position passed as the id
     * too.
     */
    private void longPress(int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        // Each menu item used through this helper reloads the list, so it waits for the progress
        // bar to hide before returning.
        waitForLoad();
    }

    @Test
    public void startWithoutListShowsNoPlaylistAndReloadsOnResume() {
        launch();
        assertEquals("Nessuna playlist selezionata", message());

        selectList("Lista", server.url("/list.m3u"));
        // A choice saved after launch is only picked up once the activity is paused and resumed.
        controller.pause().resume();
        waitForLoad();
        assertEquals(List.of("Rai 1", "Canale Locale"), rows());
    }

    @Test
    public void channelListShowsSelectedPlaylistOrTheError() {
        selectList("Lista", server.url("/list.m3u"));
        launch();
        assertEquals(List.of("Rai 1", "Canale Locale"), rows());

        selectList("Rotta", server.url("/missing.m3u"));
        controller.pause().resume();
        waitForLoad();
        // A list whose address fails to load replaces the previous rows with the error message
        // instead of keeping the old channels.
        assertEquals("Errore nel caricamento della playlist", message());
    }

    @Test
    public void tapPlaysTheChannelInTheDevicePlayer() {
        selectList("Lista", server.url("/list.m3u"));
        launch();

        shadowOf(list).performItemClick(0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://streams.test/rai1.m3u8", intent.getDataString());
        assertEquals("video/*", intent.getType());
    }

    @Test
    public void syncFetchesLogoMapAndShowsLogosOfMatchingRows() {
        selectList("Lista", server.url("/list.m3u"));
        launch();

        shadowOf(activity).clickMenuItem(R.id.action_sync);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The sync shows a dialog that is dismissed when it ends, and the list reloads after that.
        waitFor(() -> !dialog.isShowing());
        waitForLoad();
        assertEquals(List.of("Rai 1", "Canale Locale"), rows());
        shadowOf(list).populateItems();
        ImageView matching = list.getChildAt(0).findViewById(R.id.logo);
        ImageView unmatched = list.getChildAt(1).findViewById(R.id.logo);
        // Logos load asynchronously, so the test waits only for the matching row; the unmatched
        // row must stay without a drawable.
        waitFor(() -> matching.getDrawable() != null);
        assertNull(unmatched.getDrawable());

        // A logo server that answers with an error ends the sync too, and the list comes back.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/missing/"));
        shadowOf(activity).clickMenuItem(R.id.action_sync);
        Dialog failing = ShadowDialog.getLatestDialog();
        waitFor(() -> !failing.isShowing());
        waitForLoad();
        assertEquals("Errore durante la sincronizzazione", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Rai 1", "Canale Locale"), rows());
    }

    @Test
    public void longPressSavesFavouriteOnce() {
        selectList("Lista", server.url("/list.m3u"));
        launch();

        longPress(0);
        assertEquals("Canale salvato tra i preferiti", ShadowToast.getTextOfLatestToast());
        // A second long press on the same row is rejected as a duplicate instead of being saved
        // again.
        longPress(0);
        assertEquals("Canale già tra i preferiti", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesMenuShowsFavouritesOfSelectedListAndChannelsMenuAllAgain() {
        selectList("Lista", server.url("/list.m3u"));
        launch();

        menu(R.id.action_favorites);
        assertEquals("Nessun canale tra i preferiti", message());

        // Favourites are added from the full channel view, so that view is restored before the
        // long press on Canale Locale.
        menu(R.id.action_channels);
        longPress(1);
        menu(R.id.action_favorites);
        assertEquals(List.of("Canale Locale"), rows());

        // Another list has favourites of its own.
        selectList("Altra", server.url("/other.m3u"));
        // The favourites reload picks up the newly saved selection without a resume, and
        // favourites are kept per list.
        menu(R.id.action_favorites);
        assertEquals("Nessun canale tra i preferiti", message());

        menu(R.id.action_channels);
        assertEquals(List.of("Rai 2"), rows());
    }

    @Test
    public void longPressOnFavouriteRemovesItAndReloadsFavourites() {
        selectList("Lista", server.url("/list.m3u"));
        launch();
        longPress(0);
        menu(R.id.action_favorites);
        assertEquals(List.of("Rai 1"), rows());

        // In the favourites view a long press removes the channel instead of saving it and then
        // reloads the favourites, hence the wait.
        longPress(0);
        waitForLoad();

        assertEquals("Canale rimosso dai preferiti", ShadowToast.getTextOfLatestToast());
        assertEquals("Nessun canale tra i preferiti", message());
    }

    @Test
    public void listsMenuOpensListsActivity() {
        launch();

        // Only the started intent is checked here; the lists screen itself is covered by
        // ListsActivityTest.
        shadowOf(activity).clickMenuItem(R.id.action_lists);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ListsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
