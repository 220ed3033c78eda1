/*
 * Maps the PathReplaceService interface name to a provider meta identical to the "test" group's
 * route, so looking up that service by type yields PathRecorder at path "/test/path_recorder".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.elterio.cyvotec.run.PathRecorder;

import java.util.Map;

public class ARouter$$Providers$$starttest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathRecorder.class, "/test/path_recorder", "test", null, -1, Integer.MIN_VALUE));
  }
}
