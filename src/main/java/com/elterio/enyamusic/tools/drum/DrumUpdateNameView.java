/*
 * Centre popup that asks for a drum name: Cancel only dismisses it, and Sure hands the trimmed
 * text to DrumUpdateNameCallBack.
 */
package com.elterio.enyamusic.tools.drum;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.elterio.enyamusic.tools.R;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.annotation.NonNull;

public class DrumUpdateNameView extends CenterPopupView {
    /**
     * May stay null, and then Sure still dismisses the popup for a non-empty name.
     */
    private DrumUpdateNameCallBack callBack;

    public DrumUpdateNameView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_drum_update_name;
    }

    /**
     * The trimmed name may be empty and is passed on as is; the dialog stays open on an empty name
     * (the callback asks for one) and closes otherwise.
     */
    private void onSureClicked(EditText editText, View view) {
        String name = editText.getText().toString().trim();
        if (callBack != null)
            callBack.onNameConfirmed(name);
        if (!name.isEmpty())
            dismiss();
    }

    private void onCancelClicked(View view) {
        // Closes without calling the callback.
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Found once here and captured by the Sure listener, so each click reads the field's
        // current text.
        EditText editText = findViewById(R.id.et_name);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.tv_sure).setOnClickListener((View.OnClickListener) v -> onSureClicked(editText, v));
    }

    public void setIDrumUpdateNameCallBack(DrumUpdateNameCallBack callBack) {
        this.callBack = callBack;
    }

    public interface DrumUpdateNameCallBack {
        void onNameConfirmed(String name);
    }
}
