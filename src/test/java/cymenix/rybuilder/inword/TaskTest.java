package cymenix.rybuilder.inword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.taskacts.GrpActivity;
import cymenix.rybuilder.inword.taskacts.HistoryActivity;
import cymenix.rybuilder.inword.taskacts.MsgActivity;
import cymenix.rybuilder.inword.taskacts.MyWalletActivity;
import cymenix.rybuilder.inword.taskacts.NewWordsActivity;
import cymenix.rybuilder.inword.taskacts.WordTaskActivity;

public class TaskTest extends AppTestBase {

    @After
    public void clearTaskFlags() {
        WordTaskActivity.viewTaskDue = false;
        WordTaskActivity.clickTaskDue = false;
        WordTaskActivity.installTaskDue = false;
        server.settings.getAsJsonObject("limits").addProperty("view_limit", "2");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the word task screen and waits for the user's limits from the server. */
    private static ActivityController<WordTaskActivity> wordTask() throws Exception {
        ActivityController<WordTaskActivity> controller = Robolectric.buildActivity(WordTaskActivity.class).setup();
        waitFor(() -> text(controller.get(), R.id.txt_display).equals("2"));
        return controller;
    }

    /** Taps Go ahead; the interstitial shows and closes over the screen, then the task opens. */
    private static NewWordsActivity goAhead(ActivityController<WordTaskActivity> controller) throws Exception {
        controller.get().findViewById(R.id.btn_goAhead).performClick();
        controller.pause().resume();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        return Robolectric.buildActivity(NewWordsActivity.class, intent).setup().get();
    }

    private static View banner(NewWordsActivity task) {
        return ((LinearLayout) task.findViewById(R.id.bottom_task)).getChildAt(0);
    }

    /** Waits for the completion dialog and taps its OK. */
    private static String completionDialog(NewWordsActivity task) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.text_2)).getText().toString();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(task.isFinishing());
        ShadowDialog.reset();
        return message;
    }

    @Test
    public void taskToolsOpenEachScreen() throws Exception {
        newUser("Kiran", "WORD100");
        TaskToolsActivity tools = Robolectric.buildActivity(TaskToolsActivity.class).setup().get();
        waitFor(() -> true);
        assertEquals(WordTaskActivity.class.getName(), clickAndNext(tools, R.id.play));
        assertEquals(GrpActivity.class.getName(), clickAndNext(tools, R.id.team));
        assertEquals(HistoryActivity.class.getName(), clickAndNext(tools, R.id.history));
        assertEquals(MyWalletActivity.class.getName(), clickAndNext(tools, R.id.wallet));
        assertEquals(MsgActivity.class.getName(), clickAndNext(tools, R.id.notify));
        assertEquals(View.VISIBLE, tools.findViewById(R.id.subs).getVisibility());
        assertEquals("https://example.com/subscribe", clickAndNext(tools, R.id.subs));

        tools.findViewById(R.id.tele).performClick();
        assertEquals("Telegram Not Installed...", ShadowToast.getTextOfLatestToast());
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);
        assertEquals("https://t.me/wordbuilder", clickAndNext(tools, R.id.tele));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tools.findViewById(R.id.subs).performClick();
        assertEquals("No App Found...", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tools.findViewById(R.id.tele).performClick();
        assertEquals("No App Found...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wordTaskRunsViewClickAndInstallToCompletion() throws Exception {
        newUser("Sunil", "WORD100");
        ActivityController<WordTaskActivity> controller = wordTask();
        WordTaskActivity screen = controller.get();
        assertEquals("0", text(screen, R.id.txt_view));

        NewWordsActivity view = goAhead(controller);
        waitFor(view::isFinishing);
        controller.pause().resume();
        assertEquals("1", text(screen, R.id.txt_view));

        NewWordsActivity click = goAhead(controller);
        assertTrue(WordTaskActivity.clickTaskDue);
        banner(click).performClick();
        assertEquals("You earned 5 for this task.", completionDialog(click));
        controller.pause().resume();
        waitFor(() -> text(screen, R.id.txt_clk).equals("1"));

        NewWordsActivity install = goAhead(controller);
        assertTrue(WordTaskActivity.installTaskDue);
        banner(install).performClick();
        install.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.wordquiz")));
        assertEquals("You earned 5 for this task.", completionDialog(install));
        controller.pause().resume();
        waitFor(() -> text(screen, R.id.txt_instl).equals("1"));

        NewWordsActivity secondView = goAhead(controller);
        assertTrue(WordTaskActivity.viewTaskDue);
        waitFor(secondView::isFinishing);
        controller.pause().resume();

        screen.findViewById(R.id.btn_goAhead).performClick();
        controller.pause().resume();
        assertEquals("Congrates.. task is Completed...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withViewsDoneTheLeftClickThenTheLeftInstallFollow() throws Exception {
        newUser("Lata", "WORD100");
        ActivityController<WordTaskActivity> controller = wordTask();
        AppPreferences prefs = new AppPreferences(controller.get());
        prefs.setSuccV("2");
        prefs.setSuccIns("1");
        controller.get().findViewById(R.id.btn_goAhead).performClick();
        controller.pause().resume();
        assertTrue(WordTaskActivity.clickTaskDue);

        WordTaskActivity.clickTaskDue = false;
        prefs.setSuccIns("0");
        prefs.setSuccClk("1");
        controller.get().findViewById(R.id.btn_goAhead).performClick();
        controller.pause().resume();
        assertTrue(WordTaskActivity.installTaskDue);
        assertFalse(WordTaskActivity.viewTaskDue);

        WordTaskActivity.installTaskDue = false;
        prefs.setSuccClk("2");
        controller.get().findViewById(R.id.btn_goAhead).performClick();
        controller.pause().resume();
        assertTrue(WordTaskActivity.installTaskDue);
        assertFalse(WordTaskActivity.clickTaskDue);
    }

    @Test
    public void withNoBannerCodeTheTaskScreenStillOpens() throws Exception {
        start();
        new AppPreferences(RuntimeEnvironment.getApplication()).setBannerAdsCode("");
        WordTaskActivity.viewTaskDue = true;
        NewWordsActivity task = Robolectric.buildActivity(NewWordsActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) task.findViewById(R.id.bottom_task)).getChildCount());
        assertEquals(0, ((LinearLayout) task.findViewById(R.id.top_task)).getChildCount());
    }

    @Test
    public void serverLimitRefusalIsShown() throws Exception {
        newUser("Devi", "WORD100");
        ActivityController<WordTaskActivity> controller = wordTask();
        server.settings.getAsJsonObject("limits").addProperty("view_limit", "0");
        NewWordsActivity view = goAhead(controller);
        waitForToast("View limit reached for today");
        waitFor(view::isFinishing);
    }
}
