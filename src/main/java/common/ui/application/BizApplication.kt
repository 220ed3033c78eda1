package common.ui.application

import android.content.Context
import org.koin.core.module.Module

/**
 * A feature module's start-up part: the application calls [onCreate] at start and loads [getKoinModules].
 */
abstract class BizApplication {
    open fun onCreate(context: Context) {}

    open fun getKoinModules(): ArrayList<Module> = ArrayList()
}
