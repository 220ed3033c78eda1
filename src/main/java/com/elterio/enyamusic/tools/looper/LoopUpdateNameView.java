/*
 * Centre popup for renaming a loop, prefilled with the name given to the constructor. Sure passes
 * the trimmed text, which may be empty, to LoopUpdateNameCallBack. Cancel only dismisses the
 * popup. setDefaultName edits the field directly once the popup content exists.
 */
package com.elterio.enyamusic.tools.looper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elterio.enyamusic.tools.R;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.annotation.NonNull;

public class LoopUpdateNameView extends CenterPopupView {
    private LoopUpdateNameCallBack callBack;
    /**
     * Holds the constructor's value, which onCreate writes into the field.
     */
    private String defaultName = "";

    public LoopUpdateNameView(@NonNull Context context, String defaultName) {
        super(context);
        this.defaultName = defaultName;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_loop_update_name;
    }

    private void onSureClicked(EditText editText, View view) {
        if (callBack != null) {
           // No dismiss happens here for any input, so the popup stays open unless something else
           // closes it.
           callBack.onNameConfirmed(editText.getText().toString().trim());
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EditText editText = findViewById(R.id.et_name);
        editText.setText(defaultName);
        // Puts the cursor after the prefilled text. TextUtils.isEmpty also covers a null
        // defaultName, so setSelection is skipped then.
        if (!TextUtils.isEmpty(defaultName))
            editText.setSelection(defaultName.length());
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.tv_sure).setOnClickListener((View.OnClickListener) v -> onSureClicked(editText, v));
    }

    public void setDefaultName(String name) {
        // Returns null before the popup content exists, and then nothing happens. This does not
        // change defaultName, so onCreate refills the field with the constructor's value.
        EditText editText = (EditText) findViewById(R.id.et_name);
        if (editText != null) {
            editText.setText(name);
        }
    }

    public void setILoopUpdateNameView(LoopUpdateNameCallBack callBack) {
        this.callBack = callBack;
    }

    public interface LoopUpdateNameCallBack {
        void onNameConfirmed(String name);
    }
}
