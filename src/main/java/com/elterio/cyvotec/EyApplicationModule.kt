/*
 * Registers the app's shared objects in a Koin module, with invoke forwarding to defineModule. A
 * single binding yields one instance per Koin container, created on first request, while a factory
 * binding yields a new instance on every lookup. IEnyaApi and MeApi both resolve ApiManager, so
 * that binding must stay loaded.
 */
package com.elterio.cyvotec

import app.api.retrofit.ApiManager
import app.me.api.MeApi
import app.common.TransientComponent
import app.util2.AnalyticsTracker
import app.util2.EventBus
import app.web.bridge.JsToNativeManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.AppH5UrlModel
import com.elterio.enyamusic.common.model.AppSettingModel
import cyvotec.api.IEnyaApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object EyApplicationModule : Function1<Module, Unit> {

    override fun invoke(module: Module): Unit = defineModule(module)

    fun defineModule(module: Module) {
        with(module) {
            // definition
            factory<ArrayList<*>> { (ArrayList<Any>()) }
            // definition
            single<ARouter> { (ARouter.getInstance()) }
            // definition
            single<EventBus> { (EventBus()) }
            // definition
            single<AnalyticsTracker> { (AnalyticsTracker.get()) }
            // definition
            factory<JsToNativeManager> { (JsToNativeManager()) }
            // definition
            single<AppSettingModel> { (AppSettingModel()) }
            // definition
            single<AppH5UrlModel>(definition = H5UrlModelDefinition)
            // definition
            single<ApiManager>(definition = ApiManagerDefinition)
            // definition
            single<IEnyaApi>(definition = EnyaApiDefinition)
            single<MeApi> { get<ApiManager>().create(MeApi::class.java) }
            // definition
            single<ArrayList<*>>(named("Enya_Envs")) { (ArrayList<Any>()) }
            // definition
            factory<TransientComponent> { (TransientComponent()) }
        }
    }
}
