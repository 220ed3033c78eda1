package app.metronome.vm

/** A one-off event for the UI: loading, a value, or a page's loading shown / dismissed / data loaded / failed. */
sealed class MutableEvent<out T> {
    object Loading : MutableEvent<Nothing>()

    object Show : MutableEvent<Nothing>()

    object Dismiss : MutableEvent<Nothing>()

    object Success : MutableEvent<Nothing>()

    object Error : MutableEvent<Nothing>()

    data class EventValue<T>(val value: T) : MutableEvent<T>()
}
