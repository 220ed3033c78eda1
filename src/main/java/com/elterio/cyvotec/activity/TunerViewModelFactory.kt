/*
 * Builds Koin's ViewModelProvider.Factory for TunerViewModel from the stored owner, qualifier,
 * parameters and scope, and is exposed as a no-argument function.
 */
package com.elterio.cyvotec.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import app.metronome.vm.TunerViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The qualifier and parameters may be null and are passed to getViewModelFactory unchanged.
 */
class TunerViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
): Function0<ViewModelProvider.Factory> {
    /**
     * Calls getViewModelFactory afresh on each invocation; nothing here caches the factory it
     * returns.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Koin's view-model factory for TunerViewModel
        return getViewModelFactory(
            owner,
            TunerViewModel::class,
            qualifier,
            parameters,
            scope = scope
        )
    }
}
