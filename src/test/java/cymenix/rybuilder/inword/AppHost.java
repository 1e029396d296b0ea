package cymenix.rybuilder.inword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The host for the README's start command: runs the manifest's launcher activity under
 * Robolectric against the stand-in server that is already running, and prints what it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && shadowOf(splash).peekNextStartedActivity() == null
                && !(ShadowDialog.getLatestDialog() instanceof AlertDialog) && ShadowToast.getTextOfLatestToast() == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (next != null) {
            System.out.println("Reached screen: " + next.getComponent().getClassName());
        } else if (dialog instanceof AlertDialog) {
            System.out.println("Reached dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        } else {
            System.out.println("Reached toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
