package com.vallavel.lida.content;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 20: the material library shows its categories as tabs and the articles of the first one. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void theLibraryShowsCategoriesAndArticles() {
        Content.logIn();
        // IndexHeadView's Material button opens it with a plain intent.
        Activity material = Host.launch(Content.screen("MaterialActivity"));
        List<String> texts = Host.texts(material);
        assertTrue(texts.toString(), texts.contains("Articles"));
        assertTrue(texts.toString(), texts.contains("Posters"));
        assertTrue(texts.toString(), texts.contains("Welcome to the app"));
    }
}
