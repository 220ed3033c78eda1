/*
 * A bitmap store keyed by page index, with calls to fetch one page, drop one page or drop them
 * all.
 */
package app.pdf.cache;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(int pageIndex);

    void remove(int pageIndex);

    void clear();
}
