/*
 * Renders content either as plain text or, with needSelf, with each [text](target) turned into a
 * clickable span. setContent and setNeedSelf both rebuild the text at once, so they can be called
 * in either order; the listener is read only when a link is tapped, so it may be set before or
 * after.
 */
package com.elterio.enyamusic.common.view.expandabletextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view whose content may hold self-defined links written as [text](target): with setNeedSelf(true)
 * each is shown as its text, underlined and clickable, and a click reports (SELF, text, target).
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    /**
     * Group 1 is the text between the brackets and group 2 the target between the parentheses;
     * neither part may hold its own closing bracket, e.g. "play [here](123)" gives "here" and
     * "123".
     */
    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");

    private String content = "";
    private boolean needSelf = false;
    private OnLinkClickListener linkClickListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        render();
    }

    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
        render();
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    private void render() {
        if (!needSelf) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher m = SELF_LINK.matcher(content);
        int last = 0;
        while (m.find()) {
            // Copies the plain text between the previous link and this one, so the result is the
            // content with each link's markup replaced by its text: "play [here](123)" becomes
            // "play here".
            text.append(content, last, m.start());
            final String shown = m.group(1);
            final String target = m.group(2);
            int start = text.length();
            text.append(shown);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.SELF, shown, target);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colours the link with the view's link text colour when one is set, else with
                    // the paint's link colour; super already underlines it.
                    ds.setColor(getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : ds.linkColor);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        text.append(content, last, content.length());
        setText(text);
        // Without LinkMovementMethod the spans would still be drawn, but taps would not reach
        // onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
