/*
 * Tests opening a story in NewsDetailsActivity, and its photo gallery, under HostRunner against
 * the stub server. Each test starts its own server process and, in finally, destroys it and waits
 * for it to end. The article helper puts a news id and a category in extras, lets the activity's
 * companion start it from the application, and follows the recorded intent as one screen. Tests
 * then tap or click views, idle the main looper through AppRun.next or the local loops in play and
 * photo, and check the texts shown, the player's state or the intent started next.
 */
package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.ralvolin.newsapp.R;
import java.time.Duration;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.view.activities.GalleryActivity;
import com.ralvevik.revamp2022.view.adapter.ListItem;
import com.ralvevik.revamp2022.view.adapter.ViewType;
import com.ralvevik.revamp2022.view.viewholder.ArticleGalleryViewHolder;
import com.ralvevik.revamp2022.view.viewholder.ArticleYoutubeViewHolder;
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity;
import java.util.ArrayList;
import java.util.List;
import me.relex.photodraweeview.PhotoDraweeView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Opening an article: the details pager shows the story the stub server holds for its id. */
@RunWith(HostRunner.class)
public class ArticleTest {
    @Test
    public void anArticleShowsItsTitleAndBody() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            // The stub server serves the story for this id; its title and body must each appear as
            // a whole visible text.
            Activity article = open("1003");
            List<String> texts = new ArrayList<>();
            AppRun.collectTexts(article.getWindow().getDecorView(), texts);
            assertTrue(texts.toString(), texts.contains("新鐵路支線下月通車"));
            assertTrue(texts.toString(), texts.contains("新鐵路支線將於下月通車，全程約十二分鐘。"));
        } finally {
            server.destroy();
            // Waiting for the process to end frees the port before the next test starts a server
            // on it.
            server.waitFor();
        }
    }

    @Test
    public void theThirdVideoPlayedGetsAPrerollAndItsStoryPlaysWhenTheAdFails() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            // The played-video count carries across the three articles opened here, so this order
            // makes 1101 the third.
            for (String newsId : new String[] {"1001", "1003", "1101"}) {
                ViewGroup holder = play(open(newsId));
                PlayerView content = holder.findViewById(R.id.player_view);
                ViewGroup ad = holder.findViewById(R.id.containerView);
                // The ad index of the stub's config is 2: only the third video asks for an ad, which no ad server fills.
                assertEquals(newsId, newsId.equals("1101") ? 1 : 0, ad.getChildCount());
                // Even the failed ad's child view stays in the container, but the container is
                // hidden, leaving the story's player visible.
                assertEquals(View.GONE, ad.getVisibility());
                Player player = content.getPlayer();
                assertEquals(System.getProperty("stub.server") + "/vod/V" + newsId + "/abr/index.m3u8",
                        player.getCurrentMediaItem().localConfiguration.uri.toString());
                // The content player is set to play for each id, including 1101 after its ad
                // fails.
                assertTrue(player.getPlayWhenReady());
            }
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void aStorysLinkRowOpensItsPageAndItsYouTubeRowItsVideo() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            Activity article = open("1505");
            View link = AppRun.shown(article.getWindow().getDecorView(), R.id.item_text);
            // The first shown item_text view must be the story's link row, with this label.
            assertEquals("機械人試用詳情", ((TextView) link).getText().toString());
            // The header's logo, font-size and share controls push the link row across the window's bottom edge.
            link.requestRectangleOnScreen(new Rect(0, 0, link.getWidth(), link.getHeight()), true);
            // Idles the looper for up to 500 ms so the scroll and layout settle; no start is
            // expected, so the result is dropped.
            AppRun.next(article, 500);
            AppRun.tap(link);
            // The tap goes through the root view; the browser intent must be started within a
            // second and carry the row's link.
            assertEquals("https://media.example/robot", AppRun.next(article, 1_000).getDataString());
            RecyclerView list = (RecyclerView) AppRun.shown(article.getWindow().getDecorView(), R.id.recyclerView);
            // The YouTube row is looked for only after scrolling to the last adapter position and
            // letting layout run.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.next(article, 500);
            AppRun.tap(AppRun.shown(article.getWindow().getDecorView(), R.id.playButton));
            assertEquals("https://www.youtube.com/watch?v=R0b0tDemo1", AppRun.next(article, 1_000).getDataString());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void aYouTubeRowGivenAnEmbedLinkOpensThatVideo() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            Activity article = open("1505");
            RecyclerView list = (RecyclerView) AppRun.shown(article.getWindow().getDecorView(), R.id.recyclerView);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.next(article, 500);
            ArticleYoutubeViewHolder row = null;
            for (int i = 0; row == null && i < list.getChildCount(); i++) {
                // Walks the laid-out rows until one is a YouTube holder; if none is shown, row
                // stays null and the bind below throws.
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof ArticleYoutubeViewHolder youtube) row = youtube;
            }
            // The row is rebound with an embed link; the assertion expects the watch-page link, so
            // the row must turn one into the other.
            row.bind(new ListItem.Text(ViewType.YouTube, "https://www.youtube.com/embed/R0b0tDemo1"));
            AppRun.tap(row.getBinding().playButton);
            assertEquals("https://www.youtube.com/watch?v=R0b0tDemo1", AppRun.next(article, 1_000).getDataString());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void aVideoOpenedFullScreenAndThePhoneTurnedLeavesTheStoryOnScreen() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            // The controller is kept, not just the activity, so that the test can recreate the
            // screen.
            ActivityController<? extends Activity> article = article("1003");
            play(article.get()).findViewById(R.id.screen_button).performClick();
            AppRun.next(article.get(), 500);
            // Recreation rebuilds the activity as a rotation does; article.get() then returns the
            // new instance.
            article.recreate();
            AppRun.next(article.get(), 2_000);
            // The story's title must still be shown after full screen and recreation.
            assertTrue(AppRun.texts(article.get()).toString(), AppRun.texts(article.get()).contains("新鐵路支線下月通車"));
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void aTapOnAnArticlesShareButtonOpensTheShareChooser() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            Activity article = open("1003");
            AppRun.tap(AppRun.shown(article.getWindow().getDecorView(), R.id.news_share));
            // The share tap must start a system chooser within one second.
            assertEquals(Intent.ACTION_CHOOSER, AppRun.next(article, 1_000).getAction());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingTheGalleryRowOfAStoryWithThreePhotosPagesThroughThemInTheGallery() throws Exception {
        Process server = AppRun.startStubServer();
        try {
            // From the start, so that image URLs are built from the stub's config, then the story as a link opens it.
            AppRun.startToMain();
            // The story opened here is rendered in a details list whose rows include a gallery
            // row.
            RecyclerView article = (RecyclerView) AppRun.shown(open("1404").getWindow().getDecorView(), R.id.recyclerView);
            ArticleGalleryViewHolder row = null;
            for (int i = 0; row == null && i < article.getChildCount(); i++) {
                if (article.getChildViewHolder(article.getChildAt(i)) instanceof ArticleGalleryViewHolder gallery) row = gallery;
            }
            // Clicks the first photo of the gallery row's own inner list.
            row.getBinding().recyclerView.getChildAt(0).findViewById(R.id.draweeView).performClick();
            // The gallery was started through the application, so its intent is read from the
            // application's shadow, then followed as one screen.
            Activity gallery = new AppRun().follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 1, 3_000, null).screens.get(0);
            assertEquals(GalleryActivity.class, gallery.getClass());
            String[] captions = {"攤位開始營業", "市民排隊入場", "特色小食"};
            for (int page = 0; page < captions.length; page++) {
                PhotoDraweeView photo = photo(gallery, page);
                // Each page must have a decoded image and a laid-out, non-zero size.
                assertTrue("photo " + page, photo.getHierarchy().hasImage() && photo.getWidth() > 0 && photo.getHeight() > 0);
                // The action bar counts pages from one: page 0 shows "1/3".
                assertEquals((page + 1) + "/3", ((AppCompatActivity) gallery).getSupportActionBar().getTitle());
                assertTrue(AppRun.texts(gallery).toString(), AppRun.texts(gallery).contains(captions[page]));
            }
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    /** Pages the gallery to page, as a swipe would, and waits for its photo to be decoded. */
    private static PhotoDraweeView photo(Activity gallery, int page) throws InterruptedException {
        ViewPager2 pager = gallery.findViewById(R.id.viewPager2);
        // Sets the page directly, as a swipe would end.
        pager.setCurrentItem(page);
        PhotoDraweeView photo = null;
        // Polls for up to 10 s in 50 ms steps, idling the looper's clock and sleeping real time so
        // that the image can be decoded off the main thread.
        for (int waited = 0; waited < 10_000 && (photo == null || !photo.getHierarchy().hasImage()); waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // ViewPager2's first child is its inner RecyclerView; the holder is null until that
            // page is laid out.
            RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
            photo = holder == null ? null : holder.itemView.findViewById(R.id.image);
        }
        // After the time limit this may be null or still imageless; the caller's assertion then
        // fails.
        return photo;
    }

    private static Activity open(String newsId) throws Exception {
        return article(newsId).get();
    }

    private static ActivityController<? extends Activity> article(String newsId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("newsId", newsId);
        // The category is passed by its enum name under this extra key.
        extras.putString("com.obmemex.ralvevik.CATEGORY", Category.NEWS_LOCAL.name());
        NewsDetailsActivity.Companion.start(app, extras);
        // The started intent is recorded on the application, followed with up to 5 s of waiting;
        // the controller lets callers recreate the screen.
        return new AppRun().follow(shadowOf(app).getNextStartedActivity(), 1, 5_000, null).controllers.get(0);
    }

    /** Taps the article's play button, as a user would, and waits for the story's player to show. */
    private static ViewGroup play(Activity article) throws InterruptedException {
        View button = AppRun.shown(article.getWindow().getDecorView(), R.id.play_button);
        // The button's parent also holds the player and the ad container, so the callers look them
        // up from it.
        ViewGroup holder = (ViewGroup) button.getParent();
        button.performClick();
        // Waits up to 10 s until the player view is shown, idling the looper each 50 ms step.
        for (int waited = 0; waited < 10_000 && !holder.findViewById(R.id.player_view).isShown(); waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return holder;
    }
}
