/*
 * Opens a PDF by path with the platform PdfRenderer and keeps one shared instance that holds the
 * context, path, renderer and a BitmapArrayCache sized from the first page. Callers get the
 * instance and call init, which stores the context and path and opens the document. They then call
 * renderAllPages to draw each page into its cache slot. Close recycles those bitmaps and closes
 * the renderer. The fields are public and shared, so each init replaces the renderer and cache
 * seen by every caller.
 */
package app.pdf.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.util2.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

//加载 pdf 文件
public class PdfLoader {

    public static final float HIGH_SCALE = 2.0f;
    public static final float LOW_SCALE = 1.0f ;
    public Context    context;
    public String      path;
    public PdfRenderer renderer;
    public BitmapArrayCache cache;
    private   static PdfLoader               instance;

    private PdfLoader() {
    }

    /**
     * Sizes every page bitmap from page 0 alone. A page wider or taller than 2000 points renders
     * at 1x, and a smaller one at 2x. For example, a 595x842 page gives 1190x1684 pixels, while a
     * 2100x1500 page stays at 2100x1500. The page is closed before returning because PdfRenderer
     * allows only one open page at a time.
     */
    private RenderOptions createOptions(final PdfRenderer inputRenderer) {
        final PdfRenderer.Page page = openPage(inputRenderer, 0);

        final RenderOptions options = new RenderOptions();
        options.setPageCount(inputRenderer.getPageCount());
        if (page.getWidth() > 2000 || page.getHeight() > 2000) {
            options.setWidth((int) (page.getWidth() * LOW_SCALE));
            options.setHeight((int) (page.getHeight() * LOW_SCALE));
        } else {
            options.setWidth((int) (page.getWidth() * HIGH_SCALE));
            options.setHeight((int) (page.getHeight() * HIGH_SCALE));
        }
        page.close();
        return options;
    }

    private ParcelFileDescriptor openFileDescriptor(String filePath) throws IOException {
        File f = new File(filePath);
        if (f.exists()) {
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        URI uri = URI.create(String.format("file://%s", filePath));
        return context.getContentResolver().openFileDescriptor(Uri.parse(uri.toString()), "r");
    }

    /**
     * Created lazily on the first call; every later call returns the same object.
     */
    public static PdfLoader getInstance() {
        if (instance == null) {
            instance = new PdfLoader();
        }
        return instance;
    }

    /**
     * Errors from recycling or closing are logged and swallowed. The renderer and cache fields
     * keep their references afterward.
     */
    public void close() {
        try {
            clearCache();
            if (renderer != null) {
                renderer.close();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public BitmapArrayCache getCache() {
        return cache;
    }

    /**
     * Renders each page into its cached bitmap and closes it before opening the next. The returned
     * bitmaps belong to the cache, so clearing the cache recycles them. With no document open the
     * list is empty.
     */
    public List<Bitmap> renderAllPages() {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (cache == null) return bitmaps;
        // The loop bound is the slot count, which createOptions set to the document's page count,
        // so wrapIndex leaves each i unchanged.
        for (int i = 0; i < cache.getBitmaps().length; i++) {
            PdfRenderer.Page page = instance.openPage(instance.getRenderer(), i);
            Bitmap bitmap = instance.getCache().get(i);
            // The bitmap was just erased by get, so only this page's content ends up in it.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    /**
     * A thin pass-through to PdfRenderer.openPage, which refuses to open a page while another is
     * still open.
     */
    public PdfRenderer.Page openPage(final PdfRenderer renderer, final int index) {
        return renderer.openPage(index);
    }

    public PdfRenderer getRenderer() {
        return renderer;
    }

    /**
     * On IOException the previous document is closed and renderer and cache are left null.
     */
    public void open() {
        try {
            // PdfRenderer takes over the descriptor and closes it when the renderer is closed.
            this.renderer = new PdfRenderer(openFileDescriptor(path));
            RenderOptions renderOptions = createOptions(this.renderer);
            this.cache = new BitmapArrayCache(renderOptions);
        } catch (IOException e) {
            e.printStackTrace();
            close();
            this.renderer = null;
            this.cache = null;
        }
    }

    /**
     * Must run before renderAllPages, because openFileDescriptor needs the context for paths that
     * are not existing files.
     */
    public void init(Context context, String path) {
        this.context = context;
        this.path = path;
        open();
    }

    /**
     * Safe to call with no document open. Afterward every slot is empty, and the next get
     * allocates a new bitmap.
     */
    public void clearCache() {
        if (this.cache != null) {
            cache.clear();
        }
    }
}
