/*
 * Koin definition function that builds the IEnyaApi implementation by calling create on the
 * ApiManager resolved from the same scope.
 */
package com.elterio.cyvotec

import app.api.retrofit.ApiManager
import cyvotec.api.IEnyaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EnyaApiDefinition : Function2<Scope, ParametersHolder, IEnyaApi> {

    override fun invoke(scope: Scope, it: ParametersHolder): IEnyaApi =
            (scope.get<ApiManager>().create(IEnyaApi::class.java))
}
