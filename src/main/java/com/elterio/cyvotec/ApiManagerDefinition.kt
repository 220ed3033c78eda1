/*
 * Koin definition function that resolves ApiManager by returning ApiManager.getInstance() whenever
 * invoked.
 */
package com.elterio.cyvotec

import app.api.retrofit.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiManagerDefinition : Function2<Scope, ParametersHolder, ApiManager> {

    override fun invoke(scope: Scope, it: ParametersHolder): ApiManager = (ApiManager.getInstance())
}
