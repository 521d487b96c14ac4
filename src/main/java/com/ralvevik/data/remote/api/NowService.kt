/*
 * Retrofit interface for service data such as weather, traffic, promo slots, tag and provider
 * lists, live schedule and editor picks, every method tagged SERVICE with a relative path. Paths
 * under api/ end in .json, while apis/ paths are endpoints, two of which fill a braced path
 * segment from a parameter.
 */
package com.ralvevik.data.remote.api

import com.ralvevik.data.remote.annotation.ApiDomain
import com.ralvevik.data.remote.annotation.Domain
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.KPromoSlot
import com.ralvevik.revamp2022.model.KTrafficNews
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.model.ProviderResponse
import com.ralvevik.revamp2022.model.TagResponse
import com.obmemex.ralvevik.model.LiveChannel
import com.obmemex.ralvevik.model.traffic.RegionItem
import com.obmemex.ralvevik.model.weather.WeatherForecast

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NowService {
    @Domain(ApiDomain.SERVICE)
    @GET("api/local_weather.json")
    suspend fun getLocalWeather(): LocalWeather

    @Domain(ApiDomain.SERVICE)
    @GET("api/forecast_weather.json")
    suspend fun getLocalWeatherForecast(): List<WeatherForecast>

    @Domain(ApiDomain.SERVICE)
    @GET("apis/get_traffic_location")
    suspend fun getTrafficLocation(): List<RegionItem>

    /**
     * The newsId argument is sent as the name query parameter and pageNo as page, with page_size
     * fixed at 20.
     */
    @Domain(ApiDomain.SERVICE)
    @GET("apis/get_traffic_news_by_district?page_size=20")
    suspend fun getTrafficNewsByDistrict(
        @Query("name") newsId: String,
        @Query("page") pageNo: Int,
    ): KTrafficNews

    /**
     * catId replaces {catId} and is URL-encoded by Retrofit, e.g. "5" gives
     * apis/get_promo_slots/5.
     */
    @Domain(ApiDomain.SERVICE)
    @GET("apis/get_promo_slots/{catId}")
    suspend fun getPromoSlots(
        @Path("catId") catId: String,
    ): KPromoSlot

    @Domain(ApiDomain.SERVICE)
    @GET("apis/get_tag_list")
    suspend fun getTagList(): List<TagResponse>

    @Domain(ApiDomain.SERVICE)
    @GET("apis/get_cp_list")
    suspend fun getCPList(): List<ProviderResponse>

    /**
     * Same substitution as getPromoSlots, with categoryId filling the last segment.
     */
    @Domain(ApiDomain.SERVICE)
    @GET("apis/get_live_schedule/{categoryId}")
    suspend fun getLiveSchedule(@Path("categoryId") categoryId: String): LiveChannel

    @Domain(ApiDomain.SERVICE)
    @GET("api/editor_choice.json")
    suspend fun getEditorChoice(): List<KRalveVik>
}
