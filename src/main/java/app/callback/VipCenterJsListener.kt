/*
 * Extends the WebView bridge contract with a method that receives payment event strings.
 */
package app.callback

interface VipCenterJsListener : BaseJsCallBack {
    fun getPayMessage(event: String)
}
