package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 52: shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** From Mine's address row, editing my address without a name is refused; saved unchanged it is accepted and kept whole. */
    @Test
    public void unchangedEditIsSaved() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Host.tapText(main, "My address");
        Activity list = Host.follow(main);
        Host.tapText(list, "Edit");
        Activity edit = Host.follow(list);
        EditText name = edit.findViewById(R.id.et_consignee);
        assertEquals("Demo", name.getText().toString());

        name.setText("");
        Host.tap(edit.findViewById(R.id.tv_save));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        name.setText("Demo");
        Host.tap(edit.findViewById(R.id.tv_save));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = Servers.get().records("User/ShopAddress").stream()
                .filter(r -> "801".equals(r.get("address_id").getAsString())).findFirst().get();
        assertEquals("440305", kept.get("district_id").getAsString());
        assertEquals("Demo", kept.get("user_name").getAsString());
    }
}
