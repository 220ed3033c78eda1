/*
 * Exposes the views of a panel with a LinearLayout root holding an ImageView and two TextViews.
 * inflate produces the panel, attaches it only when asked, and calls bind. bind looks up
 * iv_notify, iv_setting and systemUnread in that order and either returns a binding holding all
 * three or throws.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class MessageTitleRightBtnPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivNotify;
    /**
     * Found under iv_setting and cast to TextView in bind, so callers get TextView methods on it.
     */
    @NonNull
    public final TextView ivSetting;
    @NonNull
    public final TextView systemUnread;

    private MessageTitleRightBtnPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotify, @NonNull TextView ivSetting, @NonNull TextView systemUnread) {
        this.rootView = rootView;
        this.ivNotify = ivNotify;
        this.ivSetting = ivSetting;
        this.systemUnread = systemUnread;
    }

    @NonNull
    public static MessageTitleRightBtnPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageTitleRightBtnPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, so bind runs on the same tree whether or not the caller wants it
        // attached.
        View view = layoutInflater.inflate(R.layout.message_activity_title_right_btn_panel_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MessageTitleRightBtnPanelBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If iv_notify is found but iv_setting is not, the
        // exception names iv_setting and systemUnread is never searched.
        int id = R.id.iv_notify;
        ImageView ivNotify = (ImageView) view.findViewById(id);
        if (ivNotify != null) {
            id = R.id.iv_setting;
            TextView ivSetting = (TextView) view.findViewById(id);
            if (ivSetting != null) {
                id = R.id.systemUnread;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    return new MessageTitleRightBtnPanelBinding((LinearLayout) view, ivNotify, ivSetting, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
