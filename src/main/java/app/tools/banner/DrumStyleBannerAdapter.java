/*
 * Banner adapter for drum style cards. onCreateHolder inflates the card layout, DrumStyleHolder
 * looks up the cover, VIP tag and name views once per holder, and onBindView fills them from a
 * NewDrumMidiData item for each page.
 */
package app.tools.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterio.enyamusic.common.model.NewDrumMidiData;
import com.elterio.enyamusic.tools.R;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ImageLoader;

import java.util.List;

public class DrumStyleBannerAdapter extends BannerAdapter<NewDrumMidiData, DrumStyleBannerAdapter.DrumStyleHolder> {

    public DrumStyleBannerAdapter(List<NewDrumMidiData> datas) {
        super(datas);
    }

    @Override
    public void onBindView(DrumStyleBannerAdapter.DrumStyleHolder holder, NewDrumMidiData data, int position, int size) {
        ImageLoader.loadRounded(data.getCoverUrl(), holder.ivStyle, 12);
        // The tag is shown only when vipType is 1. Any other value, 0 included, sets GONE, so the
        // tag takes no space.
        holder.ivVipTag.setVisibility(data.getVipType() == 1 ? View.VISIBLE : View.GONE);
        holder.tvStyleName.setText(data.getStyleName());
    }

    @Override
    public DrumStyleBannerAdapter.DrumStyleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own size attributes, so the next
        // line sets full-size params in their place.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.drum_style_banner_item, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new DrumStyleBannerAdapter.DrumStyleHolder(inflate);
    }

    public static class DrumStyleHolder extends RecyclerView.ViewHolder {
        public ImageView ivStyle;
        public ImageView ivVipTag;
        public TextView tvStyleName;

        public DrumStyleHolder(@NonNull View view) {
            super(view);
            // findViewById returns null for an ID the layout lacks, and that would surface later
            // as a crash in onBindView.
            this.ivStyle = view.findViewById(R.id.iv_style);
            this.ivVipTag = view.findViewById(R.id.iv_vip_tag);
            this.tvStyleName = view.findViewById(R.id.tv_style_name);
        }
    }

}
