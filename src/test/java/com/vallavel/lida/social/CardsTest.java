/*
 * Robolectric tests that drive the collect-card campaign screen against a shared fake server and
 * check both what the screen shows and what the server recorded. Each test logs in through Social,
 * opens CollectCardActivity and works it with taps followed by Host.settle, so queued UI work and
 * server answers run before each assertion. Server records are read by path through
 * Servers.get().records, and the assertions check the first entry. The draw test reads its
 * starting count from the campaign record, draws, scratches the cover with synthetic touches and
 * expects one draw fewer. The two giving tests pick a card from a popup list through tapRow and
 * differ only in whether the named member exists.
 */
package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CardRecordsActivity;
import com.vallavel.lida.ui.activity.CollectCardActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The collect-card campaign: draw, give a card to another member, see the records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

    @BeforeClass
    public static void startServer() {
        // Calling Servers.get() once before any test means the server is there before the first
        // screen sends a request.
        Servers.get();
    }

    /** The campaign page shows the players and my draws left; a draw spends one and is logged. */
    @Test
    public void drawSpendsADrawAndIsLogged() {
        Social.logIn();
        Activity cards = Social.open(CollectCardActivity.class, null);
        // The starting count comes from the server's campaign record, not a fixed number, so the
        // later left - 1 check follows the seed: a chou_num of "5" expects the label for 4 after
        // one draw.
        int left = Integer.parseInt(campaign().get("chou_num").getAsString());
        List<String> texts = Host.texts(cards);
        assertTrue(texts.toString(), texts.contains("120 people taking part"));
        assertTrue(texts.toString(), texts.contains(cards.getString(R.string.number_of_card, String.valueOf(left))));

        Social.tap(cards, R.id.tv_card_count_no_share);
        // The scratch dialog can appear only after several rounds of queued work, so this settles
        // up to ten times and stops once the latest dialog holds the sv_cover view.
        for (int i = 0; i < 10 && (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.sv_cover) == null); i++) {
            Host.settle();
        }
        Dialog scratch = ShadowDialog.getLatestDialog();
        assertTrue(scratch.isShowing());
        // The draw is logged when the dialog opens, before any scratching; setCard is recorded
        // only after the scratch, carrying the same log_id.
        JsonObject drawn = Servers.get().records("User/CollectionCard/logs").get(0);
        assertEquals("Drawn", drawn.get("type").getAsString());
        assertEquals("Luck", drawn.get("card_name").getAsString());
        scratch(scratch.findViewById(R.id.sv_cover));
        assertEquals(drawn.get("log_id").getAsString(),
                Servers.get().records("User/CollectionCard/setCard").get(0).get("log_id").getAsString());
        assertEquals(cards.getString(R.string.congratulation_get_card, "Luck"),
                ((TextView) scratch.findViewById(R.id.tv_card_title)).getText().toString());
        texts = Host.texts(cards);
        assertTrue(texts.toString(), texts.contains(cards.getString(R.string.number_of_card, String.valueOf(left - 1))));
        // the guide, which draws a card when tapped, shows on the first visit only
        assertFalse(Social.open(CollectCardActivity.class, null).findViewById(R.id.ll_guide).isShown());
    }

    /** Giving a card: name the member, pick one of my cards, confirm; the gift is logged and listed. */
    @Test
    public void giveACardToAMember() {
        Social.logIn();
        Activity cards = Social.open(CollectCardActivity.class, null);
        Social.tap(cards, R.id.iv_give);
        Dialog give = ShadowDialog.getLatestDialog();
        ((EditText) give.findViewById(R.id.edt_agent_name)).setText("Member A");
        give.findViewById(R.id.edt_select_card).performClick();
        Host.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup row shows the card with its count, while the box below shows just the card
        // word built from card_word.
        tapRow(popup.getContentView(), "Health × 2");
        assertEquals(cards.getString(R.string.card_word, "Health"),
                ((EditText) give.findViewById(R.id.edt_select_card)).getText().toString());
        give.findViewById(R.id.iv_sure_to_give).performClick();
        Host.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().contains("Member A"));
        confirm.findViewById(R.id.tv_but_right).performClick();
        Host.settle();

        assertEquals("赠送成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(give.isShowing());
        JsonObject given = Servers.get().records("User/CollectionCard/logs").get(0);
        assertEquals("Given", given.get("type").getAsString());
        assertEquals("1", given.get("card_id").getAsString());
        assertEquals("3", given.get("user_id").getAsString());

        Social.tap(cards, R.id.tv_card_records);
        Activity records = Host.follow(cards);
        assertTrue(records instanceof CardRecordsActivity);
        // The records list makes no rows until it is laid out at a size, so it is laid out before
        // its texts are read.
        Social.layOut(records.findViewById(R.id.iRecyclerView));
        List<String> rows = Host.texts(records);
        assertTrue(rows.toString(), rows.containsAll(List.of("Given", "Drawn", "Received from Leader", "Joy")));
    }

    /** A name that matches no member shows the server's answer and gives nothing. */
    @Test
    public void unknownMemberGetsNothing() {
        Social.logIn();
        Activity cards = Social.open(CollectCardActivity.class, null);
        // The log count is taken before the attempt, so the equality at the end shows that the
        // refused gift added no log entry.
        int logs = Servers.get().records("User/CollectionCard/logs").size();
        Social.tap(cards, R.id.iv_give);
        Dialog give = ShadowDialog.getLatestDialog();
        ((EditText) give.findViewById(R.id.edt_agent_name)).setText("Nobody");
        give.findViewById(R.id.edt_select_card).performClick();
        Host.settle();
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                cards.getString(R.string.card_word_and_num, "Joy", "1"));
        give.findViewById(R.id.iv_sure_to_give).performClick();
        Host.settle();
        assertEquals("暂无数据", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(give.isShowing());
        assertEquals(logs, Servers.get().records("User/CollectionCard/logs").size());
    }

    /** A finger wiping the cover row by row, top to bottom. */
    private static void scratch(View cover) {
        View root = cover.getRootView();
        // The window is measured and laid out first so the cover has a real width and height; with
        // both 0 the loop would send a single row at y = 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        long t = SystemClock.uptimeMillis();
        int w = cover.getWidth();
        int h = cover.getHeight();
        // The step is 20 dp in pixels and at least 1: at density 2 it is 40 px, so a 400 px cover
        // gets rows at y = 0, 40, ..., 400, eleven in all.
        int step = Math.max(1, (int) (20 * cover.getResources().getDisplayMetrics().density));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        int i = 0;
        // Each row sends two moves, the second half a step lower; even rows go to x = w then back
        // to 0, odd rows go to 0 then to w, so the finger sweeps the full width each time.
        for (int y = 0; y <= h; y += step) {
            // Event times rise by one millisecond per event from the shared down time t, so each
            // move is later than the one before.
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t + ++i, MotionEvent.ACTION_MOVE, (y / step) % 2 == 0 ? w : 0, y, 0));
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t + ++i, MotionEvent.ACTION_MOVE, (y / step) % 2 == 0 ? 0 : w, y + step / 2f, 0));
        }
        // The finger lifts at the bottom-left, then settle lets the dialog react to the finished
        // scratch.
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + ++i, MotionEvent.ACTION_UP, 0, h, 0));
        Host.settle();
    }

    private static JsonObject campaign() {
        return Servers.get().records("user/CollectionCard").get(0);
    }

    /** Lays the popup's list out at a phone's size and taps the row showing the text. */
    private static void tapRow(View content, String text) {
        // tapRow scans only the list's direct children, which exist once it is laid out, clicks
        // the first row showing the text and fails the test if none does.
        RecyclerView list = content.findViewById(R.id.rv_card);
        Social.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Social.shows(row, text)) {
                row.performClick();
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
