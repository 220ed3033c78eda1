/*
 * A mutable settings object that BitmapArrayCache reads: the page count and the bitmap width and
 * height, which are zero until set, plus a pixel config that defaults to ARGB_8888. PdfLoader sets
 * the count and size but leaves the config at its default.
 */
package app.pdf.cache;

import android.graphics.Bitmap;

public class RenderOptions {

    private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    private int         pageCount;
    private int         width;
    private int         height;
    private Bitmap.Config config = DEFAULT_CONFIG;

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getHeight() {
        return height;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getWidth() {
        return width;
    }

    public void setConfig(final Bitmap.Config config) {
        this.config = config;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setPageCount(final int pageCount) {
        this.pageCount = pageCount;
    }

    public void setWidth(final int width) {
        this.width = width;
    }
}
