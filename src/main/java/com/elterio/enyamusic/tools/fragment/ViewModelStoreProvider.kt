/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, calling the producer again on
 * every invoke.
 */
package com.elterio.enyamusic.tools.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 从拥有者处获取视图模型存储的助手类。
 */
class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
