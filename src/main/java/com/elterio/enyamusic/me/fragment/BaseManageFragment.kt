/*
 * Base for list fragments with a multi-select manage mode: subclasses own the items and the
 * selection through the abstract hooks, while this class keeps the mode and has-data flags and
 * tells the bound IManageFragment host to redraw. setManageMode runs onManage without notifying
 * the host; resetTopUi sets the flag and notifies the host without running onManage.
 */
package com.elterio.enyamusic.me.fragment

import androidx.viewbinding.ViewBinding
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.me.iterfaces.IManageFragment

/**
 * List page with a manage (multi-select/delete) mode; the host listening through IManageFragment
 * redraws its top bar when mode, data or selection change.
 */
abstract class BaseManageFragment<VB : ViewBinding, T> : BaseBindingFragment<VB>() {

    val dataList = ArrayList<T>()
    val mData: ArrayList<T> get() = dataList
    val mBinding: VB? get() = binding

    var manageFragment: IManageFragment? = null
        private set
    private var manageMode = false
    var hasData = false
        private set

    fun bindManageFragment(listener: IManageFragment?) {
        manageFragment = listener
    }

    fun setManageListener(listener: IManageFragment?) = bindManageFragment(listener)

    fun getManageListener(): IManageFragment? = manageFragment

    fun isManageMode() = manageMode

    val isInManageMode: Boolean get() = manageMode

    fun setManageMode(flag: Boolean) {
        // The flag is set before onManage, so the hook already reads the new mode from
        // isManageMode.
        manageMode = flag
        onManage(flag)
    }

    fun setSelectAll(flag: Boolean) = onSelectAll(flag)

    val isAllSelected: Boolean get() = isAllItemSelected()

    val isNothingSelected: Boolean get() = isNoneItemSelected()

    fun setHasData(has: Boolean) {
        hasData = has
        manageFragment?.refreshTopUi()
    }

    /** The page's own manage switch changed; the host redraws its bar. */
    fun resetTopUi(manage: Boolean) {
        manageMode = manage
        manageFragment?.refreshTopUi()
    }

    fun updateSelectAll(selectAll: Boolean) {
        // Selection changes first, so the host sees the new state when onSelectChanged runs.
        onSelectAll(selectAll)
        manageFragment?.onSelectChanged()
    }

    abstract fun deleteSelected()
    abstract fun getSelectedItems(): List<T>
    abstract fun isAllItemSelected(): Boolean
    abstract fun isNoneItemSelected(): Boolean
    abstract fun onManage(flag: Boolean)
    abstract fun onSelectAll(flag: Boolean)
}
