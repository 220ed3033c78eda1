/*
 * Switches the app to a chosen environment. It stores the type in AppSettingModel, then looks up
 * the first envList entry with that type, and only if one exists rewrites the API and H5 base
 * URLs. With no match, only currentEnv changes.
 */
package app.util

import app.api.config.ApiConfig
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.EnvType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object EnvUtils: KoinComponent {
    fun setParamsByEnv(envType: EnvType) {
        get<AppSettingModel>().currentEnv = envType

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
        UrlConfig.baseUrl = apiDomain
        ApiConfig.instance.apiHttpsHost = apiDomain
        //更新H5使用的BaseUrl
        UrlConfig.h5BaseUrl = "$staticDomain/#/"
        // For example, staticDomain S and staticDomainApp A give S/#/A/, while an empty
        // staticDomainApp leaves S/#/.
        if (staticDomainApp.isNotEmpty()) {
            UrlConfig.h5BaseUrl += "$staticDomainApp/"
        }
    }
}
