package com.vallavel.lida.depot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MoveStorehouseGoods;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the depot job tests. */
final class Depot {
    /** The management columns that {@link #hub} opened last. */
    static Activity manage;

    private Depot() {
    }

    /**
     * The screen a tile of the management columns opens, reached as a user does: log in, look at
     * the Mine tab once (its profile stores the agent's state, is_daili and daili_type, that the
     * hub screens check), back to Home, the Manage module, the tile.
     */
    static Activity hub(String tile) {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Host.tapText(main, "Home");
        Host.tapText(main, "Manage");
        manage = Host.follow(main);
        Host.tapText(manage, tile);
        return Host.follow(manage);
    }

    /** The screen that a tap started, opened, after the user picks there (a member, a customer, an area), handed back. */
    static Activity pick(Activity from, View tapped) {
        Host.tap(tapped);
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        return Host.launch(started);
    }

    /** Hands the result of the picker screen back to the screen that started it. */
    static void back(Activity from, Activity picker) {
        Intent started = picker.getIntent();
        Shadows.shadowOf(from).receiveResult(started, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** True when a visible text of the screen, laid out at a phone's size, contains the text. */
    static boolean shows(Activity screen, String text) {
        Host.lay(screen.getWindow().getDecorView());
        return String.join("\n", Host.texts(screen)).contains(text);
    }

    /** The visible texts of the dialog shown last, joined by new lines. */
    static String dialog() {
        List<TextView> views = new ArrayList<>();
        Host.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, views);
        List<String> texts = new ArrayList<>();
        views.forEach(v -> texts.add(v.getText().toString()));
        return String.join("\n", texts);
    }

    /**
     * A move's three steps: Manage -> Move stock, the member, the boxes of the goods row, OK; the
     * screen that says the move is done. No lock guards the move: the user has set none.
     */
    static Activity move(String member, int row, String boxes) {
        Activity first = hub("Move stock");
        Host.tapText(first, member);
        Activity second = Host.follow(first);
        ((MoveStorehouseGoods) ((ViewGroup) second.findViewById(R.id.lay_goods)).getChildAt(row)).getEditHe().setText(boxes);
        Host.tap(second.findViewById(R.id.rb_next));
        Activity third = Host.follow(second);
        Host.tap(third.findViewById(R.id.rb_ensure));
        return Host.follow(third);
    }

    /**
     * A mill order: Manage -> Mill order, a case of the mill goods, Zhang Wei as the customer,
     * SF Express, Submit order; the order screen, showing the order's pay sheet.
     */
    static Activity millOrder() {
        Activity one = hub("Mill order");
        Host.tap(one.findViewById(R.id.img_add));
        Host.tap(one.findViewById(R.id.rb_goto));
        Activity two = Host.follow(one);
        // The page opens with a short scroll to its top; a finger that lands on it meanwhile stops it.
        Host.advance(1000);
        Activity customers = pick(two, two.findViewById(R.id.ll_top));
        Host.tapText(customers, "Zhang Wei");
        back(two, customers);
        Host.tap(two.findViewById(R.id.ll_expressdelivery));
        Host.tapTextInDialog("SF Express");
        Host.advance(1000);
        Host.tap(two.findViewById(R.id.button_step));
        return two;
    }
}
