package com.elterio.cyvotec

import android.app.Application
import android.content.Context
import app.music.utils.apk.ApkUpdater
import app.music.utils.apk.DownloadNotifier
import app.music.utils.apk.UpdateDialog
import app.util.WxManager
import app.util2.TopActivityHolder
import common.h5.utils.MessageUtils
import app.api.config.ApiConfig
import app.api.retrofit.ApiManager
import app.util.AppForegroundTracker
import app.util.ARouterUtil
import app.util.EnvUtils
import app.util.OssManager
import app.util.UrlConfig
import app.util.UserSPUtil
import app.util2.Logger
import app.util2.RsaUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.RefershOssTokenEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.EnvType
import com.elterio.enyamusic.common.model.EnyaTypeDataClass
import com.evrilin.android.common.api.model.TokenInvalidEvent
import com.evrilin.android.common.utils.DataStoreUtils
import app.tools.MusicToolApplication
import common.ui.application.BizApplication
import cyvotec.api.IEnyaApi
import cyvotec.koin.AppKoin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config.FragmentsModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app: starts settings, logging, Koin (the app's modules and each feature module's), the API client,
 * ARouter and the saved user. SDKs that need the user's consent start in [delayInitSDK].
 */
class EyApplication : Application() {

    companion object {
        /** The production hosts the build names, before an environment is applied to UrlConfig. */
        private val API_HOST = UrlConfig.baseUrl
        private val H5_HOST = UrlConfig.h5BaseUrl
    }

    /** The feature modules of this build. */
    private val bizApplications: List<BizApplication> = listOf(MusicToolApplication())

    override fun onCreate() {
        super.onCreate()
        DataStoreUtils.init(this)
        Logger.initLogger()
        val modules = arrayListOf(module(createdAtStart = false) { EyApplicationModule(this) }, module { FragmentsModule(this) })
        bizApplications.forEach { modules.addAll(it.getKoinModules()) }
        GlobalContext.stopKoin()
        startKoin {
            androidContext(this@EyApplication)
            modules(modules)
        }
        initApi()
        ARouter.init(this)
        AppKoin.initUser()
        AppForegroundTracker.init(this).addListener(object : AppForegroundTracker.AppLifecycleListener {
            override fun onForeground() = TopActivityHolder.getInstance().setForeground(true)

            override fun onBackground() = TopActivityHolder.getInstance().setForeground(false)
        })
        MessageUtils.iMessageUtils = object : MessageUtils.IMessageUtils {
            override fun onGoToWebview(context: Context, url: String) = ARouterUtil.goToWeb("", url)
        }
        ApkUpdater.getInstance().setListeners(UpdateDialog(), DownloadNotifier())
        bizApplications.forEach { it.onCreate(this) }
        EventBus.getDefault().register(this)
    }

    private fun initApi() {
        val config = ApiConfig.instance
        config.apiHttpsHost = UrlConfig.baseUrl
        config.version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        // Settings for this machine (the stub server): the API and H5 hosts of each environment (production:
        // api.host, h5.host; the others: api.host.dev, h5.host.dev, ... uat, pre, qa1, else production's)
        // and the RSA key of its field encryption.
        val apiHost = System.getProperty("api.host")?.takeIf { it.isNotEmpty() } ?: API_HOST
        val h5Host = System.getProperty("h5.host")?.takeIf { it.isNotEmpty() } ?: H5_HOST
        get<AppSettingModel>().envList.addAll(EnvType.values().map {
            val env = it.name.removePrefix("ENV_").lowercase()
            EnyaTypeDataClass(it, System.getProperty("api.host.$env", apiHost), System.getProperty("h5.host.$env", h5Host))
        })
        EnvUtils.setParamsByEnv(
            EnvType.getTypeByName(DataStoreUtils.getData(BizCommonConstants.ENV_PARAMS, EnvType.ENV_PROD.name))
        )
        System.getProperty("rsa.public.key")?.let { RsaUtils.PUBLIC_KEY = it }
        ApiManager.getInstance().init(this)
    }

    /** Starts the SDKs that may run only after the user agreed to the privacy terms. */
    fun delayInitSDK() {
        WxManager.instance.init(this)
    }

    /** The server no longer accepts the token: the session ends and the login page opens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenInvalid(event: TokenInvalidEvent) {
        UserSPUtil.clearUser(this)
        ARouterUtil.goToLogin(true)
    }

    /** The upload token is missing or half expired (OssManager.checkHasInit): a new one is fetched for the uploader. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onRefreshOssToken(event: RefershOssTokenEvent) {
        runCatching { get<IEnyaApi>().getOssToken().execute().body()?.data }.getOrNull()?.let { OssManager.instance.initOss(this, it) }
    }
}
