package com.vallavel.lida.shop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ElectronicPurseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 56: the electronic purse. */
@RunWith(RobolectricTestRunner.class)
public class PurseTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The Mine menu's wallet entry opens the purse with the coins the server holds for the user. */
    @Test
    public void purseShowsTheCoins() {
        Shop.logIn();
        Activity purse = Shop.open(ElectronicPurseActivity.class);
        Host.show(purse);
        assertTrue(Host.texts(purse).toString(), Host.texts(purse).contains("500.00"));
    }
}
