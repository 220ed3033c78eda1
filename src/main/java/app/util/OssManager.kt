/*
 * Uploads local files to Alibaba Cloud OSS using temporary STS credentials from an OssInitModel.
 * initOss must run first: it stores the bucket settings and expiry, and builds the client once or
 * swaps its credentials. checkHasInit measures token age against half the expiry and posts a
 * refresh event when it is too old. uploadFile builds a unique object key, starts an async put and
 * relaunches each SDK result inside the caller's coroutine scope. uploadFileByList runs uploadFile
 * once per file, waiting on each, and reports combined progress and the collected URLs. All
 * uploads share one tracked task slot, which is cleared before each new upload.
 */
package app.util

import android.content.Context
import app.util2.DebugConfig
import app.util2.DeviceInfo
import app.util2.EventBus
import app.util2.Logger
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.RefershOssTokenEvent
import com.elterio.enyamusic.common.model.OssInitModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.util.UUID
import app.util.UserSPUtil as UserSpUtil

/**
 * Callers reach one shared instance through the companion's instance getter, so every field below
 * is shared state across all callers.
 */
class OssManager : KoinComponent {
    private var bucketUrl = ""
    private var bucketName = ""

    /**
     * Held in seconds, because checkHasInit divides elapsed milliseconds by 1000 before comparing.
     * The default is 3600, and initOss replaces it with the model's expire value.
     */
    private var expiredTime = 1L * 60 * 60
    /**
     * Time in milliseconds of the last initOss call. While it is 0, the elapsed time is huge, so
     * checkHasInit returns false.
     */
    private var curInitTime = 0L
    /**
     * Holds only the most recent upload's handle, which clearAllTask uses to cancel it.
     */
    private var uploadTask: OSSAsyncTask<*>? = null

    private var ossClient: OSSClient? = null

    /**
     * 判断是否过期
     */
    fun checkHasInit(needRefrshCheck: Boolean = true): Boolean {
        val nowTime = System.currentTimeMillis()
        //检查和刷新token
        val hasDid: Boolean = ((nowTime - curInitTime) / 1000 < expiredTime / 2)
        if (!hasDid && needRefrshCheck) {
            //刷新token
            val mEventBus: EventBus = get()
            // Posting the event does not change this result. The call still returns false, and the
            // refresh is left to whoever handles the event.
            mEventBus.post(RefershOssTokenEvent())
        }
        return hasDid
    }

    /**
     * 清除所有的上传任务
     */
    fun clearAllTask() {
        uploadTask?.let {
            // A task that already completed is neither cancelled nor cleared from the field.
            if (!it.isCompleted) {
                it.cancel()
                uploadTask = null
            }
        }

    }

    /**
     * 初始化oss
     */
    fun initOss(context: Context, ossInitModel: OssInitModel) {
        bucketUrl = ossInitModel.linkPrefix
        bucketName = ossInitModel.bucket
        expiredTime = ossInitModel.expire
        // The model gives the host without a scheme, so https is prefixed here.
        val endpoint = "https://" + ossInitModel.endpoint
        if (DebugConfig.isDebug()) {
            OSSLog.enableLog()
        }
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossInitModel.accessKeyId,
            ossInitModel.accessKeySecret,
            ossInitModel.securityToken
        )
        // The endpoint and client configuration are fixed by the first call. Later calls replace
        // only the credentials.
        if (ossClient == null) {
            val conf = ClientConfiguration()
            conf.maxConcurrentRequest = 5 // 最大并发请求数
            conf.maxErrorRetry = 1
            // Passing the application context keeps the client from holding a shorter-lived
            // Context such as an Activity.
            ossClient = OSSClient(context.applicationContext, endpoint, credentialProvider, conf)
            Logger.logWarn("robin oss 初始化成功")
        } else {
            ossClient?.updateCredentialProvider(credentialProvider)
            Logger.logWarn("robin oss 更新有效期成功")
        }
        // Restarts the age that checkHasInit measures.
        curInitTime = System.currentTimeMillis()
    }


    /**
     * 上传文件
     */
    fun uploadFile(
        coroutineScope: CoroutineScope,
        moduleName: String,
        localFilePath: String,
        uploadTimeTag: Long,
        uploadProcessCallback: ((Long, Long, Long) -> Unit),
        uploadSucCallback: (String, Long) -> Unit,
        uploadFailCallback: (String, Long) -> Unit,
        needSync: Boolean = false,
    ) {
        // Before initOss has run, this returns without invoking any callback.
        if (ossClient == null) {
            return
        }

        //每次上传前清空之前的上传任务
        clearAllTask()
        // The key is moduleName/uuid + user id + millis.ext. A path with no dot in the file name,
        // or a dot only at index 0, gives the extension " ".
        val objectName = getUUID() + UserSpUtil.getUserId() + System.currentTimeMillis()
        val objectKey = "$moduleName/$objectName.${getFileExtension(localFilePath)}"
        // Uploads the file found at this path on disk to the bucket under the built key.
        val put = PutObjectRequest(bucketName, objectKey, localFilePath)
        val meta = ObjectMetadata()
        // Each uploaded object carries the tag status=upload.
        meta.setHeader("x-oss-tagging", "status=upload")
        put.metadata = meta
        // When the SDK retries, the current task is cancelled and failure is reported with an
        // empty message. This manager is passed in so retryUpload can call its clearAllTask.
        put.setRetryCallback {
            retryUpload(coroutineScope, uploadFailCallback, uploadTimeTag, this)
        }
        // Starting 100 ms in the past lets the first progress event pass the time check in
        // reportProgress right away.
        var checkUploadTime = System.currentTimeMillis() - 100
        put.progressCallback =
            OSSProgressCallback { request, currentSize, totalSize ->
                reportProgress(
                    coroutineScope,
                    checkUploadTime,
                    uploadProcessCallback,
                    uploadTimeTag,
                    request,
                    currentSize,
                    totalSize
                )
            }
        var startTime = System.currentTimeMillis()
        // The SDK calls back on its own threads. Each result is relaunched in coroutineScope, so
        // callers receive it on that scope's dispatcher.
        uploadTask = ossClient!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // The public URL is bucketUrl, a slash and the object key. For example, prefix P
                // and key avatar/x.jpg give P/avatar/x.jpg.
                val uploadUrl = "$bucketUrl/${objectKey}"
                // If the scope is no longer active, the result is dropped and no callback runs.
                if (coroutineScope.isActive){
                    coroutineScope.launch {
                        Logger.logInfo("robin oss uploadsuc 耗时:${System.currentTimeMillis()-startTime} 上传地址: $uploadUrl")
                        uploadSucCallback.invoke(uploadUrl, uploadTimeTag)
                    }
                }
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                clientExcepion?.let { Logger.logError(it) }
                Logger.logInfo("robin oss uploadfail ${serviceException?.errorCode}  ${serviceException?.rawMessage}")
                Logger.logInfo("robin oss uploadfail 耗时:${System.currentTimeMillis()-startTime}")
                // Request exception
                if (coroutineScope.isActive){
                    coroutineScope.launch {
                        // Only service errors carry a message. Client-side failures, such as
                        // network errors, report an empty string.
                        uploadFailCallback.invoke(serviceException?.message ?: "", uploadTimeTag)
                    }
                }
            }
        })

        if (needSync) {
            // Blocks the calling thread until the put ends. uploadFileByList relies on this to
            // upload files one at a time.
            uploadTask?.waitUntilFinished()
        }
    }


    /**
     * Uploads the files in order and reports progress as file-level steps rather than bytes. At
     * the end it passes all successful URLs, or reports failure if none succeeded.
     */
    fun uploadFileByList( coroutineScope:CoroutineScope,
                          moduleName: String,
                          fileList: ArrayList<File>,
                          uploadTimeTag: Long,
                          uploadSucCallback: ( (ArrayList<String>, Long) -> Unit),
                          uploadFailCallback: ( (String, Long) -> Unit),
                          uploadProcessCallback: ((Long, Long, Int,Int,Long) -> Unit),
    ) {
        //结束标记
        var isFinished = false
        if (!coroutineScope.isActive) {
            return
        }
        coroutineScope.launch {
            val linkList = ArrayList<String>()
            // Runs on Dispatchers.IO because each synchronous upload blocks its thread.
            val ioData = async(Dispatchers.IO) {
                var totalLength = 0L
                var uploadLength = 0L
                var totalCount = fileList.size
                var uploadCount = 0
                //累计总共的数据量
                for (file in fileList) {
                    // The total is summed before any upload starts. For files of 3 MB and 1 MB,
                    // total is 4 MB; after the first success, progress reads 3 MB of 4 MB and 1 of
                    // 2 files.
                    totalLength += file.length()
                }
                for (selFile in fileList) {
                    //依次上传
                    val localFileUrl = selFile.absolutePath
                    // Per-file progress and failures are ignored, so a failed file simply adds no
                    // link.
                    this@OssManager.uploadFile(coroutineScope, moduleName, localFileUrl, uploadTimeTag, uploadProcessCallback = { _, _, _ ->
                        //每个文件的进度不回调 返回总体的进度
                    }, uploadSucCallback = { uploadUrl, _ ->
                        //上传成功全部封装成数据
                        linkList.add(uploadUrl)
                        uploadLength += selFile.length()
                        uploadCount += 1
                        if (coroutineScope.isActive){
                            coroutineScope.launch {
                                // Progress posted after the final callback has fired is
                                // suppressed.
                                if (!isFinished) {
                                    uploadProcessCallback.invoke(totalLength, uploadLength, totalCount,uploadCount,uploadTimeTag)
                                }
                            }
                        }

                    }, uploadFailCallback = { _, _ ->

                    }, needSync = true)
                }
            }
            ioData.await()
            isFinished = true
            //全部上传完毕，回调到外面
            if (linkList.isNotEmpty()) {
                uploadSucCallback.invoke(linkList, uploadTimeTag)
            } else {
                uploadFailCallback.invoke("", uploadTimeTag)
            }
        }
    }


    /**
     * 获取文件的后缀名
     */
    private fun getFileExtension(filename: String): String {
        // "dir/a.jpg" gives "jpg". "dir.v2/file", where the last dot comes before the last slash,
        // and ".hidden" both give a single space.
        if ((filename.lastIndexOf(".") == -1) || (filename.lastIndexOf(".") == 0) || (filename.lastIndexOf(".") < filename.lastIndexOf("/"))) {
            return " "
        }
        return filename.substring(filename.lastIndexOf(".") + 1)
    }

    /**
     * UUID
     */
    private fun getUUID(): String {
        return try {
            // A random UUID with its dashes removed, giving 32 hex characters.
            UUID.randomUUID().toString().replace("-", "")
        } catch (e: Exception) {
            Logger.logError(e)
            // Falls back to the device identifier if UUID generation throws.
            DeviceInfo.getUdid(BizCommonConstants.application)
        }
    }

    private fun retryUpload(
        coroutineScope: CoroutineScope,
        uploadFailCallback: (String, Long) -> Unit,
        uploadTimeTag: Long,
        ossManager: OssManager
    ) {
        // When the scope is inactive, nothing happens, not even the task cancel.
        if (coroutineScope.isActive){
            ossManager.clearAllTask()
            coroutineScope.launch {
                uploadFailCallback.invoke("", uploadTimeTag)
            }
        }
    }

    private fun reportProgress(
        coroutineScope: CoroutineScope,
        checkUploadTime: Long,
        uploadProgressCallback: ((Long, Long, Long) -> Unit),
        uploadTaskTempTag: Long,
        request: PutObjectRequest?,
        currentSize: Long,
        totalSize: Long
    ) {
        //处理进度信息
        if (coroutineScope.isActive){
            coroutineScope.launch {
                if ((System.currentTimeMillis() - checkUploadTime) > 100) {
                    //距检查时间超过100ms才回调进度
                    uploadProgressCallback.invoke(totalSize, currentSize, uploadTaskTempTag)
                }
            }
        }
    }

    companion object {
        private var mInstance: OssManager? = null

        @JvmStatic
        val instance: OssManager
            get() {
                // Created lazily on first access. The second null check inside the lock stops two
                // threads from each creating an instance.
                if (mInstance == null) {
                    synchronized(OssManager::class.java) {
                        if (mInstance == null) {
                            mInstance = OssManager()
                        }
                    }
                }
                return mInstance!!
            }
    }
}
