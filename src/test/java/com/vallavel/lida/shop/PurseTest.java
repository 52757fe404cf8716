package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CancelApplicationActivity;
import com.vallavel.lida.ui.activity.ElectronicPurseActivity;
import com.vallavel.lida.ui.activity.NewMyTeamAgentActivity;
import com.vallavel.lida.ui.activity.PictureLockActivity;
import com.vallavel.lida.ui.activity.PurseManageActivity;
import com.vallavel.lida.ui.activity.TransferSuccessActivity;
import com.vallavel.lida.ui.fragment.BillingRecordsAllFragment;
import com.vallavel.lida.ui.fragment.BillingRecordsJieFragment;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The electronic purse and the coin transfer behind the gesture lock. */
@RunWith(RobolectricTestRunner.class)
public class PurseTest {
    private static final int[] GESTURE = {0, 1, 2, 5, 8};
    /** The purse screen and the intent it started the transfer screen with, kept by transferScreen(). */
    private static Activity wallet;
    private static Intent toManage;

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The Mine header's wallet row opens the purse with the coins the server holds and the ledger, which its filter narrows (on a 720 x 1280 phone, xhdpi); a row opens its details; an emptied undo-requests list says so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void purseShowsTheCoinsAndLedger() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        // the Mine page's scroll comes to rest before the finger taps
        Host.advance(1000);
        // the header's counts and badges show what the user's record holds, no placeholder words
        assertFalse(Host.texts(main).toString(), Host.texts(main).stream().anyMatch(t -> t.matches("One\\d|.* new|New")));
        // the wallet row counts the purse's coins
        assertEquals(coins(), ((TextView) main.findViewById(R.id.tv_wing_count_new)).getText().toString());
        Host.tap(main.findViewById(R.id.ll_my_wing));
        Activity purse = Host.follow(main);
        Shop.layOut(purse.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(purse);
        assertTrue(texts.toString(), texts.containsAll(List.of(coins(), "+520.00", "Income - Order EO8201", "-20.00", "Transfer")));
        assertFalse(texts.toString(), texts.contains("Go"));
        // a ledger row opens its details
        Host.tapText(purse, "Income - Order EO8201");
        Activity row = Host.follow(purse);
        assertTrue(Host.texts(row).toString(), Host.texts(row).containsAll(List.of("+520.00", "Order EO8201", "2020-01-02 10:00"))
                && !Host.texts(row).contains("Che hite"));

        // the filter's last seven days leave out the rows of 2020
        Host.tap(purse.findViewById(R.id.img_right1));
        Host.tapTextInDialog("Last 7 days");
        Host.tapTextInDialog(purse.getString(R.string.ensure));
        Shop.layOut(purse.findViewById(R.id.iRecyclerView));
        texts = Host.texts(purse);
        assertTrue(texts.toString(), texts.contains(purse.getString(R.string.seven_days)) && !texts.contains("+520.00") && !texts.contains("-20.00"));
        // reset, amounts from 100 to 600 list the income of 520 alone
        Host.tap(purse.findViewById(R.id.img_right1));
        Shop.amounts("100", "600");
        Shop.layOut(purse.findViewById(R.id.iRecyclerView));
        texts = Host.texts(purse);
        assertTrue(texts.toString(), texts.contains("+520.00") && !texts.contains("-20.00"));
        // the header's undo requests entry opens the requests
        Host.tapText(purse, "Undo requests");
        Activity requests = Host.follow(purse);
        assertTrue(requests instanceof CancelApplicationActivity);
        // titled, it lists the undo request a member sent
        Shop.layOutLists(requests.getWindow().getDecorView());
        assertTrue(Host.texts(requests).toString(), Host.texts(requests).containsAll(List.of("Cancellation requests", "Member A", "30.00"))
                && !Host.texts(requests).contains("Money hite"));
        // agreed, the request leaves the list, which now says it is empty
        Host.tap(requests.findViewById(R.id.rect_agree));
        Host.tapTextInDialog(requests.getString(R.string.ensure));
        Shop.layOutLists(requests.getWindow().getDecorView());
        assertTrue(Host.texts(requests).toString(), !Host.texts(requests).contains("Member A")
                && Host.texts(requests).contains(requests.getString(R.string.no_data)));
    }

    /** With the gesture lock on, a transfer to a picked agent goes out only after the lock is drawn; the transfer records list it as issued. */
    @Test
    public void transferPassesTheGestureLock() {
        Activity manage = transferScreen();
        double held = Double.parseDouble(coins());
        assertEquals("奖励21.42元宝", ((TextView) manage.findViewById(R.id.tv_get_money)).getText().toString());
        Activity lock = confirm(manage);
        assertTrue(Servers.get().records("User/ElePackage/transfer_coin").isEmpty());
        Host.drawPattern(lock, GESTURE);
        assertTrue(lock.isFinishing());

        List<JsonObject> sent = Servers.get().records("User/ElePackage/transfer_coin");
        assertEquals(1, sent.size());
        assertEquals("50", sent.get(0).get("coin").getAsString());
        assertEquals("3", sent.get(0).get("api_id").getAsString());
        assertEquals("Alice", sent.get(0).get("agent_name").getAsString());
        Intent toDone = shadowOf(manage).getNextStartedActivity();
        Activity done = Host.launch(toDone);
        assertTrue(done instanceof TransferSuccessActivity);
        assertTrue(Host.texts(done).toString(), Host.texts(done).containsAll(List.of("50", "Alice(A0002)")));
        assertEquals(held - 50, Double.parseDouble(coins()), 0.001);
        JsonObject entry = Servers.get().records("User/ElePackage/new_coin_log").get(0);
        assertEquals("-50", entry.get("amount_coin").getAsString());
        assertEquals("Alice", entry.get("msg").getAsString());

        // Check on the success screen opens the transfer records, which list it as issued, not received;
        // the transfer screen closes and the purse reloads.
        Host.tap(done.findViewById(R.id.rect_check));
        Activity records = Host.follow(done);
        Shop.layOutLists(records.getWindow().getDecorView());
        assertTrue(Host.texts(records).toString(), Host.texts(records).stream().anyMatch(t -> t.endsWith("：Alice")));
        // a completed transfer offers no Refuse
        assertFalse(Host.texts(records).toString(), Host.texts(records).contains("Refuse"));
        // it can be undone for a day; asked with a reason, it waits: "Cancel", dark words on a light fill
        undo(Host.textView(BillingRecordsAllFragment.getInstance().getView(), records.getString(R.string.can_undo)), "Wrong agent");
        Shop.layOutLists(records.getWindow().getDecorView());
        TextView withdraw = Host.textView(BillingRecordsAllFragment.getInstance().getView(), records.getString(R.string.cancel));
        int fill = ((GradientDrawable) withdraw.getBackground()).getColor().getDefaultColor();
        assertTrue(Integer.toHexString(fill), Color.red(fill) - Color.red(withdraw.getCurrentTextColor()) > 150);
        Host.tapText(records, records.getString(R.string.have_received));
        Shop.layOutLists(records.getWindow().getDecorView());
        List<TextView> received = new ArrayList<>();
        Host.views(BillingRecordsJieFragment.getInstance().getView(), TextView.class, received);
        assertFalse(received.stream().anyMatch(t -> t.getText().toString().contains("Alice")));
        shadowOf(manage).receiveResult(toDone, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Host.settle();
        assertTrue(manage.isFinishing());
        shadowOf(wallet).receiveResult(toManage, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        Host.settle();
        Shop.layOut(wallet.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(wallet);
        assertTrue(texts.toString(), texts.containsAll(List.of(coins(), "-50", "Transfer - Alice")));
        // the transfer's ledger row waits on the undo asked in the records; withdrawn, its details offer
        // the undo again, and asked there, the reopened details wait on it
        String waiting = wallet.getString(R.string.cancel) + wallet.getString(R.string.undo) + wallet.getString(R.string.apply_for);
        Activity details = details(null);
        assertEquals(waiting, ((TextView) details.findViewById(R.id.rect_commit)).getText().toString());
        assertTrue(details.findViewById(R.id.tv_che_hite).isShown());
        undo(details.findViewById(R.id.rect_commit), "");
        details = details(details);
        assertEquals("Apply to undo the transfer", ((TextView) details.findViewById(R.id.rect_commit)).getText().toString());
        undo(details.findViewById(R.id.rect_commit), "Wrong agent");
        details = details(details);
        assertEquals(waiting, ((TextView) details.findViewById(R.id.rect_commit)).getText().toString());

        // the Mine tab's wallet row counts the coins left (a new Main, as a new process has, without
        // the Mine fragment that the app keeps in a static field)
        ReflectionHelpers.setStaticField(MineFragment.class, "instance", null);
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Host.advance(1000);
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", held - 50),
                ((TextView) main.findViewById(R.id.tv_wing_count_new)).getText().toString());
    }

    /** A wrong drawing sends nothing; an amount above the coins held is refused with the server's message. */
    @Test
    public void wrongGestureAndTooLargeAmountAreRefused() {
        Activity manage = transferScreen();
        // a lone dot is no amount: the transfer button asks nothing
        ((EditText) manage.findViewById(R.id.edit_count)).setText(".");
        Dialog shown = ShadowDialog.getLatestDialog();
        Shop.tap(manage, R.id.rect_ensure);
        assertSame(shown, ShadowDialog.getLatestDialog());
        ((EditText) manage.findViewById(R.id.edit_count)).setText("600");
        Activity lock = confirm(manage);
        Host.drawPattern(lock, 6, 7, 8);
        assertEquals(lock.getString(R.string.wrong_password), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(Servers.get().records("User/ElePackage/transfer_coin").isEmpty());

        Host.drawPattern(lock, GESTURE);
        assertEquals("元宝余额不足", String.valueOf(ShadowToast.getTextOfLatestToast()));
        for (Intent next = shadowOf(manage).getNextStartedActivity(); next != null; next = shadowOf(manage).getNextStartedActivity()) {
            assertNotEquals(TransferSuccessActivity.class.getName(), next.getComponent().getClassName());
        }
        assertTrue(Servers.get().records("User/ElePackage/transfer_coin").isEmpty());
    }

    /** Taps an undo button and confirms its dialog, with the reason typed where it asks for one. */
    private static void undo(View button, String reason) {
        Host.tap(button);
        if (!reason.isEmpty()) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_search)).setText(reason);
        }
        Host.tapTextInDialog(button.getContext().getString(R.string.ensure));
    }

    /** Leaves the open ledger details (if any) by the title bar's back, and opens those of the transfer to Alice. */
    private static Activity details(Activity open) {
        if (open != null) {
            Host.tap(((TitleBar) open.findViewById(R.id.title_bar)).getImgLeft());
        }
        Host.tapText(wallet, "Transfer - Alice");
        return Host.follow(wallet);
    }

    /** The coins the server holds in the user's purse. */
    private static String coins() {
        return Servers.get().records("User/ElePackage/base_coin").get(0).get("user_coin").getAsString();
    }

    /**
     * Logs in, sets the gesture lock as the lock settings do (drawn twice), opens the purse, taps
     * "transfer", picks the agent Alice and types 50 coins.
     */
    private static Activity transferScreen() {
        Shop.logIn();
        Activity setLock = lockScreen(new Intent(RuntimeEnvironment.getApplication(), PictureLockActivity.class)
                .putExtra("type", "1"));
        Host.drawPattern(setLock, GESTURE);
        Host.drawPattern(setLock, GESTURE);
        assertTrue(setLock.isFinishing());

        wallet = Shop.open(ElectronicPurseActivity.class);
        Shop.tap(wallet, R.id.tv_go);
        toManage = shadowOf(wallet).getNextStartedActivity();
        Activity manage = Host.launch(toManage);
        assertTrue(manage instanceof PurseManageActivity);
        // no agent picked yet: the prompt shows, not an empty agent's details
        assertFalse(manage.findViewById(R.id.rela_has_info).isShown());
        Intent pick = shadowOf(manage).getNextStartedActivity();
        assertEquals(NewMyTeamAgentActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Host.launch(pick);
        // the title bar's right text reloads the members, and keeps them for the next opening also
        // when none were kept (as after a log out)
        DbHelper.deleteAll(MyteamEntityPage.class);
        Host.tapText(picker, picker.getString(R.string.refresh));
        assertFalse(DbHelper.queryAll(MyteamEntityPage.class).isEmpty());
        Shop.tapRow(picker, "Alice");
        assertTrue(picker.isFinishing());
        shadowOf(manage).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
        ((EditText) manage.findViewById(R.id.edit_count)).setText("50");
        Host.settle();
        return manage;
    }

    /** Taps the transfer button, confirms in the dialog and returns the lock screen it opens. */
    private static Activity confirm(Activity manage) {
        Shop.tap(manage, R.id.rect_ensure);
        Shop.tapInDialog(R.id.tv_but_right);
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(PictureLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        return lockScreen(next);
    }

    private static Activity lockScreen(Intent intent) {
        return Host.launch(intent);
    }

}
