package app.util2

/**
 * The app's one event bus: every name (EventBusManager, EventDispatcher, ...) and every instance post to
 * and register with greenrobot's default bus, which delivers to the @Subscribe methods.
 */
class EventBus {
    private val bus get() = org.greenrobot.eventbus.EventBus.getDefault()

    fun post(event: Any) = bus.post(event)

    fun publish(event: Any) = post(event)

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = instance

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
