/*
 * Holds one reusable bitmap slot per PDF page, with every slot sized and configured from a
 * RenderOptions. Slots are created lazily on first get and erased on each get. Remove or clear
 * recycles a slot and sets it to null, so a later get allocates it again. Positions passed to get
 * wrap around modulo the slot count.
 */
package app.pdf.cache;

import android.graphics.Bitmap;

public class BitmapArrayCache implements BitmapCache {

    private int         size;
    private Bitmap[]    bitmaps;
    private int         width;
    private int         height;
    private Bitmap.Config config;

    /**
     * Width, height and config are fixed here, so every slot gets the same dimensions; the array
     * starts with every entry null.
     */
    public BitmapArrayCache(RenderOptions renderOptions) {
        size = renderOptions.getPageCount();
        width = renderOptions.getWidth();
        height = renderOptions.getHeight();
        config = renderOptions.getConfig();
        bitmaps = new Bitmap[size];
    }

    public void allocate(int position) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        bitmaps[position] = bitmap;
    }

    /**
     * Erasing with 0 fills every pixel with transparent black, so a reused slot comes back blank
     * instead of still holding the previous page's pixels.
     */
    public Bitmap getBitmap(final int position) {
        final int index = wrapIndex(position);
        if (bitmaps[index] == null) {
            allocate(index);
        }
        bitmaps[index].eraseColor(0);
        return bitmaps[index];
    }

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    @Override
    public void clear() {
        recycleAll();
    }

    /**
     * With five pages, position 7 maps to slot 2 and position 4 to slot 4.
     */
    public int wrapIndex(final int position) {
        return position % size;
    }

    public void recycleAll() {
        for (int i = 0; i < size; i++) {
            if (bitmaps[i] != null) {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }
    }

    @Override
    public Bitmap get(int pageIndex) {
        return getBitmap(pageIndex);
    }

    /**
     * Uses pageIndex as given, without wrapIndex, so it has to name an existing slot that
     * currently holds a bitmap.
     */
    @Override
    public void remove(int pageIndex) {
        bitmaps[pageIndex].recycle();
        bitmaps[pageIndex] = null;
    }
}
