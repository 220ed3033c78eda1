/*
 * Binds each collected-course record in a paged list to a CourseItemView row, then shows or hides
 * a remaining-viewing-time label under it. convert reads every display field from the record and
 * passes them to setData by position, so the local variables must stay in the order that method's
 * parameters expect.
 */
package app.me.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.common.model.CourseTag;
import com.elterio.enyamusic.common.view.CourseItemView;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.MyCollectRecordsBean;

import app.adapter.PagingAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseCollectAdapter extends PagingAdapter<MyCollectRecordsBean> {

    public CourseCollectAdapter() {
        super(R.layout.item_course_collect);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MyCollectRecordsBean item) {
        CourseItemView courseItemView = helper.getView(R.id.itemView);
        String realPlayCount = item.getVisitCount();
        String infoId = item.getInfoId();
        String status = item.getStatus();
        // The taken-down text depends on purchase: a purchaseFlag of "1" gets the message that the
        // course is off the shelf but can still be watched, and any other value, including null,
        // gets the shorter off-the-shelf text.
        String flagText = "1".equals(item.getPurchaseFlag()) ? "课程已下架，您可继续观看" : "课程已下架";
        String picUrl = item.getCoverUrl();
        String courseName = item.getTitle();
        String musicName = item.getMusicName();
        String price = item.getPrice();
        String preferentialPrice = item.getPreferentialPrice();
        String costType = item.getCostType();
        String svipFreeFlag = item.getSvipFreeFlag();
        boolean freeFlag = item.isFreeFlag();
        String discountsFlag = item.getDiscountsFlag();
        String purchaseFlag = item.getPurchaseFlag();
        String useFlag = item.getUseFlag();
        List<CourseTag> courseTags = item.getTags();
        int restrictedFlag = item.getPriceDownType();
        String restrictedPrice = item.getActivityPreferentialPrice();
        String lessonCount = item.getLessonCount();
        // The star count is passed empty, and the last two empty strings and two false flags are
        // fixed for every row.
        String starNum = "";

        courseItemView.setData(infoId, status, flagText, picUrl, courseName, musicName,
                realPlayCount, price, preferentialPrice, costType, svipFreeFlag, freeFlag, discountsFlag,
                purchaseFlag, useFlag, courseTags, restrictedFlag, restrictedPrice, starNum, lessonCount,
                "", "", false, false);

        int tvLeaveTime = R.id.tvLeaveTime;
        // The label is gone when the expiry string is null or empty; the text is set afterwards
        // anyway, so a null expiry puts the prefix plus "null" on a hidden view.
        helper.setGone(tvLeaveTime, item.getExpireTimeStr() == null || "".equals(item.getExpireTimeStr()));
        helper.setText(tvLeaveTime, "剩余观课时间：" + item.getExpireTimeStr());
    }

}
