package app.metronome.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * With no extra buffer and DROP_OLDEST, emit never suspends; older values are discarded.
 */
fun <T> createSharedFlow(replay: Int = 1) =
    MutableSharedFlow<T>(replay, 0, BufferOverflow.DROP_OLDEST)

/**
 * Blocks until the latest replayed value is read; returns null when nothing has been replayed yet.
 */
fun <T> SharedFlow<T>.getValueBlockedOrNull(): T? = runBlocking(Dispatchers.Default) {
    // The empty check keeps first() from suspending forever; runBlocking still blocks the calling
    // thread.
    if (replayCache.isEmpty()) null else first()
}
