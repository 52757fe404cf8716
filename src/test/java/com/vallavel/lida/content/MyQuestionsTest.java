package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 32 and 33: a question is asked in the question library, and my questions list the ones I asked. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionsTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void askInTheQuestionLibrary() {
        Content.logIn();
        Activity library = Host.launch(Content.screen("MyQuestionAndAnswerActivity"));
        Content.click(library, R.id.exit_view);
        Activity ask = Host.follow(library);
        assertEquals("MyQuestionAskActivity", ask.getClass().getSimpleName());
        Content.type(ask, R.id.edit_content, "Is the kit safe for children?");
        submit(ask);
        assertTrue(Content.stored(Servers.get().records("User/Quiz/add"), "question", "Is the kit safe for children?"));
        assertTrue(ask.isFinishing());
    }

    @Test
    public void aQuestionNeedsWordsOrPictures() {
        Activity ask = Host.launch(Content.screen("MyQuestionAskActivity"));
        submit(ask);
        assertEquals(ask.getString(R.string.pictures_words_empty), Content.toast());
    }

    @Test
    public void myQuestionsListTheQuestionsIAsked() {
        Content.logIn();
        // MineModuleView's module opens it with no extras.
        Activity mine = Host.launch(Content.screen("MineRespondActivity"));
        List<String> texts = Host.texts(mine);
        assertTrue(texts.toString(), texts.contains("提问的问题"));
        assertTrue(texts.toString(), texts.contains("2人回答 >"));
    }

    private static void submit(Activity ask) {
        ((TitleBar) ask.findViewById(R.id.title_bar)).getTvRight().performClick();
        Host.settle();
    }
}
