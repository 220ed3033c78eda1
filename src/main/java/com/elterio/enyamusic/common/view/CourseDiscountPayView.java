/*
 * Centered XPopup dialog that shows a course price before payment and reports the user's choice.
 * Callers store price data with setDiscountInfo, either before or after onCreate binds the views,
 * and refreshPriceViews draws it once both have happened. The cancel and confirm buttons call the
 * registered callback, if any, and then close the popup.
 */
package com.elterio.enyamusic.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elterio.enyamusic.common.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CourseDiscountPayView extends CenterPopupView {

    public interface CourseDiscountCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Optional; when it is null the buttons only dismiss the popup.
     */
    private CourseDiscountCallback callback;

    private TextView discountPriceView;

    private TextView originalPriceView;

    private TextView vipTitleView;

    private boolean hasOriginalPrice;

    private String price;

    private String discountPrice;

    private String activityPrice;

    /**
     * 0 shows the plain price or an original-versus-discount pair, 2 labels the price a
     * time-limited offer, and any other value labels it an activity price.
     */
    private int discountType;


    public CourseDiscountPayView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        vipTitleView = findViewById(R.id.vipTitle);
        discountPriceView = findViewById(R.id.tvDiscountPrice);
        originalPriceView = findViewById(R.id.tvOriginalPrice);
        //添加中滑线
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tvFirm).setOnClickListener(this::onConfirmClick);

        // Shows any values stored by an earlier setDiscountInfo call.
        refreshPriceViews();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_course_discount_pay;
    }

    public void setICourseDiscountView(CourseDiscountCallback callback) {
        this.callback = callback;
    }

    private void onCancelClick(View view) {
        if (this.callback != null) {
            this.callback.onCancel();
        }
        // The callback runs before dismiss() in both the cancel and confirm handlers.
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        dismiss();
    }

    public void setDiscountInfo(boolean hasOriginalPrice, String price, String discountPrice, int discountType, String activityPrice) {
        this.hasOriginalPrice = hasOriginalPrice;
        this.price = price;
        this.discountPrice = discountPrice;
        this.discountType = discountType;
        this.activityPrice = activityPrice;

        refreshPriceViews();
    }

    @SuppressLint("SetTextI18n")
    private void refreshPriceViews() {
        // setDiscountInfo can run before the views are bound. The values are then only stored and
        // are displayed later from onCreate.
        if (vipTitleView == null || originalPriceView == null || discountPriceView == null) {
            return;
        }

        // With type 0 and hasOriginalPrice, the struck-out price and the discount price are both
        // shown. Without hasOriginalPrice, the plain price goes in the discount slot and the title
        // and struck-out views are hidden.
        if (discountType == 0) {
            if (hasOriginalPrice) {
                vipTitleView.setVisibility(VISIBLE);
                originalPriceView.setVisibility(VISIBLE);

                if (originalPriceView != null) {
                    // Only the original price gets the " 乐币" unit appended, e.g. price "30"
                    // becomes "30 乐币"; the discount and activity prices are shown as given.
                    originalPriceView.setText(price + " 乐币");
                }

                if (discountPriceView != null) {
                    discountPriceView.setText(discountPrice);
                }

            } else {
                // INVISIBLE rather than GONE keeps their space, so the layout does not shift
                // between the two cases.
                vipTitleView.setVisibility(INVISIBLE);
                originalPriceView.setVisibility(INVISIBLE);

                if (discountPriceView != null) {
                    discountPriceView.setText(price);
                }
            }
        } else {
            // For non-zero types the label is chosen here, e.g. type 2 gives "限时优惠：" and type 1
            // gives "活动价：". The large price is then activityPrice, not discountPrice.
            vipTitleView.setVisibility(VISIBLE);
            if (discountType == 2) {
                vipTitleView.setText("限时优惠：");
            } else {
                vipTitleView.setText("活动价：");
            }
            originalPriceView.setVisibility(VISIBLE);

            if (originalPriceView != null) {
                originalPriceView.setText(price + " 乐币");
            }

            if (discountPriceView != null) {
                discountPriceView.setText(activityPrice);
            }
        }
    }


}
