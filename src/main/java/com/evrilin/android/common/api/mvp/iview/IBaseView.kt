package com.evrilin.android.common.api.mvp.iview

/**
 * View side of a presenter. showLoading and dismissLoading come from BaseBindingActivity or
 * BaseBindingFragment (or the view itself); the other two default to them.
 */
interface IBaseView {

    fun showLoading()

    fun dismissLoading()

    fun showDefaultLoading() {
        showLoading()
    }

    fun hideLoading() {
        dismissLoading()
    }
}
