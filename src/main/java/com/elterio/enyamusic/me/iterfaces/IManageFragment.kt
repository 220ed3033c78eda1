package com.elterio.enyamusic.me.iterfaces

/** Host of a manage-mode list: told when its top bar or selection must be redrawn. */
interface IManageFragment {
    fun refreshTopUi()
    fun reset()
    fun onSelectChanged() {}
}
