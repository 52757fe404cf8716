package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.widget.DishStepView;
import com.vallavel.lida.ui.widget.MaterialView;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Open and comment on a recipe, create my own recipe and open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecipesTest {

    /**
     * My finds' first recommended tile lists the recipes; a seeded one opens with its keywords,
     * ingredients and first step, and counts a comment written under it and a like. My finds also offers "Creative recipe": with a dish picture,
     * ingredients, two steps with a picture each ("Add step" adds the second) and two of the three keywords picked, the missing taste is asked
     * for; with it the three pictures are uploaded and the recipe is sent with both steps and the picked keywords; My
     * finds' search finds it, its recipe section lists it, and its page opens as the seeded ones do; so does the recipe tab of the page
     * that My finds' avatar opens, which lists my own recipes. The form scrolls, so its steps and
     * Publish are reached on a 720 x 1280 phone (xhdpi).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void recipeNeedsItsKeywordsAndIsSent() throws Exception {
        Activity finds = Social.myFinds(Host.main());
        Host.tap(finds.findViewById(R.id.rect_img_one));
        Activity recipes = Host.follow(finds);
        Host.tapText(recipes, "Egg muffins");
        Activity seeded = Host.follow(recipes);
        Host.lay(seeded.getWindow().getDecorView());
        List<String> shown = Host.texts(seeded);
        assertTrue(shown.toString(), shown.contains("Steamed") && shown.contains("Spinach")
                && shown.contains("Beat the eggs with the spinach and steam them in cups"));
        assertNotEquals(seeded.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // a comment under the recipe is counted and listed: the page opened again shows both
        ((EditText) seeded.findViewById(R.id.edit_content)).setText("Made them twice");
        Host.tap(seeded.findViewById(R.id.tv_send));
        Host.tap(seeded.findViewById(R.id.iv_like));
        seeded.finish();
        Host.tapText(recipes, "Egg muffins");
        seeded = Host.follow(recipes);
        assertEquals(seeded.getString(R.string.see_all_comments_) + "(1)", ((TextView) seeded.findViewById(R.id.tv_all_comment)).getText().toString());
        // and the like is kept: 3 seeded, 4 now
        assertEquals("4", ((TextView) seeded.findViewById(R.id.tv_likes)).getText().toString());
        Host.lay(seeded.getWindow().getDecorView());
        assertTrue(Host.texts(seeded).contains("Made them twice"));

        Activity recipe = Social.newFind(finds, "Creative recipe");

        Host.tap(recipe.findViewById(R.id.rectbutton_put));
        assertEquals("Please add a picture of the finished dish", ShadowToast.getTextOfLatestToast());
        Social.allowPictures();
        Host.tap(recipe.findViewById(R.id.ll_recipepicture));
        Social.pickPicture(recipe);
        Host.tap(recipe.findViewById(R.id.rectbutton_put));
        assertEquals("Please enter the name of the dish", ShadowToast.getTextOfLatestToast());
        ((EditText) recipe.findViewById(R.id.ed_menu_name)).setText("Tomato eggs");
        ((EditText) recipe.findViewById(R.id.ed_menu_experience)).setText("Quick lunch");
        MaterialView main1 = recipe.findViewById(R.id.material_stuff);
        main1.getDishName().setText("Eggs");
        main1.getDishNum().setText("2");
        MaterialView aid = recipe.findViewById(R.id.mv_access);
        aid.getDishName().setText("Salt");
        aid.getDishNum().setText("1 g");
        ((EditText) recipe.findViewById(R.id.ed_dish_skill)).setText("Beat the eggs well");
        DishStepView steps = recipe.findViewById(R.id.dishstepview);
        Host.tap(steps.getDsovOne().findViewById(R.id.fl_pic));
        Social.pickPicture(recipe);
        ((EditText) steps.getDsovOne().findViewById(R.id.ed_dish)).setText("Fry the eggs");
        Host.tapText(recipe, "Add step");
        View second = steps.getLlAdd().getChildAt(0);
        Host.tap(second.findViewById(R.id.fl_pic));
        Social.pickPicture(recipe);
        ((EditText) second.findViewById(R.id.ed_dish)).setText("Add the tomatoes");
        Host.tap(recipe.findViewById(R.id.ll_other1));
        pick("Steamed");
        Host.tap(recipe.findViewById(R.id.ll_other2));
        pick("10 minutes");

        Host.tap(recipe.findViewById(R.id.rectbutton_put));
        assertEquals(recipe.getString(R.string.please_select) + recipe.getString(R.string.taste), ShadowToast.getTextOfLatestToast());

        Host.tap(recipe.findViewById(R.id.ll_other3));
        pick("Light");
        // a third step added and left without a picture is left out of the recipe
        Host.tapText(recipe, "Add step");
        Host.tap(recipe.findViewById(R.id.rectbutton_put));
        List<JsonObject> kept = Servers.get().records("User/Recipo/add");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("Tomato eggs", sent.get("title").getAsString());
        assertEquals("[\"Steamed\",\"10 minutes\",\"Light\"]", sent.get("keyword").toString());
        // two steps, each with its own picture: the three pictures sent are the three uploaded
        JsonArray made = sent.getAsJsonArray("content");
        assertEquals(2, made.size());
        assertEquals("Add the tomatoes", made.get(1).getAsJsonObject().get("title").getAsString());
        List<String> uploaded = Servers.get().records("upload").stream().map(f -> f.get("key").getAsString()).sorted().collect(Collectors.toList());
        List<String> pictures = Stream.of(sent.get("image"), made.get(0).getAsJsonObject().get("img"), made.get(1).getAsJsonObject().get("img"))
                .map(p -> "upload/" + p.getAsString()).sorted().collect(Collectors.toList());
        assertEquals(uploaded, pictures);
        assertEquals("Your recipe is published", ShadowToast.getTextOfLatestToast());

        // My finds' search finds it by its name, and its page opens
        Activity search = Social.search(finds, "Tomato");
        ShadowToast.reset();
        Host.tap(search.findViewById(R.id.title_one));
        Activity listed = Host.follow(search);
        Host.frame(listed);
        assertTrue(Host.texts(listed).toString(), Host.texts(listed).contains("Tomato eggs"));
        listed.finish();
        Host.tapText(search, "Tomato eggs");
        Activity sentPage = Host.follow(search);
        Host.lay(sentPage.getWindow().getDecorView());
        assertTrue(Host.texts(sentPage).toString(), Host.texts(sentPage).contains("Fry the eggs"));
        assertNotEquals(sentPage.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());

        // My finds' avatar opens my finds page, whose recipe tab lists my recipe, which opens
        Host.tap(finds.findViewById(R.id.img_avator));
        Activity mine = Host.follow(finds);
        Host.tapText(mine, mine.getString(R.string.find_dialog_recipe));
        Host.frame(mine);
        Host.tapText(mine, "Tomato eggs");
        Activity own = Host.follow(mine);
        Host.lay(own.getWindow().getDecorView());
        assertTrue(Host.texts(own).toString(), Host.texts(own).contains("Fry the eggs"));
    }

    /** Taps the keyword in the sheet; the list acts once its pressed state has shown. */
    private static void pick(String keyword) {
        Host.tapTextInDialog(keyword);
        Host.advance(500);
    }
}
