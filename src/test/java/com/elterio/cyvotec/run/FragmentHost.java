package com.elterio.cyvotec.run;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;

/**
 * The start command's plain page for a link whose route is a fragment: it shows the fragment ARouter made for the
 * link (class and arguments in the intent), as the program that hosts the app's fragment routes would.
 */
public class FragmentHost extends BaseBindingActivity<FragmentHost.Page> {
    static final String FRAGMENT = "fragment", ARGS = "args";

    /** The page: one container filling the window. */
    public static final class Page implements ViewBinding {
        private final FrameLayout root;

        private Page(FrameLayout root) {
            this.root = root;
        }

        public static Page inflate(LayoutInflater inflater) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setId(View.generateViewId());
            return new Page(root);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    @Override
    protected void initView() {
        if (!getSupportFragmentManager().getFragments().isEmpty()) return;
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
        fragment.setArguments(getIntent().getBundleExtra(ARGS));
        getSupportFragmentManager().beginTransaction().add(getBinding().getRoot().getId(), fragment).commitNow();
    }
}
