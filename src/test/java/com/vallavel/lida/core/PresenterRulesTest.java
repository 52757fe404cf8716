/*
 * Three tests attach the app's presenters to Screen, a fake view that only records what it is
 * told, and drive them against the test server whose address is the lida.server system property.
 * The paging test posts 13 articles to category 77 and expects a full page of 10 with more to
 * come, then 3 with none left. A User/ request without a login and a request to an unreachable
 * address each leave the screen in ERROR_LOAD with nothing bound.
 */
package com.vallavel.lida.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.tellelia.common.mvp.BaseView;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.mvp.presenter.ArticleSharePresenter;
import com.vallavel.lida.ui.mvp.presenter.CardRecordsPresenter;
import com.vallavel.lida.ui.mvp.view.BlankView;
import com.vallavel.lida.ui.mvp.view.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that every list and page of the app rests on, through the app's own presenters: paging in
 * BasePageListPresenter, a refused answer and a request that gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    /** What a screen is told by its presenter. */
    static class Screen implements RefreshView, BlankView {
        /**
         * pages and more grow together, one entry per bindData call, so index 0 is the first
         * refresh and index 1 the first load-more.
         */
        final List<Object> pages = new ArrayList<>();
        final List<Boolean> more = new ArrayList<>();
        /**
         * Set only by onErrorFail; errorMode stays 0 and errorMsg null until an error arrives.
         */
        int errorMode;
        String errorMsg;
        View.OnClickListener retry;
        /**
         * Returned by getParams_2; the article tests set it to "77", the category their posted
         * articles carry.
         */
        Object params;

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void refreshComplete() {
        }

        @Override
        public Object getParams_2() {
            return params;
        }

        @Override
        public void bindData(Object data, boolean hasMore) {
            pages.add(data);
            more.add(hasMore);
        }

        @Override
        public void onErrorFail(int mode, String msg, View.OnClickListener listener) {
            errorMode = mode;
            errorMsg = msg;
            retry = listener;
        }
    }

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void aListIsReadPageByPageUntilAShortPage() throws Exception {
        // The 13 articles are posted straight to Article/add, not through the app, and each
        // response is closed once the post is made.
        OkHttpClient client = new OkHttpClient();
        String base = System.getProperty("lida.server");
        for (int i = 1; i <= 13; i++) {
            client.newCall(new Request.Builder().url(base + "Article/add")
                    .post(new FormBody.Builder().add("cat_id", "77").add("title", "Poster " + i).build()).build()).execute().close();
        }
        Screen screen = new Screen();
        screen.params = "77";
        ArticleSharePresenter presenter = new ArticleSharePresenter();
        presenter.attachView(screen);

        presenter.requestFirstRefresh();
        Host.settle();
        // 13 items with pages of 10: the first page holds 10, so hasMore is true.
        assertEquals(1, screen.pages.size());
        assertEquals(10, ((List) screen.pages.get(0)).size());
        assertTrue(screen.more.get(0));

        // Page 2 returns the remaining 3, fewer than a full page, so hasMore turns false and the
        // presenter's page reads 2.
        presenter.requestLoadMore();
        Host.settle();
        assertEquals(2, presenter.page);
        assertEquals(3, ((List) screen.pages.get(1)).size());
        assertFalse(screen.more.get(1));
    }

    @Test
    public void aRefusedAnswerPutsThePageInItsErrorStateWithARetry() {
        // the stand-in refuses User/ paths until someone logs in, as the server does
        Screen screen = new Screen();
        CardRecordsPresenter presenter = new CardRecordsPresenter();
        presenter.attachView(screen);
        presenter.requestFirstRefresh();
        Host.settle();
        // The refusal arrives through onErrorFail as ERROR_LOAD with a message and a retry
        // listener, and bindData is never called.
        assertEquals(BaseView.ERROR_LOAD, screen.errorMode);
        assertNotNull(screen.errorMsg);
        assertNotNull(screen.retry);
        assertTrue(screen.pages.isEmpty());
    }

    @Test
    public void aRequestWithoutAnAnswerShowsTheLoadErrorAndKeepsThePage() {
        String server = System.getProperty("lida.server");
        // Port 1 on localhost accepts no connection; the old address is kept so finally can
        // restore it for later tests.
        System.setProperty("lida.server", "http://127.0.0.1:1/");
        try {
            Screen screen = new Screen();
            screen.params = "77";
            ArticleSharePresenter presenter = new ArticleSharePresenter();
            presenter.attachView(screen);
            presenter.requestFirstRefresh();
            Host.settle();
            presenter.requestLoadMore();
            Host.settle();
            assertEquals(BaseView.ERROR_LOAD, screen.errorMode);
            // Neither the failed refresh nor the failed load-more advances the page counter, which
            // stays at 1.
            assertEquals(1, presenter.page);
            assertTrue(screen.pages.isEmpty());
        } finally {
            System.setProperty("lida.server", server);
        }
    }
}
