/*
 * Extends the WebView bridge contract with an error report carrying a string code.
 */
package app.callback

interface NetworkJsListener : BaseJsCallBack {
    fun onError2(code: String)
}
