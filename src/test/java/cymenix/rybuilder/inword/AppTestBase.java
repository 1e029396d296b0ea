package cymenix.rybuilder.inword;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cymenix.rybuilder.inword.taskacts.LoginActivity;
import cymenix.rybuilder.inword.taskacts.RegisterActivity;
import standin.AppServer;

/**
 * Runs the app's screens under Robolectric against the stand-in server, which each test class
 * starts on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static AppServer server;
    private static int nextNumber = 1;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets the main looper and its clock run until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the launcher screen until the condition holds, letting its delay pass. */
    protected static SplashScreen launch(Callable<Boolean> until) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> until.call() || shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** Runs the launcher screen until it opens the next one; the settings are then stored. */
    protected static Intent start() throws Exception {
        return shadowOf(launch(() -> false)).getNextStartedActivity();
    }

    /** The buttons of a screen, in layout order. */
    protected static List<Button> buttons(View view) {
        List<Button> found = new ArrayList<>();
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Taps a view and names what opened: the screen's class, or the link it viewed. */
    protected static String clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    protected static String newNumber() {
        return String.valueOf(9000000000L + nextNumber++);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs up through the register screen and returns its toast. */
    protected static String signUp(String name, String number, String referCode) throws Exception {
        ShadowToast.reset();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.input_name, name);
        type(register, R.id.input_number, number);
        type(register, R.id.input_password, "secret1");
        type(register, R.id.input_conpassword, "secret1");
        type(register, R.id.input_refcode, referCode);
        register.findViewById(R.id.check_privacy).performClick();
        register.findViewById(R.id.btn_signup).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen and returns the screen. */
    protected static LoginActivity logIn(String number, String password) throws Exception {
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_user, number);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Starts the app, signs up a new user with the given refer code and logs them in. */
    protected static String newUser(String name, String referCode) throws Exception {
        start();
        String number = newNumber();
        signUp(name, number, referCode);
        logIn(number, "secret1");
        waitForToast("Successfully Log in...");
        return number;
    }
}
