package com.vallavel.lida.social;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.FoodBankActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 45: the food library. */
@RunWith(RobolectricTestRunner.class)
public class FoodBankTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The diet header's food library lists the food classes. */
    @Test
    public void foodClassesAreListed() {
        Social.logIn();
        Activity bank = Social.open(FoodBankActivity.class, null);
        Social.layOut(bank.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(bank);
        assertTrue(texts.toString(), texts.contains("Grains") && texts.contains("Vegetables"));
    }
}
