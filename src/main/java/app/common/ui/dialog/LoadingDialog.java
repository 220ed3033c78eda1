/*
 * Wraps a single processing view in a dialog, built in the constructor and used as the whole
 * content. Setters forward text, image, background and text size to that view. show and dismiss
 * switch the view's visibility along with the dialog.
 */
package app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.dialog.DefaultProcessingView;

public class LoadingDialog extends Dialog {

    private DefaultProcessingView processingView;
    
    public LoadingDialog(Context context) {
        this(context, R.style.DialogStyle);
    }
    
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // createProcessingView stores the view in processingView before setContentView receives
        // it. From then on the null checks in the setters pass.
        setContentView(createProcessingView());
    }
    
    /**
     * Public and called from the constructor. Besides returning the new view it assigns the field,
     * which every other method relies on.
     */
    public View createProcessingView() {
        processingView = new DefaultProcessingView(getContext());
        return processingView;
    }
    
    public void setProcessingTextRes(int txt) {
        // The null guard turns each setter into a no-op if no view has been created.
        if(processingView != null) {
            processingView.setProcessingTxt(txt);
        }
    }
    
    public void setProcessingText(String txt) {
        if(processingView != null) {
            processingView.setProcessingTxt(txt);
        }
    }
    
    public void setProcessingImage(int resId) {
        if(processingView != null) {
            processingView.setProcessingImage(resId);
        }
    }
    
    public void setLayoutBackground(int resId) {
        if(processingView != null) {
            processingView.setBackgroundResource(resId);
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so a view hidden by an earlier dismiss becomes visible again
        // each time the dialog reappears.
        if(processingView != null) {
            processingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // GONE is set after the window is dismissed. The next show switches it back to VISIBLE.
        super.dismiss();
        if(processingView != null) {
            processingView.setVisibility(View.GONE);
        }
    }

    public void setProcessingTextSize(int size) {
        if(processingView != null) {
            processingView.setProcessingTextSize(size);
        }
    }
}
