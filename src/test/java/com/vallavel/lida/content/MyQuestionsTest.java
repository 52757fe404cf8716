package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 32 and 33: a question asked in the question library (the home module 问答) is listed there, also when opened again; my Q&A lists my questions. */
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
        Host.tap(((TitleBar) ask.findViewById(R.id.title_bar)).getTvRight());
        // the answer closes the page, and the list it returns to loads again
        Host.settle();
        assertTrue(ask.isFinishing());
        assertTrue(Content.shown(library).contains("Is the kit safe for children?"));

        library.finish();
        List<String> again = Content.shown(openLibrary(main));
        assertTrue(again.toString(), again.contains("Is the kit safe for children?"));
        assertTrue(again.toString(), again.contains("#" + ask.getString(R.string.slimming) + "#"));
    }

    @Test
    public void aQuestionNeedsWordsOrPictures() {
        Activity library = openLibrary(Host.main());
        Host.tapText(library, "Ask a question");
        Activity ask = Host.follow(library);
        Host.tap(((TitleBar) ask.findViewById(R.id.title_bar)).getTvRight());
        assertEquals(ask.getString(R.string.pictures_words_empty), Content.toast());
        assertTrue(!ask.isFinishing());
    }

    @Test
    public void myQAListsTheQuestionsIAsked() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        // the Mine menu's entry (User/Nav/user_center) that names MineRespondActivity
        Host.tapText(main, "My Q&A");
        List<String> texts = Content.shown(Host.follow(main));
        assertTrue(texts.toString(), texts.contains("How do I price a kit?"));
    }

    private static Activity openLibrary(Activity main) {
        Host.tapText(main, "问答");
        return Host.follow(main);
    }
}
