/*
 * Binds a list of login regions, given up front, to rows that show the region name and its dialing
 * code.
 */
package app.me.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.LoginRegionData;

import app.adapter.BaseQuickListAdapter;

import java.util.List;

public class LoginRegionAdapter extends BaseQuickListAdapter<LoginRegionData> {
    public LoginRegionAdapter( List<LoginRegionData> dataList) {
        super(R.layout.item_login_region, dataList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LoginRegionData item) {
        helper.setText(R.id.tvRegionName, item.getRegionName());
        // The code gets a leading plus, so a stored region code of 86 shows as +86.
        helper.setText(R.id.tvRegionCode, "+" + item.getRegionCode());
    }
}
