package cymenix.rybuilder.inword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.taskacts.AppListActivity;
import cymenix.rybuilder.inword.taskacts.LoginActivity;
import cymenix.rybuilder.inword.wordsact.MainActivity;

public class HomeTest extends AppTestBase {

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        start();
        HomeActivity home = home();
        assertEquals(MainActivity.class.getName(), clickAndNext(home, R.id.start));
        assertEquals(AppListActivity.class.getName(), clickAndNext(home, R.id.moreapp));
        assertEquals("https://example.com/privacy", clickAndNext(home, R.id.privacy));
        assertEquals("market://details?id=cymenix.rybuilder.inword", clickAndNext(home, R.id.rate));
        home.findViewById(R.id.share).performClick();
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Word Builder\n"));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.privacy).performClick();
        assertEquals("No App Found...", ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Would you like to try more?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        assertEquals(LoginActivity.class.getName(), clickAndNext(home, R.id.login));
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannersFollowTheStoredFlags() throws Exception {
        start();
        HomeActivity home = home();
        assertTrue(((LinearLayout) home.findViewById(R.id.top_Home)).getChildAt(0) instanceof AdView);
        assertTrue(((LinearLayout) home.findViewById(R.id.bottomHome)).getChildAt(0) instanceof AdView);

        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setUp("1");
        home = home();
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.top_Home)).getChildCount());
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.bottomHome)).getChildCount());

        prefs.setBannerAdsCode("");
        home = home();
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.bottomHome)).getChildCount());
    }

    @Test
    public void startWithoutNetworkOnlyToasts() throws Exception {
        start();
        HomeActivity home = home();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        home.findViewById(R.id.start).performClick();
        assertEquals("network is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGetsTaskAndSharesTheReferCode() throws Exception {
        newUser("Asha", "WORD100");
        HomeActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.login).getVisibility());
        assertEquals(TaskToolsActivity.class.getName(), clickAndNext(home, R.id.task));
        home.findViewById(R.id.share).performClick();
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String referCode = new AppPreferences(home).getRefCode();
        assertTrue(referCode.startsWith("WB"));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("refer code " + referCode));
    }
}
