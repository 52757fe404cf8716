package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A question asked in the question library (the home module 问答) is listed there, also under Wait for answers and when opened again, and its row opens it, where an answer is written and listed, and which then counts its answers; my Q&A lists the questions I asked in the community, in rows as wide as the list, and opens them, and the answers I gave there, which their questions count; an answer or question deleted by its id alone leaves its own row. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionsTest {

    @Test
    public void aQuestionAskedInTheLibraryIsListedWhenOpenedAgain() {
        Activity main = Host.main();
        Activity library = openLibrary(main);
        Host.tapText(library, "Ask a question");
        Activity ask = Host.follow(library);
        ((EditText) ask.findViewById(R.id.edit_content)).setText("Is the kit safe for children?");
        Host.tap(ask.findViewById(R.id.frame));
        Host.tapTextInDialog(ask.getString(R.string.slimming));
        // the title bar's send reads Submit; the library's search picture shows
        assertTrue(((TitleBar) library.findViewById(R.id.title_bar)).getImgRight().isShown() && !library.findViewById(R.id.drawinfo).isShown());
        Host.tapText(ask, ask.getString(R.string.submit));
        // the answer closes the page, and the list it returns to loads again
        Host.settle();
        assertTrue(ask.isFinishing());
        assertTrue(Content.shown(library).contains("Is the kit safe for children?"));
        // Wait for answers lists it, not the answered one
        Host.tapText(library, "Wait for answers");
        List<String> waiting = Content.shown(library);
        assertTrue(waiting.toString(), waiting.contains("Is the kit safe for children?") && !waiting.contains("Can I take the tablets with coffee?"));

        Content.close(library);
        library = openLibrary(main);
        List<String> again = Content.shown(library);
        assertTrue(again.toString(), again.contains("Is the kit safe for children?"));
        assertTrue(again.toString(), again.contains("#" + ask.getString(R.string.slimming) + "#") && !again.contains("Position"));

        // the row takes the list's width; its "I want to answer" opens the question's page, which shows the question
        View row = Content.row(Host.textView(library.getWindow().getDecorView(), "Is the kit safe for children?"));
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        Host.tap(row.findViewById(R.id.tv_will));
        Activity page = Host.follow(library);
        assertEquals("MyQuestionDetialsActivity", page.getClass().getSimpleName());
        assertTrue(Content.shown(page).toString(), Content.shown(page).contains("Is the kit safe for children?"));
        // dated as the seeded questions are
        assertFalse(Content.text(page, R.id.tv_time).isEmpty());

        // an answer written there is listed on the question's page
        Host.tap(page.findViewById(R.id.rect_commit));
        Activity write = Host.follow(page);
        ((EditText) write.findViewById(R.id.edit_content)).setText("Keep it out of reach.");
        assertFalse(write.findViewById(R.id.rect_commit).isShown());
        Host.tapText(write, write.getString(R.string.submit));
        assertTrue(write.isFinishing());
        Content.close(page);
        Host.tap(Content.row(Host.textView(library.getWindow().getDecorView(), "Is the kit safe for children?")).findViewById(R.id.tv_will));
        page = Host.follow(library);
        assertTrue(Content.shown(page).toString(), Content.shown(page).contains("Keep it out of reach."));
        // opened again, the library counts the answer where it asked for one, as it does the seeded question's
        Content.close(page);
        Content.close(library);
        library = openLibrary(main);
        for (String q : new String[]{"Is the kit safe for children?", "Can I take the tablets with coffee?"}) {
            assertEquals("1" + library.getString(R.string.an_answer), ((TextView) Content.row(Host.textView(library.getWindow().getDecorView(), q)).findViewById(R.id.tv_will)).getText().toString());
        }

        // its words open its web page, as the seeded questions' do
        Host.tapText(library, "Is the kit safe for children?");
        assertEquals("WebviewActivity", Host.follow(library).getClass().getSimpleName());

        // sorted by time, the new question comes above the older one
        Host.tap(library.findViewById(R.id.linear_order));
        Host.tap(Host.textView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                library.getString(R.string.answer_time_sort)));
        again = Content.shown(library);
        assertTrue(again.toString(), again.indexOf("Is the kit safe for children?") < again.indexOf("Can I take the tablets with coffee?"));
        // left, the library closes (and stops hearing the app's events) as on a phone
        Content.close(library);
    }

    @Test
    public void aQuestionNeedsWordsOrPictures() {
        Activity library = openLibrary(Host.main());
        Host.tapText(library, "Ask a question");
        Activity ask = Host.follow(library);
        Host.tap(((TitleBar) ask.findViewById(R.id.title_bar)).getTvRight());
        assertEquals(ask.getString(R.string.pictures_words_empty), Content.toast());
        assertTrue(!ask.isFinishing());
        Content.close(ask);
        Content.close(library);
    }

    @Test
    public void myQAListsTheQuestionsIAsked() {
        Activity main = Host.main();
        // a question asked in the Q&A community (the home's Q&A button)
        Host.tapText(main, "Q&A");
        Activity community = Host.follow(main);
        Host.tapText(community, "Ask a question");
        Activity ask = Host.follow(community);
        ((EditText) ask.findViewById(R.id.et_title)).setText("Stock");
        ((EditText) ask.findViewById(R.id.et_content)).setText("How many kits should I keep?");
        Host.tap(((TitleBar) ask.findViewById(R.id.title_bar)).getImgRight());
        // and an answer there to the question I asked before
        Host.tap(Content.row(Host.textView(community.getWindow().getDecorView(), "How do I price a kit?")).findViewById(R.id.tv_answer));
        Activity write = Host.follow(community);
        ((EditText) write.findViewById(R.id.et_answer)).setText("Two weeks of stock.");
        Host.tap(((TitleBar) write.findViewById(R.id.title_bar)).getImgRight());
        Host.tap(Content.row(Host.textView(community.getWindow().getDecorView(), "How fast is safe to lose weight?")).findViewById(R.id.tv_answer));
        write = Host.follow(community);
        ((EditText) write.findViewById(R.id.et_answer)).setText("Half a kilo a week.");
        Host.tap(((TitleBar) write.findViewById(R.id.title_bar)).getImgRight());
        community.finish();

        Host.tapText(main, "Mine");
        // the Mine menu's entry (User/Nav/user_center) that names MineRespondActivity
        Host.tapText(main, "My Q&A");
        Activity mine = Host.follow(main);
        List<String> texts = Content.shown(mine);
        assertTrue(texts.toString(), texts.contains("How do I price a kit?"));
        assertTrue(texts.toString(), texts.contains("How many kits should I keep?") && !texts.contains("Position"));
        // the question answered counts my answer
        assertEquals("1人回答 >", ((TextView) Content.row(Host.textView(mine.getWindow().getDecorView(), "How do I price a kit?")).findViewById(R.id.tv_willto)).getText().toString());
        // the rows take the list's width
        Content.rowsFillTheList(Host.textView(mine.getWindow().getDecorView(), "How many kits should I keep?"));

        // a question opens its page, which shows it
        Host.tapText(mine, "How many kits should I keep?");
        Activity page = Host.follow(mine);
        assertEquals("How many kits should I keep?", Content.text(page, R.id.tv_title1));

        // the answer I gave in the community is listed under "I answer"
        Host.tapText(mine, mine.getString(R.string.i_answer));
        texts = Content.shown(mine);
        assertTrue(texts.toString(), texts.contains("Two weeks of stock.") && texts.contains("Half a kilo a week."));

        // deleted by its id alone (bus 2011, then 2008), the second answer and the second question leave their
        // lists, and the first ones (the question's row with its count) stay
        Content.close(page);
        RxBus.getDefault().post(new EventMessage(2011, id("Home/Xquiz/getAnswer", "answer", "Half a kilo a week.", "answer_id")));
        Host.settle();
        texts = Content.shown(mine);
        assertTrue(texts.toString(), texts.contains("Two weeks of stock.") && !texts.contains("Half a kilo a week."));
        Host.tapText(mine, mine.getString(R.string.my_question));
        RxBus.getDefault().post(new EventMessage(2008, id("Home/Xquiz/ajax_list", "question", "How many kits should I keep?", "quiz_id")));
        Host.settle();
        texts = Content.shown(mine);
        assertTrue(texts.toString(), texts.contains("1人回答 >") && !texts.contains("How many kits should I keep?"));
    }

    /** The id (or, where the record has none under that name, its id) of the server's record whose field holds the text. */
    private static String id(String path, String field, String text, String name) {
        for (JsonObject r : Servers.get().records(path)) {
            if (r.has(field) && text.equals(r.get(field).getAsString())) {
                return (r.has(name) ? r.get(name) : r.get("id")).getAsString();
            }
        }
        throw new AssertionError(text);
    }

    private static Activity openLibrary(Activity main) {
        Host.tapText(main, "问答");
        return Host.follow(main);
    }
}
