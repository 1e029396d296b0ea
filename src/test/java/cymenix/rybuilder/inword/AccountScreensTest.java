package cymenix.rybuilder.inword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.taskacts.AppListActivity;
import cymenix.rybuilder.inword.taskacts.GrpActivity;
import cymenix.rybuilder.inword.taskacts.HistoryActivity;
import cymenix.rybuilder.inword.taskacts.MsgActivity;
import cymenix.rybuilder.inword.taskacts.MyWalletActivity;
import cymenix.rybuilder.inword.taskacts.NewWordsActivity;
import cymenix.rybuilder.inword.taskacts.WordTaskActivity;

public class AccountScreensTest extends AppTestBase {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Earns one view task's reward through the word task screens. */
    private static void earnOneView() throws Exception {
        ActivityController<WordTaskActivity> controller = Robolectric.buildActivity(WordTaskActivity.class).setup();
        waitFor(() -> text(controller.get().getWindow().getDecorView(), R.id.txt_display).equals("2"));
        controller.get().findViewById(R.id.btn_goAhead).performClick();
        controller.pause().resume();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        NewWordsActivity view = Robolectric.buildActivity(NewWordsActivity.class, intent).setup().get();
        waitFor(view::isFinishing);
        WordTaskActivity.viewTaskDue = false;
    }

    private static void pay(MyWalletActivity wallet, String amount) {
        ShadowToast.reset();
        type(wallet, R.id.edt_pay, amount);
        wallet.findViewById(R.id.go_pay).performClick();
    }

    @Test
    public void walletPaysWithinTheBalanceAndHistoryListsThePayment() throws Exception {
        String number = newUser("Nisha", "WORD100");
        earnOneView();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        View screen = wallet.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.txt_totalvalue).equals("5"));

        pay(wallet, "3");
        waitForToast("Payment request sent");
        waitFor(() -> text(screen, R.id.txt_totalvalue).equals("2"));
        assertEquals("", text(screen, R.id.edt_pay));

        pay(wallet, "10");
        waitForToast("Amount is more than your balance");
        pay(wallet, "");
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView records = history.findViewById(R.id.history_recyc);
        waitFor(() -> records.getChildCount() == 1);
        View row = records.getChildAt(0);
        assertEquals("Nisha", text(row, R.id.rec_name));
        assertEquals(number, text(row, R.id.rec_mno));
        assertEquals("3", text(row, R.id.rec_amount));
        assertEquals("Pending", text(row, R.id.rec_status));
        assertEquals(10, text(row, R.id.rec_date).length());
    }

    @Test
    public void paymentAboveTheBalanceOrNotANumberIsRefused() throws Exception {
        newUser("Ritu", "WORD100");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.txt_totalvalue).equals("0"));
        pay(wallet, "1");
        waitForToast("Amount is more than your balance");
        pay(wallet, "abc");
        waitForToast("Enter a valid amount");
    }

    @Test
    public void messagesAreListedNumberedWithTheirTime() throws Exception {
        newUser("Vijay", "WORD100");
        MsgActivity messages = Robolectric.buildActivity(MsgActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.msg_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("2", text(second, R.id.number));
        assertEquals("Payments are made every Monday.", text(second, R.id.msg_name));
        assertEquals("2026-12-08 09:30:00", text(second, R.id.msg_date));
    }

    @Test
    public void noMessagesShowsTheNotifyToast() throws Exception {
        newUser("Usha", "WORD100");
        JsonArray saved = server.settings.getAsJsonArray("notification");
        server.settings.add("notification", new JsonArray());
        try {
            Robolectric.buildActivity(MsgActivity.class).setup();
            waitForToast("No messages yet.");
        } finally {
            server.settings.add("notification", saved);
        }
    }

    @Test
    public void teamListsReferredUsersAndEmptyScreensSayNone() throws Exception {
        newUser("Arun", "WORD100");
        String referCode = new AppPreferences(Robolectric.buildActivity(HomeActivity.class).get()).getRefCode();

        GrpActivity empty = Robolectric.buildActivity(GrpActivity.class).setup().get();
        waitFor(() -> text(empty.getWindow().getDecorView(), R.id.noGrp).equals("No one has joined with your refer code yet."));
        HistoryActivity noHistory = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> text(noHistory.getWindow().getDecorView(), R.id.noRecord).equals("No payment records yet."));

        String friend = newNumber();
        signUp("Bina", friend, referCode);
        GrpActivity team = Robolectric.buildActivity(GrpActivity.class).setup().get();
        RecyclerView members = team.findViewById(R.id.group_recyc);
        waitFor(() -> members.getChildCount() == 1);
        assertEquals("Bina", text(members.getChildAt(0), R.id.grp_name));
    }

    @Test
    public void moreAppsShowsTheLogosAndOpensTheLink() throws Exception {
        start();
        AppListActivity apps = Robolectric.buildActivity(AppListActivity.class).setup().get();
        GridView grid = apps.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        waitFor(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.image)).getDrawable());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("https://example.com/spellbee", shadowOf(apps).getNextStartedActivity().getDataString());
    }
}
