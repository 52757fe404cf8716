package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The market department (Mine, the broker centre's menu) shows its news, cases and consultation topics, and a case opens its article; the user opens his consultations (their search from the title bar), reads the answers and confirms the one that waits for his verdict, which is listed solved from then on. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @Test
    public void myConsultationsAreListed() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Host.advance(1000);
        Host.tapText(main, "经纪人");
        Activity centre = Host.follow(main);
        // the broker centre's menu (User/Agent/menu) names the department's screen
        Host.tapText(centre, "市场部门");
        Activity market = Host.follow(centre);
        assertEquals("MarketingDepartmentActivity", market.getClass().getSimpleName());
        // the title bar's records menu shows its arrow
        assertTrue(((TitleBar) market.findViewById(R.id.title_bar)).getImgRight().isShown());
        List<String> texts = Content.shown(market);
        assertTrue(texts.toString(), texts.contains("Spring campaign starts on 1 March"));
        assertTrue(texts.toString(), texts.contains("How to hold a tasting day"));
        assertTrue(texts.toString(), texts.contains("Market plan") && texts.contains("Other"));

        // the cases' "more" lists them, and a case opens its article
        Host.tap(market.findViewById(R.id.tv_more));
        Activity cases = Host.follow(market);
        Host.tapText(cases, "How to hold a tasting day");
        Activity article = Host.follow(cases);
        assertEquals("ArticleDetailActivity", article.getClass().getSimpleName());
        texts = Content.shown(article);
        assertTrue(texts.toString(), texts.contains("How to hold a tasting day") && !texts.contains("暂无数据"));
        article.finish();
        cases.finish();

        Host.tap(market.findViewById(R.id.tv_my_consulting));
        Activity advice = Host.follow(market);
        assertEquals("MyAdviceActivity", advice.getClass().getSimpleName());
        texts = Content.shown(advice);
        assertTrue(texts.toString(), texts.contains("How should I launch in my city?"));
        assertTrue(texts.toString(), texts.contains("Answered"));
        // the rows take the list's width
        Content.rowsFillTheList(Host.textView(advice.getWindow().getDecorView(), "How should I launch in my city?"));
        // the title bar's search picture opens the consultations' search
        Host.tap(((TitleBar) advice.findViewById(R.id.title_bar)).getImgRight());
        assertEquals("QuestionSearchActivity", Host.follow(advice).getClass().getSimpleName());

        // an answered consultation shows its question and the department's answer
        Host.tapText(advice, "How should I launch in my city?");
        Activity answered = Host.follow(advice);
        texts = Content.shown(answered);
        assertTrue(texts.toString(), texts.contains("How should I launch in my city?"));
        assertTrue(texts.toString(), texts.contains("Open with a tasting day in your shop."));
        // it asks for no verdict
        assertFalse(answered.findViewById(R.id.rect_agree).isShown() || answered.findViewById(R.id.rect_unagree).isShown());
        // nor picture cells, as it has no pictures
        assertFalse(answered.findViewById(R.id.imgs_one).isShown() || answered.findViewById(R.id.image_nine).isShown());
        answered.finish();

        // one waiting for my verdict: its detail shows the answer, and "solved" sends state 3
        Host.tapText(advice, "Is the spring price final?");
        Activity detail = Host.follow(advice);
        RecyclerView answers = detail.findViewById(R.id.iRecyclerView);
        answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
        Host.settle();
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).contains("Yes, until the end of May."));
        Content.rowsFillTheList(Host.textView(detail.getWindow().getDecorView(), "Yes, until the end of May."));
        Host.tap(detail.findViewById(R.id.rect_agree));
        assertTrue(Content.stored(Servers.get().records("User/Shichang/set_state"), "t", "3"));
        assertTrue(detail.isFinishing());

        // my consultations opened again list it as solved
        advice.finish();
        Host.tap(market.findViewById(R.id.tv_my_consulting));
        advice = Host.follow(market);
        texts = Content.shown(advice);
        assertTrue(texts.toString(), texts.contains("Solved") && !texts.contains("Awaiting your reply"));
    }
}
