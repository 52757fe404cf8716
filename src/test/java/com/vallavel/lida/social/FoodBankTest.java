package com.vallavel.lida.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.FoodBankActivity;
import com.vallavel.lida.ui.activity.FoodsDetailActivity;
import com.vallavel.lida.ui.activity.RecipeDetailActivity;
import com.vallavel.lida.ui.activity.RecipesClassActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The food library and the cookbook (their host, the diet page, has no host itself). */
@RunWith(RobolectricTestRunner.class)
public class FoodBankTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The food library lists the classes; a class's "more" lists its foods, and a food opens its detail. */
    @Test
    public void foodOfAClassOpensItsDetail() {
        Social.logIn();
        Activity bank = Social.open(FoodBankActivity.class, null);
        Social.layOut(bank.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(bank);
        assertTrue(texts.toString(), texts.contains("Grains") && texts.contains("Vegetables"));

        bank.findViewById(R.id.lay_more).performClick();
        Activity foods = Host.follow(bank);
        Social.layOut(foods.findViewById(R.id.iRecyclerView));
        texts = Host.texts(foods);
        assertTrue(texts.toString(), texts.contains("Grains") && texts.contains("Oats") && texts.contains("Brown rice"));
        assertFalse(texts.toString(), texts.contains("Spinach"));

        Social.tapRow(foods, R.id.iRecyclerView, "Oats");
        Activity food = Host.follow(foods);
        assertTrue(String.valueOf(food), food instanceof FoodsDetailActivity);
        texts = Host.texts(food);
        assertTrue(texts.toString(), texts.contains("Oats") && texts.contains("Protein") && texts.contains("Oat pancakes"));
    }

    /** In the cookbook, under its group's title, a picked class lists its recipes only; a recipe opens with its ingredients. */
    @Test
    public void cookbookClassListsItsRecipes() {
        Social.logIn();
        Activity classes = Social.open(RecipesClassActivity.class, null);
        assertTrue(Host.texts(classes).toString(), Host.texts(classes).contains("High protein") && !Host.texts(classes).contains("Name"));
        // each group's title stands above its classes
        List<String> shown = Host.texts(classes);
        assertTrue(shown.toString(), shown.indexOf("Taste") < shown.indexOf("Low fat") && shown.indexOf("Low fat") < shown.indexOf("Meal")
                && shown.indexOf("Meal") < shown.indexOf("Breakfast") && shown.indexOf("Cooking") < shown.indexOf("Steamed"));
        ((ViewGroup) classes.findViewById(R.id.rcciple)).getChildAt(1).findViewById(R.id.frame).performClick();
        Activity recipes = doneListsOnlySteamedRecipes(classes);

        Social.tapRow(recipes, R.id.iRecyclerView, "Steamed fish");
        Activity recipe = Host.follow(recipes);
        assertTrue(String.valueOf(recipe), recipe instanceof RecipeDetailActivity);
        List<String> texts = Host.texts(recipe);
        assertTrue(texts.toString(), texts.contains("Steamed fish") && texts.contains("Fish") && texts.contains("Ginger"));
    }

    /** A class picked again, after another of its group took its place, is picked by one tap and lists its recipes. */
    @Test
    public void aClassPickedAgainIsPickedByOneTap() {
        Social.logIn();
        Activity classes = Social.open(RecipesClassActivity.class, null);
        ViewGroup group = classes.findViewById(R.id.rcciple);
        group.getChildAt(1).findViewById(R.id.frame).performClick();
        group.getChildAt(0).findViewById(R.id.frame).performClick();
        Host.settle();
        group.getChildAt(1).findViewById(R.id.frame).performClick();
        Host.settle();
        assertTrue(group.getChildAt(1).findViewById(R.id.image_click).isShown());
        doneListsOnlySteamedRecipes(classes);
    }

    /** Done lists the picked Steamed class's recipes and not the others. */
    private static Activity doneListsOnlySteamedRecipes(Activity classes) {
        Host.tapText(classes, "Done");
        Activity recipes = Host.follow(classes);
        Social.layOut(recipes.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(recipes);
        assertTrue(texts.toString(), texts.contains("Steamed fish"));
        assertFalse(texts.toString(), texts.contains("Oat pancakes"));
        return recipes;
    }
}
