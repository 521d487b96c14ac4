/*
 * Gets view models through ViewModelProvider on a WebViewActivity that Robolectric builds and sets
 * up. The tests check the rows the view models page, the saved tag picks and the live timer.
 * Paging rows are read by feeding the flow into an AsyncPagingDataDiffer on the main dispatcher
 * and polling its snapshot. Work runs both on the paused main looper and on background threads, so
 * await alternates idling the looper with real sleeps. One server process, started before the
 * class, serves every test.
 */
package com.ralvevik.revamp2022.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.ralvevik.AppRun
import com.ralvevik.HostRunner
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.ui.WebViewActivity
import com.obmemex.ralvevik.model.NewsTags
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** View models as the app's Hilt component builds them for a screen, against the stub server. */
@RunWith(HostRunner::class)
class ViewModelsTest {
    companion object {
        private lateinit var server: Process
        @JvmStatic @BeforeClass fun startServer() { server = AppRun.startStubServer() }
        @JvmStatic @AfterClass fun stopServer() { server.destroy(); server.waitFor() }
    }

    private inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider(Robolectric.buildActivity(WebViewActivity::class.java).setup().get())[T::class.java]

    /** Lets the main looper and the app's background work run until value() gives something, up to 10 s. */
    private fun <T : Any> await(value: () -> T?): T {
        // 200 rounds of 50 ms give the 10 s limit, in both looper time and real time.
        for (i in 0 until 200) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // value() is tried once more after the last round; if it is still null, !! throws and
        // fails the test.
        return value()!!
    }

    private fun rows(pages: Flow<PagingData<ListItem>>): List<ListItem> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<ListItem>() {
            // Identity is enough here: the differ only has to compute updates, and the callback
            // below ignores them.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val scope: CoroutineScope = MainScope()
        scope.launch { pages.collectLatest { differ.submitData(it) } }
        // Only the first non-empty snapshot is awaited, so the result holds the rows loaded by
        // then, not every page the flow could give.
        await { differ.snapshot().items.takeIf { it.isNotEmpty() } }
        // The collection is cancelled before returning, so it does not outlive this call.
        scope.cancel()
        return differ.snapshot().items
    }

    @Test
    fun localListPutsTheFirstAdAfterItsFifthStoryAndThePopularWidgetAfterTheAd() {
        val rows = rows(viewModel<LocalNewsViewModel>().pagingData).map { it.viewItem }
        assertEquals(listOf(ViewType.FocusNews, ViewType.News, ViewType.News, ViewType.News, ViewType.News,
            ViewType.FirstCell, ViewType.PopularWidget, ViewType.News, ViewType.News), rows)
    }

    @Test
    fun notifyCentreHeadsNewAndPreviousNotifications() {
        val rows = rows(viewModel<NotifyCentreViewModel>().pagingData)
        // Text rows that have text are shown by their text and every other row by its view type,
        // so headings and row kinds are checked in one list. In this list FirstCell falls between
        // the first and second NotifyItem.
        assertEquals(listOf("新通知", "NotifyCard", "NotifyCard", "NotifyCard", "NotifyCard", "先前的通知", "NotifyItem", "FirstCell", "NotifyItem", "NotifyItem"),
            rows.map { if (it is ListItem.Text && it.text.isNotEmpty()) it.text else "${it.viewItem}" })
    }

    @Test
    fun tagPickerChecksTheSavedTagsWhenOpenedAgain() {
        val picker = viewModel<NewsTagsViewModel>()
        picker.toggleMode()
        // await polls until newsTags holds a list after toggleMode; index 2 then takes the third
        // tag, so at least three must load.
        val chosen = await { picker.newsTags.value }[2]
        picker.setTaggingNews(listOf(chosen))

        // The picker writes to the data store off the main thread: a picker opened before the write lands checks none.
        val checked = await {
            val reopened = viewModel<NewsTagsViewModel>()
            reopened.toggleMode()
            // The inner await waits for the reopened picker's tags. An empty checked list becomes
            // null, so the outer await retries with a fresh picker until the write shows.
            await { reopened.newsTags.value }.filter(NewsTags::checked).map(NewsTags::tagId).ifEmpty { null }
        }
        assertEquals(listOf(chosen.tagId), checked)
    }

    @Test
    fun liveTimerReportsListedMinutesAndResumesItsCountAfterAPause() {
        val reported = mutableListOf<String>()
        // The timer is given MainScope, so its delays run on the main looper, and the test moves
        // time with idleFor instead of waiting.
        val timer = com.ralvevik.revamp2025.player.LiveTimer(MainScope()) // the live tab's (revamp2025 LiveVideoFragment)
        timer.start()
        timer.progress { reported += it }
        val clock = shadowOf(Looper.getMainLooper())
        // 5 min 30 s passes the 1min and 5min marks; the pause comes before any 10min report.
        clock.idleFor(Duration.ofSeconds(5 * 60 + 30))
        timer.pause()
        clock.idleFor(Duration.ofMinutes(3))
        // After a 3 minute pause a new progress callback is set. Had the count restarted, 1min and
        // 5min would be reported again in the last five minutes. Resumed from 5:30, it reaches
        // 10:30 and adds only 10min, with no report given twice.
        timer.progress { reported += it }
        clock.idleFor(Duration.ofMinutes(5))
        assertEquals(listOf("1min", "5min", "10min"), reported)
    }
}
