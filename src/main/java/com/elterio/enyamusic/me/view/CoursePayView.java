/*
 * Centered confirmation popup that shows a course price message with a cancel button and a pay
 * button, both of which forward to one PayListener. Text can be set before or after onCreate: the
 * setters store it in content, and refreshContent pushes it to the ExpandableTextView only after
 * onCreate has found that view. onCreate then pushes any text stored earlier.
 */
package com.elterio.enyamusic.me.view;

import android.content.Context;
import android.view.View;

import com.elterio.enyamusic.common.view.expandabletextview.ExpandableTextView;
import com.elterio.enyamusic.me.R;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.annotation.NonNull;

public class CoursePayView extends CenterPopupView {

    public interface PayListener{
        void onConfirm();
        void onCancel();
    }

    private PayListener listener;
    private String content;
    private ExpandableTextView contentView;

    public CoursePayView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_course_pay;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.content);
        findViewById(R.id.bt_left).setOnClickListener(this::onCancelClick);
        findViewById(R.id.bt_right).setOnClickListener(this::onPayClick);

        refreshContent();
    }

    /**
     * Shows the text exactly as given, unlike setContent.
     */
    public void setAllContent(String text) {
        content = text;
        refreshContent();
    }

    public void setContent(String text) {
        // The given value goes inside a [..](schema_jump_userinfo) marker within a fixed purchase
        // prompt, so ExpandableTextView receives it in that markup form.
        content = "该课程需支付[" + text +
                "](schema_jump_userinfo)乐币，请确定是否购买？";

        refreshContent();
    }

    private void refreshContent() {
        if (contentView != null)
            contentView.setContent(content);
    }

    private void onCancelClick(View view) {
        if (listener != null)
            listener.onCancel();
    }

    private void onPayClick(View view) {
        if (listener != null)
            listener.onConfirm();
    }

    /**
     * Replaces any earlier listener. With no listener set, both buttons do nothing.
     */
    public void setICoursePayView(PayListener callBack) {
        this.listener = callBack;
    }
}
