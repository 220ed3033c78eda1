/*
 * Banner adapter that shows each string item as a full-page picture. onCreateHolder builds a bare
 * ImageView that fills the page, and onBindView passes the item's string and that view to
 * ImageLoader.load.
 */
package app.tools.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.util.ImageLoader;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageHolder> {

    public BannerImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageAdapter.ImageHolder holder, String data, int position, int size) {
        ImageLoader.load(data, holder.imageView);
    }

    @Override
    public BannerImageAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page without distortion and trims whichever edges overflow the
        // page's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageAdapter.ImageHolder(imageView);
    }

    /**
     * Holds the root ImageView itself, so binding needs no view lookup.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
