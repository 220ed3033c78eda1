package app.callback

/**
 * 处理web view goback
 */
interface ICommonWebGoBack {
    /**
     * Called when the web view's back control is clicked.
     */
    fun onWebviewBackClick()
}
