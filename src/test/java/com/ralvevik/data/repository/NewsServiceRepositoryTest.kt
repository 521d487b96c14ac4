/*
 * Builds NewsServiceRepository from NetworkModule's and AppModule's providers, interceptors
 * included, and runs it against the local server that AppRun starts once for the whole class. Each
 * repository call returns a Kotlin Result. Successes are unwrapped with getOrThrow, and failures
 * are read with exceptionOrNull. An HTTP error stays a retrofit HttpException there, while a
 * refused video carries a message from the app's string resources.
 */
package com.ralvevik.data.repository

import android.app.Application
import com.ralvevik.AppRun
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.interceptor.AppHttpLogger
import com.ralvevik.data.remote.interceptor.DynamicUrlInterceptor
import com.ralvevik.data.remote.interceptor.RandomErrorInterceptor
import com.ralvevik.di.AppModule
import com.ralvevik.di.NetworkModule
import com.ralvevik.utils.CustomException
import com.ralvolin.newsapp.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The news repository as the Hilt component builds it (NetworkModule's providers), against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsServiceRepositoryTest {
    companion object {
        /**
         * One server process serves every test in the class; stopServer destroys it and waits for
         * it to end before the class finishes.
         */
        private lateinit var server: Process
        @JvmStatic @BeforeClass fun startServer() { server = AppRun.startStubServer() }
        @JvmStatic @AfterClass fun stopServer() { server.destroy(); server.waitFor() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val repo = NetworkModule().run {
        val gson = AppModule().provideGson()
        // One client, with the logger and both interceptors, is shared by all four API providers,
        // so every call goes through the same chain.
        val client = provideHttpClient(provideHttpLogging(AppHttpLogger()), RandomErrorInterceptor(), DynamicUrlInterceptor(NetworkConfig()))
        NewsServiceRepository(provideNewsApi(client, gson), provideSportsApi(client, gson), provideApiService(client, gson),
            provideNewsAppService(client, gson), CustomException(app))
    }

    @Test
    fun listsPageByCategoryPageNumberAndSize() = runBlocking {
        val local = repo.getNewsList("119", 1).getOrThrow()
        assertEquals((1001..1007).map { "$it" }, local.map { it.newsId })
        assertTrue(local.all { it.categoryId == "119" })
        // Page 1 of category 119 holds stories 1001 to 1007 in that order, and page 2 is empty.
        // The category therefore has seven stories, and the repository's page size is at least
        // seven.
        assertTrue(repo.getNewsList("119", 2).getOrThrow().isEmpty())

        val rank1 = repo.getRankNewsList(1, 5).getOrThrow()
        val rank2 = repo.getRankNewsList(2, 5).getOrThrow()
        assertEquals(listOf(5, 5), listOf(rank1.size, rank2.size))
        // Two pages of five must not share an item, which shows that the page number moves the
        // window instead of repeating the first page.
        assertTrue(rank1.intersect(rank2.toSet()).isEmpty())
    }

    @Test
    fun newsByIdComesBackAndABadIdIsAFailure() = runBlocking {
        val news = repo.getNewsByNewsId("1003").getOrThrow()
        assertEquals("新鐵路支線下月通車", news.title)
        assertEquals("V1003", news.pId)
        // An unknown id comes back as a failed Result holding the HttpException, with its 404 code
        // kept.
        assertEquals(404, (repo.getNewsByNewsId("nope").exceptionOrNull() as HttpException).code())
    }

    /** WatchVideoViewModel's call: the stream comes from the news item's video id; a geo-blocked one gives the video message. */
    @Test
    fun videoStreamIsLookedUpByTheNewsVideoId() = runBlocking {
        val quality = NetworkConfig().videoQuality
        val news = repo.getNewsByNewsId("1001").getOrThrow()
        // The path passed is the item's pId, not its newsId; for story 1001 that pId must show up
        // in the stream URL.
        val url = repo.getVideoFromPath(news.pId, news.newsId, quality).getOrThrow()
        assertTrue(url, url.contains("/vod/V1001/"))
        val blocked = repo.getNewsByNewsId("1302").getOrThrow()
        // Story 1302's lookup is refused, and the repository turns that refusal into a failure
        // whose message is the app's general video text.
        assertEquals(app.getString(R.string.video_general_message),
            repo.getVideoFromPath(blocked.pId, blocked.newsId, quality).exceptionOrNull()?.message)
    }
}
