/*
 * Registers the "app" group: loadInto adds seven path-keyed RouteMeta entries, all Activity
 * routes, to the caller's atlas so the router can resolve these paths to screen classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elterio.cyvotec.activity.AboutActivity;
import com.elterio.cyvotec.activity.HomeActivity;
import com.elterio.cyvotec.activity.MyDrumActivity;
import com.elterio.cyvotec.activity.MyMetronomeActivity;
import com.elterio.cyvotec.activity.MyTunerActivity;
import com.elterio.cyvotec.activity.SelectMusicalActivity;
import com.elterio.enyamusic.me.activity.MessageCenterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path given as the third argument; the group argument "app" matches the
    // path's first segment, and -1 and Integer.MIN_VALUE fill the priority and extra fields on
    // every route here.
    atlas.put("/app/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/about", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/message_center", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/app/message_center", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home", "app", null, -1, Integer.MIN_VALUE));
    // Only route here with parameters: "intentData" with type code 9. The path sits under
    // "music_tools/tool" but still belongs to "app", because its first segment is "app".
    atlas.put("/app/music_tools/tool/drum", RouteMeta.build(RouteType.ACTIVITY, MyDrumActivity.class, "/app/music_tools/tool/drum", "app", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/music_tools/tool/metronome", RouteMeta.build(RouteType.ACTIVITY, MyMetronomeActivity.class, "/app/music_tools/tool/metronome", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/music_tools/tool/tuner", RouteMeta.build(RouteType.ACTIVITY, MyTunerActivity.class, "/app/music_tools/tool/tuner", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/select_musical", RouteMeta.build(RouteType.ACTIVITY, SelectMusicalActivity.class, "/app/select_musical", "app", null, -1, Integer.MIN_VALUE));
  }
}
