/*
 * Uploads files an H5 page picked and hands the server's answer to a WebViewUploadCallback. Both
 * upload methods build multipart parts through part and run the call through the base presenter's
 * requestObj. On error they toast the server message, and in onCompletion they dismiss loading. A
 * single upload reports byte progress through ProgressRequestBody; a multi-file upload sends plain
 * parts. The caller's tag goes back unchanged with the result, so answers can be matched to
 * requests.
 */
package app.collect.presenter

import app.me.api.MeApi
import app.util.ProgressRequestBody
import app.util.ProgressResponseCallback
import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.UploadResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.koin.core.component.inject
import java.io.File
import java.io.IOException

/**
 * H5 页面选择的文件上传：单个文件 /api/third/upload，多个文件 /api/third/uploadList
 */
class WebUploadPresenter(
    coroutineScope: CoroutineScope,
    private val callback: WebViewUploadCallback
) : BasePresenter(coroutineScope) {

    /**
     * Resolved through Koin's inject on first use.
     */
    private val meApi: MeApi by inject()

    interface WebViewUploadCallback {
        fun onSingleUploadResult(result: UploadResult, uploadTimeTag: Long)
        fun onMultiUploadResult(list: MutableList<String?>?, uploadTimeTag: Long)
        fun showLoading()
        fun dismissLoading()
    }

    /**
     * Every part goes under the form field "file" with the file's own name. When a progress
     * callback is given, the body is wrapped so that written bytes are reported; otherwise it is
     * sent unwrapped.
     */
    private fun part(file: File, progress: ((total: Long, done: Long) -> Unit)? = null): MultipartBody.Part {
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val sent = if (progress == null) body else ProgressRequestBody(body, object : ProgressResponseCallback() {
            override fun onSuccess(call: Call, response: Response) {}
            override fun onFailure(call: Call, e: IOException) {}
            // Only progress is forwarded; the wrapper's success and failure hooks do nothing here.
            override fun onProgress(contentLength: Long, bytesWritten: Long) = progress(contentLength, bytesWritten)
        })
        return MultipartBody.Part.createFormData("file", file.name, sent)
    }

    /** tag: the caller's upload time, handed back with the result */
    fun uploadFile(module: String, file: File, tag: Long, progress: (total: Long, done: Long) -> Unit) {
        requestObj(meApi.uploadFile(module, part(file, progress)), object : IRequestObjApi<UploadResult>() {
            override fun onSuccess(code: String, result: UploadResult?) {
                // A null result sends no result callback, so the caller only sees dismissLoading.
                result?.let { callback.onSingleUploadResult(it, tag) }
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.showToast(msg)
            }

            override fun onCompletion() {
                callback.dismissLoading()
            }
        })
    }

    fun uploadFiles(module: String, files: List<File>, tag: Long) {
        requestObj(meApi.uploadFiles(module, files.map { part(it) }), object : IRequestObjApi<List<String>>() {
            override fun onSuccess(code: String, result: List<String>?) {
                // Unlike the single upload, a null result is passed on as null rather than
                // skipped.
                callback.onMultiUploadResult(result?.toMutableList(), tag)
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.showToast(msg)
            }

            override fun onCompletion() {
                callback.dismissLoading()
            }
        })
    }
}
