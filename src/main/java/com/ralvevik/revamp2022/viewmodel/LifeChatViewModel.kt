/*
 * Requests a live chat URL from the news service and publishes the outcome as a Result through
 * LiveData. fetchLiveChatUrl builds a fixed JSON body in viewModelScope and passes it to
 * getLiveChatUrl, which makes the call on the IO dispatcher. The Result is assigned to _result
 * back on the launching coroutine. Errors do not escape: they are logged and wrapped as
 * CustomException failures. The title is read once from saved state, with a string-resource
 * fallback.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralvolin.newsapp.R
import com.ralvevik.di.NewsAppService
import com.ralvevik.revamp2022.model.LiveChatResponse
import com.ralvevik.utils.CustomException
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import timber.log.Timber

@HiltViewModel
class LifeChatViewModel @Inject constructor(
    application: Application,
    private val newsAppService: NewsAppService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Uses the R.string.back text when the saved-state entry is missing.
     */
    val title: String = savedStateHandle.get<String>("com.obmemex.ralvevik.TITLE")
        ?: application.getString(R.string.back)

    /**
     * Only this ViewModel writes results; observers get the read-only result view.
     */
    private val _result = MutableLiveData<Result<LiveChatResponse>>()
    val result: LiveData<Result<LiveChatResponse>> = _result

    /**
     * withContext moves the service call off the main thread and returns its Result to the
     * caller's dispatcher.
     */
    private suspend fun getLiveChatUrl(body: RequestBody): Result<LiveChatResponse> = withContext(Dispatchers.IO) {
        try {
            val response = newsAppService.getLiveChatUrl(body)
            Timber.d("API success: %s", response)
            Result.success(response)
        } catch (e: HttpException) {
            // Logs the raw error body if there is one, otherwise the exception message.
            val errorBody = e.response()?.errorBody()?.string() ?: e.message
            Timber.e(e, "HTTP error: %s", errorBody)
            // For example, a 403 becomes RegionNotSupported, while a 500 falls through to
            // HttpError carrying 500 and the status message.
            val exception = when (e.code()) {
                401 -> CustomException.UnauthorizedAccess()
                403 -> CustomException.RegionNotSupported()
                404 -> CustomException.ApiNotFound()
                else -> CustomException.HttpError(e.code(), e.message())
            }
            Result.failure(exception)
        } catch (e: IOException) {
            Timber.e(e, "Network error")
            Result.failure(CustomException.NoInternetConnection())
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error")
            Result.failure(CustomException.GeneralError())
        }
    }

    fun fetchLiveChatUrl() {
        viewModelScope.launch {
            val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

            val parameter = Gson().toJson(mapOf(
                "callerReferenceNo" to "123456",
                "moduleName" to "now TV_news_app",
                "language" to "zh",
                "profileDeviceId" to "xx",
                "profileVersion" to "",
                "profileId" to "",
                "profileType" to "NOW"
            ))

            val requestBody = parameter.toRequestBody(MEDIA_TYPE_JSON)

            // Setting value needs the main thread, and viewModelScope runs on it. Repeated calls
            // each launch their own request, and the last one to finish sets the final value.
            _result.value = getLiveChatUrl(requestBody)
        }
    }
}
