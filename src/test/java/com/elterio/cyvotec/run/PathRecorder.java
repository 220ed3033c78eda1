package com.elterio.cyvotec.run;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test hook: ARouter asks it for every path the app builds; it keeps them and changes none. Interceptors build
 * their redirects on ARouter's own thread, so wait for a path to be there rather than read the last one.
 */
public class PathRecorder implements PathReplaceService {
    public static final List<String> PATHS = new CopyOnWriteArrayList<>();

    @Override
    public String forString(String path) {
        PATHS.add(path);
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {
    }
}
