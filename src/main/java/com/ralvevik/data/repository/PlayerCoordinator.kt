/*
 * Debounces live-player requests. Each startPlayer call cancels any pending request, waits one
 * second, then starts LivePlayerActivity for the channel and sets showMiniPlayer to true.
 * stopPlayer drops a pending request and sets the flag to false, so observers of showMiniPlayer
 * learn whether the mini player should be visible.
 */
package com.ralvevik.data.repository

import android.content.Context
import com.ralvevik.revamp2025.player.LivePlayerActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class PlayerCoordinator @Inject constructor(
  @ApplicationContext val context: Context
) {
  /**
   * SupervisorJob keeps this scope usable after one launched job fails, so later startPlayer calls
   * still run.
   */
  private val externalScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  private var pendingMinPlayerJob: Job? = null

  private val _showMiniPlayer = MutableStateFlow<Boolean>(false)
  val showMiniPlayer: StateFlow<Boolean> = _showMiniPlayer.asStateFlow()

  fun startPlayer(channelId: String) {
    Timber.d("startPlayer, %s", 1111)
    pendingMinPlayerJob?.cancel() // 只允許最後一次請求
    // Calls at 0 ms and 500 ms leave only the second one alive, and it starts the activity at 1500
    // ms.
    pendingMinPlayerJob = externalScope.launch {
      delay(1000)
      // 延遲處理...

      LivePlayerActivity.start(context, channelId, true)
      _showMiniPlayer.value = true
    }

  }

  fun stopPlayer() {
    pendingMinPlayerJob?.cancel() // 只允許最後一次請求
    pendingMinPlayerJob = null

    _showMiniPlayer.value = false

  }
}
