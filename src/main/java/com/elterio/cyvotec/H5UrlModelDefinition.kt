/*
 * Koin definition function creating a new AppH5UrlModel per call; the module's single binding
 * invokes it once.
 */
package com.elterio.cyvotec

import com.elterio.enyamusic.common.model.AppH5UrlModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object H5UrlModelDefinition : Function2<Scope, ParametersHolder, AppH5UrlModel> {

    override fun invoke(scope: Scope, it: ParametersHolder): AppH5UrlModel = (AppH5UrlModel())
}
