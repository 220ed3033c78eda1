package com.elterio.cyvotec.run;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

import java.util.ArrayList;
import java.util.List;

/** Test hook: ARouter asks it for every path the app builds; it keeps them and changes none. */
public class PathRecorder implements PathReplaceService {
    public static final List<String> PATHS = new ArrayList<>();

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
