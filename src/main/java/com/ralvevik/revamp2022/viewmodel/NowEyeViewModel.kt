/*
 * Sends a contact form with attached files through NewsAppService and publishes the outcome as
 * LiveData. submitForm starts a coroutine in viewModelScope. sendMail builds the multipart parts
 * on the IO dispatcher and wraps the service call in runCatching. The resulting Result is then
 * stored in _result back on the main dispatcher.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvevik.di.NewsAppService
import java.io.File
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class NowEyeViewModel @Inject constructor(private val newsAppService: NewsAppService) : ViewModel() {

    /**
     * Holds either success or the exception caught from the latest submission, and observers read
     * it through result.
     */
    private val _result = MutableLiveData<Result<Unit>>()
    val result: LiveData<Result<Unit>>
        get() = _result

    fun submitForm(
        name: String,
        email: String,
        tel: String,
        content: String,
        files: List<File>
    ) {
        viewModelScope.launch {
            // Setting value is valid here because viewModelScope runs on the main dispatcher and
            // withContext resumes there.
            _result.value = sendMail(name, email, tel, content, files)

        }
    }

    private suspend fun sendMail(
        name: String,
        email: String,
        tel: String,
        content: String,
        fileList: List<File>
    ): Result<Unit> {

        return withContext(Dispatchers.IO) {
            // Each file becomes one part under the repeated field name "file[]", so an empty list
            // sends no attachments.
            val files = ArrayList<MultipartBody.Part>(fileList.size)
            fileList.forEach {
                Timber.d("sendMail, %s => %s", it, it.name)
                val requestBody = it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                files.add(MultipartBody.Part.createFormData("file[]", it.name, requestBody))
            }

            // Any exception from the network call becomes Result.failure instead of crashing the
            // coroutine.
            runCatching {
                newsAppService.sendMail(name, email, tel, content, "", "", files)
            }

        }
    }

}
