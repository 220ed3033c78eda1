/*
 * Binds the new_drum_track_loop_count_set_view layout, which holds an EditText plus add and minus
 * controls, each given as a FrameLayout and an ImageView. Both inflate overloads produce the root
 * and hand it to bind, and bind may also be called on a root inflated elsewhere. bind resolves
 * five children by id in a fixed order. It returns a binding only if all are present and throws
 * with the first missing id's resource name otherwise.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumTrackLoopCountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only EditText in this binding; bind reads it from id file_name_et.
     */
    @NonNull
    public final EditText fileNameEt;

    /**
     * flAdd and ivAdd are separate lookups by fl_add and iv_add; bind does not check whether one
     * contains the other.
     */
    @NonNull
    public final FrameLayout flAdd;

    @NonNull
    public final FrameLayout flMinus;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    /**
     * Private; instances come only from bind, so every field is non-null once constructed.
     */
    private DrumTrackLoopCountBinding(@NonNull FrameLayout rootView, @NonNull EditText fileNameEt,
            @NonNull FrameLayout flAdd, @NonNull FrameLayout flMinus, @NonNull ImageView ivAdd,
            @NonNull ImageView ivMinus) {
        this.rootView = rootView;
        this.fileNameEt = fileNameEt;
        this.flAdd = flAdd;
        this.flMinus = flMinus;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumTrackLoopCountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, with no layout params generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumTrackLoopCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView afterwards so inflate returns the layout root, not parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.new_drum_track_loop_count_set_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumTrackLoopCountBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // The root is not looked up as a child here; it is cast to FrameLayout only at
            // construction, after all five lookups pass.
            id = R.id.file_name_et;
            EditText fileNameEt = rootView.findViewById(id);
            if (fileNameEt == null) {
                break missingId;
            }

            id = R.id.fl_add;
            FrameLayout flAdd = rootView.findViewById(id);
            if (flAdd == null) {
                break missingId;
            }

            id = R.id.fl_minus;
            FrameLayout flMinus = rootView.findViewById(id);
            if (flMinus == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView ivMinus = rootView.findViewById(id);
            if (ivMinus == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException, but only after
            // the id checks have all succeeded.
            return new DrumTrackLoopCountBinding((FrameLayout) rootView, fileNameEt, flAdd, flMinus,
                    ivAdd, ivMinus);
        }
        // Example: if fl_minus is missing, fileNameEt and flAdd are found, id is R.id.fl_minus,
        // the break skips construction, and the message names fl_minus's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
