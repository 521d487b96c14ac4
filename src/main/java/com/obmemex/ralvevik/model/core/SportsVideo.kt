/*
 * Holds one sports video record: news and video ids, on-air and off-air times, Chinese and English
 * descriptions, and image file names with URLs. Nullable fields may be absent from the data.
 */
package com.obmemex.ralvevik.model.core

data class SportsVideo(
    var assetStatus: String?,
    var createDate: Long,
    var dateDiffString: String?,
    var deleted: Boolean,
    var lastModifyDate: Long,
    var newsId: String,
    var offAirDate: Long,
    var onAirDate: Long,
    var pid: String,
    var publishDate: Long,
    var sportTypes: List<Any?>?,
    var tvVideoId: String,
    var videoDescChi: String,
    var videoDescEng: String,
    var videoDuration: String,
    var videoImageFile1: String,
    var videoImageFile1Url: String,
    var videoImageFile2: String?,
    var videoImageFile2Url: String?,
    var videoName: String?
)
