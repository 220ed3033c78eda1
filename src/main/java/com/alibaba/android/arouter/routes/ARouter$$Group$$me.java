/*
 * Registers the "me" group: loadInto adds 33 path-keyed RouteMeta entries to the caller's atlas,
 * 20 for Activities and 13 for Fragments. Once the group is loaded, the router reads the entry for
 * a requested path to get the destination class, the route type and the declared parameter types.
 * Some destinations live outside the me package, because group membership comes from the path's
 * first segment and the group argument, not from the class's package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elterio.enyamusic.me.activity.BindPhoneActivity;
import com.elterio.enyamusic.me.activity.ChangeCenterActivity;
import com.elterio.enyamusic.me.activity.CollectMusicDirDetailActivity;
import com.elterio.enyamusic.me.activity.EggsActivity;
import com.elterio.enyamusic.me.activity.FeedBackActivity;
import com.elterio.enyamusic.me.activity.HelpActivity;
import com.elterio.enyamusic.me.activity.InvalidCouponActivity;
import com.elterio.enyamusic.me.activity.LoginActivity;
import com.elterio.enyamusic.me.activity.MessageDetailActivity;
import com.elterio.enyamusic.me.activity.MyCouponActivity;
import com.elterio.enyamusic.me.activity.MyCouponDetailActivity;
import com.elterio.enyamusic.me.activity.MyCouponEnterActivity;
import com.elterio.enyamusic.me.activity.MyCourseActivity;
import com.elterio.enyamusic.me.activity.MyDeviceActivity;
import com.elterio.enyamusic.me.activity.MyOrderDetailActivity;
import com.elterio.enyamusic.me.activity.MyWalletActivity;
import com.elterio.enyamusic.me.activity.MyWalletListDetailActivity;
import com.elterio.enyamusic.me.activity.UserEditDescActivity;
import com.elterio.enyamusic.me.activity.UserEditNameActivity;
import com.elterio.enyamusic.me.activity.VipCenterActivity;
import com.elterio.enyamusic.me.fragment.CollectAlbumFragment;
import com.elterio.enyamusic.me.fragment.CollectCourseFragment;
import com.elterio.enyamusic.me.fragment.CollectItemFragment;
import com.elterio.enyamusic.me.fragment.CollectMusicDirFragment;
import com.elterio.enyamusic.me.fragment.CollectMusicFragment;
import com.elterio.enyamusic.me.fragment.MyBuyCourseFragment;
import com.elterio.enyamusic.me.fragment.MyBuyMusicFragment;
import com.elterio.enyamusic.me.fragment.MyMusicCollectDirFragment;
import com.elterio.enyamusic.me.fragment.NewMyMusicAlbumFragment;

import app.me.history.MusicDetailOfflineListFragment;
import app.me.history.MyHistoryCourseFragment;
import app.me.history.MyHistoryMusicFragment;
import app.me.history.MyLikeMusicFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; each loadInto call builds fresh parameter maps and overwrites any entries
 * already stored under the same paths.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that declare "intentData" give it type code 9 throughout this group. A destination
    // that reads the value must keep its field name in step with this key, since the name is how
    // the value is matched.
    atlas.put("/me/bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/me/bind_phone", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    // A null parameter map means no typed parameters are recorded for this route.
    atlas.put("/me/change_center", RouteMeta.build(RouteType.ACTIVITY, ChangeCenterActivity.class, "/me/change_center", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/collect_music_dir_detail", RouteMeta.build(RouteType.ACTIVITY, CollectMusicDirDetailActivity.class, "/me/collect_music_dir_detail", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/egg", RouteMeta.build(RouteType.ACTIVITY, EggsActivity.class, "/me/egg", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/me/feedback", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/me/help", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/me/login", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/message_detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/me/message_detail", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    // First FRAGMENT route: for this type the router creates the fragment and hands it back rather
    // than starting an Activity. Parameters "musicalType" and "pageSource" carry codes 3 and 8.
    atlas.put("/me/my_buy/course/fragment", RouteMeta.build(RouteType.FRAGMENT, MyBuyCourseFragment.class, "/me/my_buy/course/fragment", "me", new HashMap<String, Integer>() {{put("musicalType", 3); put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_buy/music/fragment", RouteMeta.build(RouteType.FRAGMENT, MyBuyMusicFragment.class, "/me/my_buy/music/fragment", "me", new HashMap<String, Integer>() {{put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    // Parameter maps differ per fragment: here "collectType" and "musicalType" both use code 3,
    // while the collect item fragment below pairs "collectType" with "pageSource".
    atlas.put("/me/my_collect/album/fragment", RouteMeta.build(RouteType.FRAGMENT, CollectAlbumFragment.class, "/me/my_collect/album/fragment", "me", new HashMap<String, Integer>() {{put("collectType", 3); put("musicalType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_collect/course/fragment", RouteMeta.build(RouteType.FRAGMENT, CollectCourseFragment.class, "/me/my_collect/course/fragment", "me", new HashMap<String, Integer>() {{put("musicalType", 3); put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_collect/item/fragment", RouteMeta.build(RouteType.FRAGMENT, CollectItemFragment.class, "/me/my_collect/item/fragment", "me", new HashMap<String, Integer>() {{put("collectType", 3); put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_collect/music/dir/fragment", RouteMeta.build(RouteType.FRAGMENT, CollectMusicDirFragment.class, "/me/my_collect/music/dir/fragment", "me", new HashMap<String, Integer>() {{put("musicalType", 3); put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    // Largest parameter map in the file, with three entries; "dirId" shares code 8 with
    // "pageSource", so both are recorded as the same kind of value.
    atlas.put("/me/my_collect/music/fragment", RouteMeta.build(RouteType.FRAGMENT, CollectMusicFragment.class, "/me/my_collect/music/fragment", "me", new HashMap<String, Integer>() {{put("musicalType", 3); put("pageSource", 8); put("dirId", 8); }}, -1, Integer.MIN_VALUE));
    // Activity routes resume after the collect fragments. The list is in path order, which has no
    // effect on lookup because each entry is found by its key.
    atlas.put("/me/my_coupon_detail", RouteMeta.build(RouteType.ACTIVITY, MyCouponDetailActivity.class, "/me/my_coupon_detail", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_coupon_enter", RouteMeta.build(RouteType.ACTIVITY, MyCouponEnterActivity.class, "/me/my_coupon_enter", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_coupon_list", RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/me/my_coupon_list", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_course", RouteMeta.build(RouteType.ACTIVITY, MyCourseActivity.class, "/me/my_course", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_device", RouteMeta.build(RouteType.ACTIVITY, MyDeviceActivity.class, "/me/my_device", "me", null, -1, Integer.MIN_VALUE));
    // This fragment comes from a package outside the group's own, yet it registers under "me"
    // because the fourth argument and the path's leading "/me" place it there.
    atlas.put("/me/my_history/course/fragment", RouteMeta.build(RouteType.FRAGMENT, MyHistoryCourseFragment.class, "/me/my_history/course/fragment", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_history/music/fragment", RouteMeta.build(RouteType.FRAGMENT, MyHistoryMusicFragment.class, "/me/my_history/music/fragment", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_invalid_coupon", RouteMeta.build(RouteType.ACTIVITY, InvalidCouponActivity.class, "/me/my_invalid_coupon", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_like/music/fragment", RouteMeta.build(RouteType.FRAGMENT, MyLikeMusicFragment.class, "/me/my_like/music/fragment", "me", null, -1, Integer.MIN_VALUE));
    // Longest path in the group. It differs from "/me/my_collect/music/dir/fragment", and lookup
    // is by exact key, so neither path reaches the other's fragment.
    atlas.put("/me/my_music/collect/music/dir/fragment", RouteMeta.build(RouteType.FRAGMENT, MyMusicCollectDirFragment.class, "/me/my_music/collect/music/dir/fragment", "me", new HashMap<String, Integer>() {{put("musicalType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_music/new_album/fragment", RouteMeta.build(RouteType.FRAGMENT, NewMyMusicAlbumFragment.class, "/me/my_music/new_album/fragment", "me", new HashMap<String, Integer>() {{put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    // No parameter map, so the router passes this fragment no declared typed parameters.
    atlas.put("/me/offline_music/fragment", RouteMeta.build(RouteType.FRAGMENT, MusicDetailOfflineListFragment.class, "/me/offline_music/fragment", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/order_detail", RouteMeta.build(RouteType.ACTIVITY, MyOrderDetailActivity.class, "/me/order_detail", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/user_edit_desc", RouteMeta.build(RouteType.ACTIVITY, UserEditDescActivity.class, "/me/user_edit_desc", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/user_edit_name", RouteMeta.build(RouteType.ACTIVITY, UserEditNameActivity.class, "/me/user_edit_name", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/vip", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/me/vip", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/wallet", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/me/wallet", "me", null, -1, Integer.MIN_VALUE));
    // Last entry; its final two arguments, -1 for priority and Integer.MIN_VALUE for extra, are
    // the same on every route in the group.
    atlas.put("/me/wallet_list", RouteMeta.build(RouteType.ACTIVITY, MyWalletListDetailActivity.class, "/me/wallet_list", "me", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
  }
}
