package com.vallavel.lida.social;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CollectCardActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 47: the collect-card campaign. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** After a paid order the campaign page shows the players, my draws left and the cards to collect. */
    @Test
    public void campaignShowsMyDrawsAndCards() {
        Social.logIn();
        Activity cards = Social.open(CollectCardActivity.class, null);
        List<String> texts = Host.texts(cards);
        assertTrue(texts.toString(), texts.contains(cards.getString(R.string.number_of_participanrts, "120")));
        assertTrue(texts.toString(), texts.contains(cards.getString(R.string.number_of_card, "2")));
    }
}
