/*
 * Runs one Robolectric test against AppDataStore. It first checks that a store with nothing saved
 * gives an empty tag list and a null config. It then writes tag picks, an app config and a list of
 * districts, and reads each back through its getter. The last step writes malformed text straight
 * under the user_location key with put, which also fixes the key that setUserLocation and
 * getUserLocation share.
 */
package com.ralvevik.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.traffic.Location
import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.data.remote.model.EndPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The saved tag picks, districts and config come back from the data store; bad JSON reads as nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataStoreTest {
    @Test
    fun savedValuesComeBackAndBadJsonReadsAsEmpty() = runBlocking {
        val store = AppDataStore(RuntimeEnvironment.getApplication(), Gson())
        assertTrue(store.getTaggingNews().isEmpty())
        // Nothing saved must come back as a successful Result holding null, not as a failure, or
        // getOrThrow would throw here.
        assertNull(store.getAppConfig().getOrThrow())

        // The second tag has no tagName, so only the first one's name is checked after the round
        // trip.
        val tags = listOf(NewsTags(groupId = 3, tagId = "t1", tagName = "天氣"), NewsTags(groupId = 3, tagId = "t2"))
        store.setTaggingNews(tags)
        assertEquals(listOf("t1", "t2"), store.getTaggingNews().map { it.tagId })
        assertEquals("天氣", store.getTaggingNews()[0].tagName)

        val endPoint = EndPoint("http://127.0.0.1:1/a/", "http://127.0.0.1:1", "http://127.0.0.1:1/", "http://127.0.0.1:1/s/")
        store.saveAppConfig(AppConfig(endPoint = endPoint))
        assertEquals(endPoint, store.getAppConfig().getOrThrow()?.endPoint)

        store.setUserLocation(listOf(Location.hongKong, Location(7, "沙田", "大圍")))
        assertEquals(listOf("全港", "大圍"), store.getUserLocation().map { it.locality })

        // The raw string goes under the same key setUserLocation wrote. The next read must
        // therefore handle text that is not JSON and give an empty list rather than throw.
        store.put("user_location", "{not json")
        assertEquals(emptyList<Location>(), store.getUserLocation())
    }
}
