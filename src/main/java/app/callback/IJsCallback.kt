package app.callback

import com.elterio.enyamusic.common.model.H5CompetitionShareModel

/**
 * What an H5 page asks of the native page that shows it (through JsToNativeManager).
 */
interface IJsCallback : BaseJsCallBack {
    fun back()
    fun finish()
    fun coinPaySuccess()
    fun onOpenScheme(url: String, cpSource: String?)
    fun openSchemeUrl(url: String)
    fun setTitle(title: String)
    fun onH5Share(model: H5CompetitionShareModel)
    fun toNativePage(path: String)
    fun showSelectFile(fileType: Int, fileSize: Long, moduleName: String, count: Int)
    fun selectFileSimple(fileType: Int, fileSize: Long)
    fun showLoading()
    fun dismissLoading()
}
