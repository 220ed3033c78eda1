/*
 * Registers the "tool" group: loadInto puts 18 path-keyed RouteMeta entries into the caller's
 * atlas, 15 for Activities and 3 for Fragments. The router reads the matching entry to learn the
 * destination class, its route type, and the names and type codes of any declared parameters. Six
 * routes declare the single "intentData" parameter; the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elterio.enyamusic.tools.activity.ChordDictionaryActivity;
import com.elterio.enyamusic.tools.activity.ChordLookupActivity;
import com.elterio.enyamusic.tools.activity.ChordPracticeDetailActivity;
import com.elterio.enyamusic.tools.activity.ChordPracticeListActivity;
import com.elterio.enyamusic.tools.activity.ChordScorePracticeListActivity;
import com.elterio.enyamusic.tools.activity.CommonChordActivity;
import com.elterio.enyamusic.tools.activity.DrumModeSelectActivity;
import com.elterio.enyamusic.tools.activity.DrumPersonalActivity;
import com.elterio.enyamusic.tools.activity.LooperGuideActivity;
import com.elterio.enyamusic.tools.activity.MetronomeActivity;
import com.elterio.enyamusic.tools.activity.NewDrumActivity;
import com.elterio.enyamusic.tools.activity.NewDrumSetSelectActivity;
import com.elterio.enyamusic.tools.activity.NewDrumStyleSelectActivity;
import com.elterio.enyamusic.tools.activity.NewLoopActivity;
import com.elterio.enyamusic.tools.activity.TunerActivity;

import app.drum.favor.DrumCreatorFragment;
import app.drum.favor.DrumFavorFragment;
import app.drum.favor.DrumFlowerSettingFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; repeated loadInto calls rebuild the parameter maps and replace entries under
 * the same keys.
 */
public class ARouter$$Group$$tool implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every path starts with "/tool" and passes "tool" as its group argument. That match is what
    // ties these entries to the group name the root loader registers.
    atlas.put("/tool/chord_dict", RouteMeta.build(RouteType.ACTIVITY, ChordDictionaryActivity.class, "/tool/chord_dict", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/chord_lookup", RouteMeta.build(RouteType.ACTIVITY, ChordLookupActivity.class, "/tool/chord_lookup", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/chord_practice_detail", RouteMeta.build(RouteType.ACTIVITY, ChordPracticeDetailActivity.class, "/tool/chord_practice_detail", "tool", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tool/chord_practice_list", RouteMeta.build(RouteType.ACTIVITY, ChordPracticeListActivity.class, "/tool/chord_practice_list", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/chord_score_practice_list", RouteMeta.build(RouteType.ACTIVITY, ChordScorePracticeListActivity.class, "/tool/chord_score_practice_list", "tool", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tool/common_chord", RouteMeta.build(RouteType.ACTIVITY, CommonChordActivity.class, "/tool/common_chord", "tool", null, -1, Integer.MIN_VALUE));
    // "/tool/drum" and the three "/tool/drum/..." fragment paths are separate keys; lookup is by
    // exact path, so this Activity is never reached through a longer path.
    atlas.put("/tool/drum", RouteMeta.build(RouteType.ACTIVITY, NewDrumActivity.class, "/tool/drum", "tool", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    // These three drum routes are FRAGMENT type, so the router builds the fragment for the caller
    // instead of starting an Activity. None of them declares parameters.
    atlas.put("/tool/drum/creator", RouteMeta.build(RouteType.FRAGMENT, DrumCreatorFragment.class, "/tool/drum/creator", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/drum/favor_list", RouteMeta.build(RouteType.FRAGMENT, DrumFavorFragment.class, "/tool/drum/favor_list", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/drum/flower_setting", RouteMeta.build(RouteType.FRAGMENT, DrumFlowerSettingFragment.class, "/tool/drum/flower_setting", "tool", null, -1, Integer.MIN_VALUE));
    // The drum selection Activities declare "intentData" with code 9, matching every other
    // "intentData" route.
    atlas.put("/tool/drum_select", RouteMeta.build(RouteType.ACTIVITY, DrumModeSelectActivity.class, "/tool/drum_select", "tool", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tool/loop", RouteMeta.build(RouteType.ACTIVITY, NewLoopActivity.class, "/tool/loop", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/loop_guide", RouteMeta.build(RouteType.ACTIVITY, LooperGuideActivity.class, "/tool/loop_guide", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/metronome", RouteMeta.build(RouteType.ACTIVITY, MetronomeActivity.class, "/tool/metronome", "tool", null, -1, Integer.MIN_VALUE));
    // The path ends in "_activity", but the route type argument, not the path, decides how the
    // router opens the destination.
    atlas.put("/tool/new_drum_personal_select_activity", RouteMeta.build(RouteType.ACTIVITY, DrumPersonalActivity.class, "/tool/new_drum_personal_select_activity", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/new_drum_set_select_activity", RouteMeta.build(RouteType.ACTIVITY, NewDrumSetSelectActivity.class, "/tool/new_drum_set_select_activity", "tool", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tool/new_drum_style_select_activity", RouteMeta.build(RouteType.ACTIVITY, NewDrumStyleSelectActivity.class, "/tool/new_drum_style_select_activity", "tool", new HashMap<String, Integer>() {{put("intentData", 9); }}, -1, Integer.MIN_VALUE));
    // Last entry; like the others it uses -1 for priority and Integer.MIN_VALUE for extra.
    atlas.put("/tool/tuner", RouteMeta.build(RouteType.ACTIVITY, TunerActivity.class, "/tool/tuner", "tool", null, -1, Integer.MIN_VALUE));
  }
}
