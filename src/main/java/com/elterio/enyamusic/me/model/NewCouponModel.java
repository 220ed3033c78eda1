package com.elterio.enyamusic.me.model;

import com.elterio.enyamusic.common.model.CourseRecommendRecordsBean;

import java.util.ArrayList;

/**
 * A coupon of the user. assign 1 = every course, else the courses in courseList; timeType 1 =
 * permanent, else beginTime to endTime.
 */
public class NewCouponModel {
    public String id;
    public String name;
    public String priceExpression;
    public int assign;
    public int timeType;
    public String beginTime;
    public String endTime;
    public String useDesc;
    public ArrayList<CourseRecommendRecordsBean> courseList;
}
