package app.metronome.vm

/** A one-off event for the UI: loading, or a value. */
sealed class MutableEvent<out T> {
    object Loading : MutableEvent<Nothing>()

    data class EventValue<T>(val value: T) : MutableEvent<T>()
}
