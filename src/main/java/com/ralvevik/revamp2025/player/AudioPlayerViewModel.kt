/*
 * Declares a ViewModel with no state or behavior of its own.
 */
package com.ralvevik.revamp2025.player

import androidx.lifecycle.ViewModel

class AudioPlayerViewModel : ViewModel()
