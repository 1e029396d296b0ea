package cymenix.rybuilder.inword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import cymenix.rybuilder.inword.buildertools.AppPreferences;

public class StartTest extends AppTestBase {

    @Test
    public void startStoresTheSettingsAndOpensHome() throws Exception {
        Intent next = start();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:8765/", prefs.getServerUrl());
        assertEquals("banner-unit-1", prefs.getBannerAdsCode());
        assertEquals("interstitial-unit-1", prefs.getInterAdsCode());
        assertEquals("https://t.me/wordbuilder", prefs.getTeleLink());
        assertEquals("task_sign", prefs.getTaskHashField());
        assertEquals("sign", prefs.getHashField());
    }

    @Test
    public void anotherServerVersionAsksToUpdateAndLaterCloses() throws Exception {
        server.settings.getAsJsonObject("config").addProperty("Version", "2.0");
        SplashScreen splash;
        try {
            splash = launch(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        } finally {
            server.settings.getAsJsonObject("config").addProperty("Version", "1.0");
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you Want to update app?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=cymenix.rybuilder.inword", shadowOf(splash).getNextStartedActivity().getDataString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverDownShowsTheErrorToast() throws Exception {
        server.stop();
        try {
            launch(() -> "Something Wrong...".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            startServer();
        }
    }

    @Test
    public void aReplyThatIsNotJsonLeavesTheSplashUp() throws Exception {
        server.stop();
        AtomicInteger answered = new AtomicInteger();
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), server.settings.get("port").getAsInt()), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html>Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
            answered.incrementAndGet();
        });
        gateway.start();
        try {
            SplashScreen splash = launch(() -> answered.get() > 0);
            waitFor(() -> true);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            gateway.stop(0);
            startServer();
        }
    }

    @Test
    public void noNetworkShowsTheToast() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        launch(() -> "No Network Found...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
