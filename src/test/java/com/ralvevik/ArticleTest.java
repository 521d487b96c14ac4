package com.ralvevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.obmemex.ralvevik.model.Category;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Opening an article: the details pager shows the story the stub server holds for its id. */
@RunWith(HostRunner.class)
public class ArticleTest {
    @Test
    public void anArticleShowsItsTitleAndBody() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Bundle extras = new Bundle();
            extras.putString("newsId", "1003");
            extras.putString("com.obmemex.ralvevik.CATEGORY", Category.NEWS_LOCAL.name());
            NewsDetailsActivity.Companion.start(app, extras);
            AppRun run = new AppRun().follow(shadowOf(app).getNextStartedActivity(), 1, 5_000, null);
            Activity article = run.screens.get(0);
            List<String> texts = new ArrayList<>();
            AppRun.collectTexts(article.getWindow().getDecorView(), texts);
            assertTrue(texts.toString(), texts.contains("新鐵路支線下月通車"));
            assertTrue(texts.toString(), texts.contains("新鐵路支線將於下月通車，全程約十二分鐘。"));
        } finally {
            server.destroy();
            server.waitFor();
        }
    }
}
