package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.OrderAssistantActivity;
import com.tellelia.widget.TitleBar;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 54: the order assistant. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** With both accounts authorised the assistant shows its promoted goods and the history entry. */
    @Test
    public void authorisedAssistantShowsGoods() {
        Shop.logIn();
        Activity assistant = Shop.open(OrderAssistantActivity.class);
        assertEquals(View.GONE, assistant.findViewById(R.id.ll_authorization).getVisibility());
        assertEquals(View.VISIBLE, ((TitleBar) assistant.findViewById(R.id.title_bar)).getTvRight().getVisibility());
        Shop.layOut(assistant.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(assistant);
        assertTrue(texts.toString(), texts.contains("Promoted this week"));
    }
}
