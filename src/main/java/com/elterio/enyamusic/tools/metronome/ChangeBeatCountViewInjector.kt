/*
 * A function with no arguments that looks up a ChangeBeatCountView in Koin each time it is called,
 * passing on the given qualifier and optional parameters.
 */
package com.elterio.enyamusic.tools.metronome

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChangeBeatCountViewInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChangeBeatCountView {
    override fun invoke(): ChangeBeatCountView {
        // A component that has its own scope resolves the view from that scope; any other
        // component uses Koin's root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ChangeBeatCountView::class, qualifier, parameters)
    }
}
