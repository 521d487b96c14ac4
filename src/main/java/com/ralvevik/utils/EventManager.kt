/*
 * Broadcasts Event values to whoever is collecting events when emitEvent is called.
 */
package com.ralvevik.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventManager{
    /**
     * With no replay and one buffer slot, an event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<Event>(0, 1)
    val events: SharedFlow<Event> = _events.asSharedFlow()
    suspend fun emitEvent(event: Event) {
        _events.emit(event)
    }
}
