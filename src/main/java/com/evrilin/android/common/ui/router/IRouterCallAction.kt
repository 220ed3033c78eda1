package com.evrilin.android.common.ui.router

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * An action a feature module registers under a route path; [callAction] runs it.
 */
interface IRouterCallAction : IProvider {
    fun callAction(context: Context?, intent: Intent?): Any?
}
