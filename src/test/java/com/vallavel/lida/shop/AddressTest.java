package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * From Mine's address row (one Add beside the listed address), a new address without its area is refused; its province, city and
     * district picked in turn from the pickers, it is saved whole; saved as the default, it is the only one marked, until the first is edited back to the default.
     */
    @Test
    public void newAddressIsSavedThroughThePickers() {
        Activity main = Host.main();
        Activity list = Host.mineRow(main, "My address");
        // with an address listed, the empty list's "Add one" does not show beside Add
        assertFalse(Host.texts(list).toString(), Host.texts(list).contains("Add one"));
        Host.tapText(list, list.getString(R.string.add));
        Activity add = Host.follow(list);
        assertFalse(Host.texts(add).toString(), Host.texts(add).contains("Hite"));
        assertFalse(Host.texts(add).toString(), Host.texts(add).contains("News"));
        assertFalse(Host.texts(add).toString(), Host.texts(add).contains("Commit"));
        assertFalse(Host.texts(add).toString(), Host.texts(add).contains("Clear"));
        ((EditText) add.findViewById(R.id.et_consignee)).setText("Wang Fang");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13911112222");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("8 Haide Road");
        Host.tap(add.findViewById(R.id.tv_save));
        assertEquals("请选择收货省市区", ShadowToast.getTextOfLatestToast());

        for (int area : new int[]{R.id.tv_sheng, R.id.tv_city, R.id.tv_district}) {
            Host.tap(add.findViewById(area));
            Host.tapTextInDialog(add.getString(R.string.finish));
        }
        assertEquals("Nanshan", ((TextView) add.findViewById(R.id.tv_district)).getText().toString());
        Host.tap(add.findViewById(R.id.cb_news));
        Host.tap(add.findViewById(R.id.tv_save));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = Servers.get().records("User/ShopAddress").stream()
                .filter(r -> r.has("user_name") && "Wang Fang".equals(r.get("user_name").getAsString())).findFirst().get();
        assertEquals("440000", kept.get("province_id").getAsString());
        assertEquals("440305", kept.get("district_id").getAsString());

        // saved as the default, it takes the mark from the address listed before: reopened, only it is marked
        Host.tapText(main, "Mine");
        Host.tapText(main, "My address");
        list = Host.follow(main);
        assertEquals(Arrays.asList("Wang Fang"), marked(list));
        // the seeded address edited back to the default takes the mark again
        Host.tap(row(list, "Demo").findViewById(R.id.ll_bian));
        Activity edit = Host.follow(list);
        Host.tap(edit.findViewById(R.id.cb_news));
        Host.tap(edit.findViewById(R.id.tv_save));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Host.tapText(main, "Mine");
        Host.tapText(main, "My address");
        assertEquals(Arrays.asList("Demo"), marked(Host.follow(main)));
    }

    /** The names of the listed addresses marked default. */
    private static List<String> marked(Activity list) {
        int theme = list.getResources().getColor(R.color.color_theme);
        List<String> marked = new ArrayList<>();
        for (String name : new String[]{"Demo", "Wang Fang"}) {
            if (((TextView) row(list, name).findViewById(R.id.tv_mo)).getCurrentTextColor() == theme) {
                marked.add(name);
            }
        }
        return marked;
    }

    private static View row(Activity list, String name) {
        View row = Host.textView(list.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.tv_mo) == null) {
            row = (View) row.getParent();
        }
        return row;
    }
}
