/*
 * Builds a Koin ViewModelProvider.Factory for MetronomeVm on demand, from the stored owner
 * producer, qualifier, parameters and scope.
 */
package com.elterio.enyamusic.tools.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.metronome.vm.MetronomeVm
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * 为视图模型创建工厂的类。
 */
class ViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer is called here on each invoke, while parameters is passed on uncalled, so
        // when it runs is left to the factory.
        return getViewModelFactory(ownerProducer(), MetronomeVm::class, qualifier, parameters, scope = scope)
    }
}
