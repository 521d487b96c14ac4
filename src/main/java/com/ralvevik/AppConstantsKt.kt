/*
 * Derives per-topic ids, preference keys, a notification group and a NotificationChannel from each
 * AWSTopic.
 */
@file:JvmName("AppConstantsKt")

package com.ralvevik

import android.app.NotificationChannel
import android.app.NotificationManager
import com.ralvevik.AppConstants.GROUP_A
import com.ralvevik.AppConstants.GROUP_B
import com.ralvevik.AppConstants.GROUP_C
import com.obmemex.ralvevik.AWSTopic

val AWSTopic.id get() = name
val AWSTopic.enabledKey get() = topicArn
val AWSTopic.arnKey get() = "topic_$id"
/**
 * BREAKING, HONGKONG, INTERNATIONAL and FINANCE map to GROUP_A, SPORTS to GROUP_C, every other
 * topic to GROUP_B.
 */
val AWSTopic.groupId get() = when (this) {
    AWSTopic.BREAKING,
    AWSTopic.HONGKONG,
    AWSTopic.INTERNATIONAL,
    AWSTopic.FINANCE -> GROUP_A
    AWSTopic.SPORTS -> GROUP_C
    else -> GROUP_B
}
/**
 * Each read builds a new high-importance channel whose id is topicArn, placed in groupId.
 */
val AWSTopic.channel get() = NotificationChannel(topicArn, title, NotificationManager.IMPORTANCE_HIGH).apply {
    group = groupId
}
