package app.util

import app.api.config.ApiConfig
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.EnvType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object EnvUtils: KoinComponent {
    fun setParamsByEnv(envType: EnvType) {
        get<AppSettingModel>().currentEnv = envType

        // With no matching entry, currentEnv still changes but the domains keep their previous
        // values.
        val find = get<AppSettingModel>().envList.find {
            it.type == envType
        }
        //更新env相关测试逻辑的设置项
        find?.let {
            initDomain(it.apiDomain, it.staticDomain, it.staticDomainApp)
        }
    }

    private fun initDomain(
        apiDomain: String,
        staticDomain: String,
        staticDomainApp: String
    ) {
        //更新网络请求使用的BaseUrl
        DomainConfig.baseUrl = apiDomain
        ApiConfig.DomainStore.getInstance().setApiHttpsHost(apiDomain)
        //更新H5使用的BaseUrl
        DomainConfig.h5BaseUrl = "$staticDomain/#/"
        if (staticDomainApp.isNotEmpty()) {
            DomainConfig.h5BaseUrl += "$staticDomainApp/"
        }
    }
}
