/*
 * Confirm dialog callback that deletes the selected files in the list view of the activity's
 * current tab, while cancel does nothing.
 */
package com.elterio.enyamusic.tools.activity

import app.common.ui.dialog.EnyaCommonDialog.IEnyaCommonDialog

class LoopFileListConfirmDialogCallback(private val activity: LoopFileListActivity) : IEnyaCommonDialog {
    override fun onClickCancel() {

    }

    override fun onClickConfirm() {
        // 0: local files tab, 1: uploaded files tab
        when(LoopFileListActivity.currentTab(activity)) {
            0 -> {
                // Edit mode is left only when the local list exists and reports success; a null
                // view or false result keeps it.
                if (LoopFileListActivity.localListView(activity)?.removeSelectedFiles() == true) {
                    LoopFileListActivity.exitEditMode(activity, false)
                }
            }

            1 -> {
                // The upload tab's result is ignored, and any other tab value does nothing.
                LoopFileListActivity.uploadListView(activity)?.removeSelectedFiles()

            }
        }
    }
}
