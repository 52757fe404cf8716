package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A paid column opened from the home centre card; subscribing asks for confirmation, and an unpaid answer leaves it to subscribe, also when opened again. */
@RunWith(RobolectricTestRunner.class)
public class ColumnSubscribeTest {

    @Test
    public void anUnpaidSubscriptionLeavesTheColumnToSubscribe() {
        Activity main = Host.main();
        Activity column = openColumn(main);
        String offer = column.getString(R.string.subscribe_colons) + "99" + column.getString(R.string.food_stamps_year);
        assertTrue(Content.shown(column).contains("Selling column"));

        Host.tapText(column, offer);
        Host.tapTextInDialog("Confirm");
        // the dialog answers once it has closed
        Host.advance(300);
        assertEquals("未支付", Content.toast());
        assertTrue(Content.shown(column).contains(offer));

        // the latest lesson's card opens the column's lessons
        Host.tapText(column, "First lesson");
        Activity lessons = Host.follow(column);
        Content.frame(lessons);
        assertTrue(Content.shown(lessons).toString(), Content.shown(lessons).contains("Second lesson"));
        // only the first row carries the first-lesson mark
        android.view.View row = Host.textView(lessons.getWindow().getDecorView(), "Second lesson");
        while (row.findViewById(R.id.img_one) == null) {
            row = (android.view.View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.img_one).getVisibility() != android.view.View.VISIBLE);

        // so does the teacher's row
        lessons.finish();
        Host.tapText(column, "Sales trainer");
        assertEquals("TrainColumMoreActivity", Host.follow(column).getClass().getSimpleName());

        column.finish();
        assertTrue(Content.shown(openColumn(main)).contains(offer));

        // the home's column lists its lessons
        Host.tapText(main, "Selling column");
        assertTrue(Content.shown(Host.follow(main)).contains("Second lesson"));
        // and its latest lesson opens with its words
        Host.tapText(main, "First lesson");
        assertTrue(shadowOf((WebView) Host.follow(main).findViewById(R.id.web_content))
                .getLastLoadDataWithBaseURL().data.contains("Open with a question."));
    }

    /** The home centre card (Index/ad_list_new ad_86) that names the column. */
    private static Activity openColumn(Activity main) {
        Host.tapText(main, "Weekly column");
        return Host.follow(main);
    }
}
