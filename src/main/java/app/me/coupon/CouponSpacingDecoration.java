/*
 * Sets vertical gaps between coupon list rows. RecyclerView calls getItemOffsets for each child:
 * adapter position 0 gets both top and bottom gaps, and later positions get only the bottom gap.
 * Nothing is added while the coupon list is empty.
 */
package app.me.coupon;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elterio.enyamusic.me.model.NewCouponModel;

import java.util.ArrayList;

/**
 * 自定义装饰类，用于给item底部增加边距
 **/
public class CouponSpacingDecoration extends RecyclerView.ItemDecoration {
    // item顶部间距
    private int topSpacing;
    // item底部间距
    private int bottomSpacing;
    /**
     * The list is stored without copying, so the empty check reads whatever the caller's list
     * holds at layout time.
     */
    private ArrayList<NewCouponModel> coupons;

    public CouponSpacingDecoration(int topSpacing, int bottomSpacing, ArrayList<NewCouponModel> coupons) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.coupons = coupons;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (coupons.isEmpty()) {
            outRect.bottom = 0;
            outRect.top = 0;
        } else {
            // 如果是列表的第一个元素，顶部添加间距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.bottom = bottomSpacing;
                outRect.top = topSpacing;
            } else if (parent.getChildAdapterPosition(view) > 0) {
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
