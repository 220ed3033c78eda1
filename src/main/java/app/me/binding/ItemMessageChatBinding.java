/*
 * Wraps one chat-message item: a LinearLayout root with avatar and red-dot images plus name,
 * content and time text views, held in final fields. Both inflate overloads build the item layout
 * and end in bind, which resolves every child by id and either returns a fully filled instance or
 * throws, so no field is ever null.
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

public final class ItemMessageChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView feedbackRedDotView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, after every child has passed its null check.
     */
    private ItemMessageChatBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView feedbackRedDotView, @NonNull ImageView ivHead,
                                   @NonNull TextView tvContent, @NonNull TextView tvName,
                                   @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.feedbackRedDotView = feedbackRedDotView;
        this.ivHead = ivHead;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params, then attaches through
     * addView when asked. The parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ItemMessageChatBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageChatBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id still holding the id that failed, so the code after
        // the block reports exactly that view. Only the first missing view is named.
        missingId:
        {
            id = R.id.feedbackRedDotView;
            ImageView feedbackRedDotView = rootView.findViewById(id);
            if (feedbackRedDotView == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemMessageChatBinding((LinearLayout) rootView, feedbackRedDotView, ivHead,
                    tvContent, tvName, tvTime);
        }
        // For example, if iv_head is absent, id equals R.id.iv_head and the message ends with a
        // name of the form package:id/iv_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
