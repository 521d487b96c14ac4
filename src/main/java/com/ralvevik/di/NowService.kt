package com.ralvevik.di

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

/**
 * Declares relative endpoints for editor picks, weather, promo slots, live schedules, traffic and
 * provider and tag lists, all resolved against this instance's base URL. The api/ calls fetch
 * fixed JSON files with no arguments, while the apis/ calls take path or query arguments.
 */
interface NowService {
    @GET("api/editor_choice.json")
    suspend fun getEditorChoice(): List<KRalveVik>

    @GET("api/local_weather.json")
    suspend fun getLocalWeather(): LocalWeather

    @GET("api/forecast_weather.json")
    suspend fun getLocalWeatherForecast(): List<WeatherForecast>

    /**
     * Retrofit substitutes catId, URL-encoded, into the {catId} segment, so getPromoSlots("5")
     * requests apis/get_promo_slots/5.
     */
    @GET("apis/get_promo_slots/{catId}")
    suspend fun getPromoSlots(@Path("catId") catId: String): KPromoSlot

    @GET("apis/get_live_schedule/{categoryId}")
    suspend fun getLiveSchedule(@Path("categoryId") categoryId: String): LiveChannel

    /**
     * The newsId argument goes out as the name query and pageNo as page, with page_size fixed at
     * 20.
     */
    @GET("apis/get_traffic_news_by_district?page_size=20")
    suspend fun getTrafficNewsByDistrict(
        @Query("name") newsId: String,
        @Query("page") pageNo: Int,
    ): KTrafficNews

    @GET("apis/get_traffic_location")
    suspend fun getTrafficLocation(): List<RegionItem>

    @GET("apis/get_cp_list")
    suspend fun getCPList(): List<ProviderResponse>

    @GET("apis/get_tag_list")
    suspend fun getTagList(): List<TagResponse>
}
