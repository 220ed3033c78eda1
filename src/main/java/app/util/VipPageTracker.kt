package app.util

/**
 * Which page a WeChat payment was started from, so WXPayEntryActivity can hand the result back to it.
 */
object VipPageTracker {

    enum class PageType(val type: Int) {
        HOME(0), VIP(1), WEB(2), WALLET(3);

        companion object {
            // -1 (page closed) and unknown values fall back to HOME
            fun of(type: Int) = values().firstOrNull { it.type == type } ?: HOME
        }
    }

    @JvmField
    var pageType = PageType.HOME

    @JvmStatic
    fun update(type: Int) {
        pageType = PageType.of(type)
    }

    @JvmStatic
    fun setState(type: Int) = update(type)

    @JvmStatic
    fun setPayScene(type: Int) = update(type)
}
