/*
 * Callbacks an EasyGuide overlay sends on show, dismiss and failure, and for taps on its shade or
 * its hole.
 */
package com.evrilin.android.common.ui.view.guideview.support;

import android.view.View;

/** What an EasyGuide overlay reports. */
public interface OnStateChangedListener {
    void onShow();

    void onDismiss();

    void onError();

    void onShadowViewClick();

    void onHeightlightViewClick(View view);
}
