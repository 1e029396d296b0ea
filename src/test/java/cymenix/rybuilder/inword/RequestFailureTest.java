package cymenix.rybuilder.inword;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cymenix.rybuilder.inword.taskacts.AppListActivity;
import cymenix.rybuilder.inword.taskacts.GrpActivity;
import cymenix.rybuilder.inword.taskacts.HistoryActivity;
import cymenix.rybuilder.inword.taskacts.MsgActivity;
import cymenix.rybuilder.inword.taskacts.MyWalletActivity;
import cymenix.rybuilder.inword.taskacts.NewWordsActivity;
import cymenix.rybuilder.inword.taskacts.WordTaskActivity;

public class RequestFailureTest extends AppTestBase {

    /** Waits for the failed request's toast, checks that no loading dialog is left, and clears both. */
    private static void assertFailedWithoutLoading() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Something Wrong"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    @Test
    public void aFailedRequestHidesTheLoadingDialog() throws Exception {
        String number = newUser("Mohan", "WORD100");
        WordTaskActivity limits = Robolectric.buildActivity(WordTaskActivity.class).setup().get();
        waitFor(() -> ((TextView) limits.findViewById(R.id.txt_display)).getText().toString().equals("2"));
        server.stop();
        try {
            ShadowToast.reset();
            Robolectric.buildActivity(WordTaskActivity.class).setup();
            assertFailedWithoutLoading();
            WordTaskActivity.viewTaskDue = true;
            Robolectric.buildActivity(NewWordsActivity.class).setup();
            assertFailedWithoutLoading();
            WordTaskActivity.viewTaskDue = false;
            MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
            assertFailedWithoutLoading();
            type(wallet, R.id.edt_pay, "1");
            wallet.findViewById(R.id.go_pay).performClick();
            assertFailedWithoutLoading();
            Robolectric.buildActivity(HistoryActivity.class).setup();
            assertFailedWithoutLoading();
            Robolectric.buildActivity(MsgActivity.class).setup();
            assertFailedWithoutLoading();
            Robolectric.buildActivity(GrpActivity.class).setup();
            assertFailedWithoutLoading();
            Robolectric.buildActivity(AppListActivity.class).setup();
            assertFailedWithoutLoading();
            logIn(number, "secret1");
            assertFailedWithoutLoading();
            signUp("Mohan", newNumber(), "WORD100");
            assertFailedWithoutLoading();
        } finally {
            WordTaskActivity.viewTaskDue = false;
            startServer();
        }
    }
}
