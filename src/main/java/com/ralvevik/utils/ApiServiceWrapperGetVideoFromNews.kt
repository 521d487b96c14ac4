/*
 * Resolves a news video's HLS path to a playable URL and returns a Result instead of throwing. The
 * response checks and error mapping both throw, and the nested try turns those throws into
 * Result.failure.
 */
package com.ralvevik.utils

import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

suspend  fun ApiServiceWrapper.getVideoFromNews(pId:String, newsId:String): Result<String> {
    // Example: pId 42 gives /getnowmediahls/42/sd/index.m3u8.
    val url = "/getnowmediahls/" + pId + "/sd/index.m3u8"
    return try {
        val response = newsAppService.getVideoFromPath(url, newsId, "abr")
        when {
            // The geo check runs before the general failure check, so a response that is both
            // becomes RegionNotSupported.
            response.isGEOFail() -> {
                throw CustomException.RegionNotSupported()
            }
            response.isFailure() -> {
                throw CustomException.PlayerSourceError()
            }
            // An asset that does not start with http counts as a region block.
            !response.asset.startsWith("http") -> {
                throw CustomException.RegionNotSupported()
            }
            else -> {
                Result.success(response.asset)
            }
        }
    } catch (throwable: Throwable) {
        try {
            when (throwable) {
                is HttpException -> {
                    // Only 400, 401 and 403 get their own types, and other codes become a generic
                    // Error with the message.
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            throw CustomException.BadRequest()
                        }
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            throw CustomException.UnauthorizedAccess()
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            throw CustomException.ForbiddenAccess()
                        }
                        else -> {
                            throw CustomException.Error(throwable.message)
                        }
                    }
                }
                is IOException -> {
                    throw CustomException.PlayerSourceError()
                }
                // Anything else that is not already a CustomException is wrapped as a generic
                // Error.
                !is CustomException -> {
                    throw CustomException.Error(throwable.message)
                }
                else -> {
                    throw throwable
                }
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
