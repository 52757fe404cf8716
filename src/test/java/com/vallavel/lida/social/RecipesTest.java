package com.vallavel.lida.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ThemeRecipesActivity;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 43: recipes by theme. */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** A theme lists its own recipes only. */
    @Test
    public void themeListsItsRecipes() {
        Social.logIn();
        Activity theme = Social.open(ThemeRecipesActivity.class, new BundleBuilder().put("class_id", "11").getBundle());
        Social.layOut(theme.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(theme);
        assertTrue(texts.toString(), texts.contains("Egg muffins"));
        assertFalse(texts.toString(), texts.contains("Beef stew"));
    }
}
