/*
 * Starts a MockWebServer whose dispatcher answers by request path, then points ApiClient at it
 * through the iptv.api.url system property; shutdown removes the property and stops the server, so
 * each test must pair the constructor with shutdown. The static helpers work on the app under
 * Robolectric: selectList stores and selects a playlist through LocalData, and waitFor drives the
 * main looper until an asynchronous callback has run.
 */
package it.galvilor.iptv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import it.galvilor.iptv.data.local.LocalData;
import it.galvilor.iptv.data.local.LocalDataInterface;
import it.galvilor.iptv.data.remote.ApiClient;
import it.galvilor.iptv.model.ChannelList;

import java.io.IOException;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.RuntimeEnvironment;

/**
 * A local HTTP server for the tests: it serves a playlist, a playlist with a broken #EXTINF line,
 * the logo map and a logo, and the app's logo client is pointed at it.
 */
public class TestServer {

    /**
     * Two #EXTINF entries with their URL lines, plus an #EXTM3U header and a blank line;
     * DataRulesTest expects exactly two channels, named by the text after the comma.
     */
    public static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"rai1\",Rai 1\n"
            + "http://streams.test/rai1.m3u8\n"
            + "\n"
            + "#EXTINF:-1,Canale Locale\n"
            + "http://streams.test/locale.m3u8\n";

    /**
     * Served unchanged as the body of /logo.png with an image/png content type.
     */
    private static final byte[] LOGO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4oaEBAALUARkFUI+kAAAAAElFTkSuQmCC");

    public final MockWebServer server = new MockWebServer();

    public TestServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Unknown paths get an empty 404 response.
                switch (request.getPath()) {
                    case "/list.m3u":
                        return new MockResponse().setBody(PLAYLIST);
                    case "/other.m3u":
                        return new MockResponse().setBody("#EXTINF:-1,Rai 2\nhttp://streams.test/rai2.m3u8\n");
                    case "/plain.m3u":
                        return new MockResponse().setBody("http://streams.test/a.m3u8\nhttp://streams.test/b.m3u8\n");
                    case "/broken.m3u":
                        return new MockResponse().setBody("#EXTINF:-1 senza virgola\nhttp://streams.test/x.m3u8\n");
                    case "/loghi.json":
                        // The logo map has one key, rai1, whose logo URL points back at this
                        // server's /logo.png.
                        return new MockResponse().setBody("{\"rai1\":{\"displayName\":\"Rai 1\",\"logo\":\""
                                + url("/logo.png") + "\"}}");
                    case "/logo.png":
                        return new MockResponse().setHeader("Content-Type", "image/png")
                                .setBody(new Buffer().write(LOGO));
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // Set here so that any client ApiClient builds while this server runs targets it; url("/")
        // ends with the slash Retrofit requires.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, url("/"));
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    public void shutdown() throws IOException {
        // Cleared first so that clients built later fall back to the default base URL.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** Saves a list through the app's LocalData and selects it, as the lists screen does. */
    public static ChannelList selectList(String name, String url) {
        LocalData localData = new LocalData(RuntimeEnvironment.getApplication());
        ChannelList list = new ChannelList();
        list.setListName(name);
        list.setList(url);
        localData.saveList(new LocalDataInterface.OnDBInserting() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                // Fails the test at once if LocalData reports that the insert failed.
                fail("list not saved");
            }
        }, list);
        // Selection comes after the save call, on the same ChannelList object that was passed to
        // saveList.
        localData.updateState(list);
        return list;
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass moves the looper clock 50 ms and runs what falls due, then sleeps 10 ms of
            // real time so that background threads such as an HTTP call can progress; five passes
            // move the clock 250 ms.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
