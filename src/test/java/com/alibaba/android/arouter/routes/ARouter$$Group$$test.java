/*
 * Registers the route "/test/path_recorder" in the "test" group's table, so resolving that path
 * yields a provider meta whose implementation class is PathRecorder.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elterio.cyvotec.run.PathRecorder;

import java.util.Map;

public class ARouter$$Group$$test implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/test/path_recorder", RouteMeta.build(RouteType.PROVIDER, PathRecorder.class, "/test/path_recorder", "test", null, -1, Integer.MIN_VALUE));
  }
}
