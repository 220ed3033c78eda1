/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.elterio.enyamusic.tools.fragment

import androidx.fragment.app.Fragment

/**
 * 提供 Fragment 的简单类。
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
