package com.evrilin.android.common.api.mvp.iview

/**
 * View side of a presenter. Every method has a body, so views that show no loading override none.
 */
interface IBaseView {

    fun showLoading() {}

    fun dismissLoading() {}

    fun showDefaultLoading() {
        showLoading()
    }

    fun hideLoading() {
        dismissLoading()
    }
}
