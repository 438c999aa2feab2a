/*
 * Robolectric tests of the data rules: how RemoteData turns M3U playlists served by TestServer
 * into channels, and how DBHelper stores favourites and the selected list. Each test gets a fresh
 * TestServer, whose constructor also redirects the logo client, and tearDown shuts it down.
 * download saves and selects a playlist, starts the asynchronous load, and waits on the main
 * looper until one of the three callbacks records its outcome.
 */
package it.galvilor.iptv.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.galvilor.iptv.TestServer;
import it.galvilor.iptv.app.IptvApplication;
import it.galvilor.iptv.data.remote.RemoteData;
import it.galvilor.iptv.data.remote.RemoteDataInterface;
import it.galvilor.iptv.model.Channel;
import it.galvilor.iptv.model.ChannelList;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    private TestServer server;
    private IptvApplication app;

    @Before
    public void setUp() throws Exception {
        // Created before anything else so that the base URL property is in place for the test.
        server = new TestServer();
        app = (IptvApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Downloads the selected list through RemoteData; null stands for the download error. */
    private ArrayList<Channel> download(String path) {
        // Each call adds another list named Lista with the given URL and selects it.
        TestServer.selectList("Lista", server.url(path));
        final List<Object> result = new ArrayList<>();
        new RemoteData(app).getChannelList(new RemoteDataInterface.OnLoadChannelList() {
            @Override
            public void onNoListFound() {
                // A no-list outcome stores a String, so the cast below throws ClassCastException
                // and fails the test.
                result.add("no list");
            }

            @Override
            public void onErrorDownloading() {
                result.add(null);
            }

            @Override
            public void onSuccess(ArrayList<Channel> lista) {
                result.add(lista);
            }
        });
        // Blocks until any of the three callbacks has added its entry, or fails after ten seconds.
        TestServer.waitFor(() -> !result.isEmpty());
        @SuppressWarnings("unchecked")
        ArrayList<Channel> channels = (ArrayList<Channel>) result.get(0);
        return channels;
    }

    @Test
    public void m3uGivesNameFromExtinfAndUrlFromNextLine() {
        ArrayList<Channel> channels = download("/list.m3u");

        // The #EXTM3U header and the blank line give no channel.
        assertEquals(2, channels.size());
        assertEquals("Rai 1", channels.get(0).getName());
        assertEquals("http://streams.test/rai1.m3u8", channels.get(0).getUrl());
        assertEquals("Canale Locale", channels.get(1).getName());
        assertEquals("http://streams.test/locale.m3u8", channels.get(1).getUrl());

        // URL lines with no #EXTINF before them are channels of their own.
        ArrayList<Channel> plain = download("/plain.m3u");
        // The second download selects /plain.m3u, and the test expects its two bare URL lines as
        // channels, in order.
        assertEquals("http://streams.test/a.m3u8", plain.get(0).getUrl());
        assertEquals("http://streams.test/b.m3u8", plain.get(1).getUrl());
    }

    @Test
    public void extinfWithoutCommaEndsInDownloadError() {
        // The line #EXTINF:-1 senza virgola has no comma, and the test expects the whole download
        // to fail rather than give a channel with no name.
        assertNull(download("/broken.m3u"));
    }

    @Test
    public void favouritesAreUniqueByNameAndReadByList() {
        DBHelper db = new DBHelper(app);
        assertTrue(db.insertChannel(channel("Rai 1", "A")));
        // A second insert with the same name is refused with false.
        assertFalse(db.insertChannel(channel("Rai 1", "A")));
        assertTrue(db.insertChannel(channel("Rai 2", "B")));

        ArrayList<Channel> favourites = db.getChannels("A");
        assertEquals(1, favourites.size());
        assertEquals("Rai 1", favourites.get(0).getName());
        assertTrue(favourites.get(0).isFavorite());
        // Reading favourites for a null list gives an empty result, even though favourites exist
        // for A.
        assertTrue(db.getChannels(null).isEmpty());
    }

    @Test
    public void updateStateAndSelectListLeaveOneListSelected() {
        DBHelper db = new DBHelper(app);
        db.insertList(list("A"));
        db.insertList(list("B"));

        // Each call builds a new ChannelList with id 0; the test expects that after selecting A
        // and then B, only B is selected.
        db.updateState(list("A"));
        db.selectList(list("A"));
        db.updateState(list("B"));
        db.selectList(list("B"));

        int selected = 0;
        // Counts the selected rows instead of checking only the first one, so an extra selected
        // list fails the count.
        for (ChannelList l : db.getLists()) {
            if (l.isSelected()) {
                selected++;
                assertEquals("B", l.getList());
            }
        }
        assertEquals(1, selected);
    }

    private static Channel channel(String name, String list) {
        Channel channel = new Channel();
        channel.setName(name);
        channel.setUrl("http://streams.test/" + name);
        channel.setList(list);
        return channel;
    }

    private static ChannelList list(String url) {
        ChannelList list = new ChannelList();
        list.setListName("Lista " + url);
        list.setList(url);
        return list;
    }
}
