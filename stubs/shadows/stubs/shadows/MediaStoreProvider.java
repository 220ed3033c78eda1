// Stand-in for the device's media store (the system's MediaStore provider, authority "media"), which Robolectric
// has none of: a picture or video saved through it (insert, then openOutputStream) is a file in the external storage
// and a row here, and the gallery's queries (PictureSelector) list those rows: by media type and folder, newest
// first, a page at a time. The start command registers it, as a device has one.
package stubs.shadows;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "mime_type", "media_type", "_display_name", "_size",
            "bucket_id", "bucket_display_name", "date_added", "width", "height", "duration", "orientation"};

    private static final class Item {
        long id, added;
        File file;
        String mime;
    }

    private static final Pattern PAGE = Pattern.compile("^\\s*(\\d+)(?:\\s+offset\\s+(\\d+))?"); // "60 offset 120"
    private final List<Item> items = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String rel = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (rel == null) rel = mime != null && mime.startsWith("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        File dir = new File(Environment.getExternalStorageDirectory(), rel);
        dir.mkdirs();
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        Item it = new Item();
        it.file = new File(dir, name);
        for (int n = 1; it.file.exists(); n++) it.file = new File(dir, name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        try {
            it.file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        it.mime = mime;
        it.id = items.size() + 1;
        it.added = System.currentTimeMillis() / 1000;
        items.add(it);
        return ContentUris.withAppendedId(uri, it.id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Item it = item(uri);
        if (it == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(it.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        Item it = item(uri);
        return it == null ? null : it.mime;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
        if (args == null) args = Bundle.EMPTY;
        Matcher page = PAGE.matcher(Objects.toString(args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT), ""));
        boolean paged = page.find();
        return rows(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                paged ? Integer.parseInt(page.group(1)) : args.getInt(ContentResolver.QUERY_ARG_LIMIT, -1),
                paged && page.group(2) != null ? Integer.parseInt(page.group(2)) : args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Only a trailing "limit N" or "limit N offset M" is read from sortOrder; the ordering
        // itself is ignored and rows always come newest inserted first, unlike Android's
        // MediaStore, which sorts by the given sortOrder.
        Matcher page = PAGE.matcher(Objects.toString(sortOrder, "").replaceFirst("^.*limit", ""));
        boolean paged = page.find();
        return rows(uri, projection, selection, args, paged ? Integer.parseInt(page.group(1)) : -1,
                paged && page.group(2) != null ? Integer.parseInt(page.group(2)) : 0);
    }

    /**
     * Newest first. The gallery's selections name the media types as their arguments ("media_type=?"), then the
     * folder ("bucket_id=?") when one is chosen; files still empty (being written) are left out, as by its "_size>0".
     */
    private synchronized Cursor rows(Uri uri, String[] projection, String selection, String[] selArgs, int limit, int offset) {
        List<String> a = selArgs == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(selArgs));
        // Only the media_type, bucket_id and _data like tests are recognized here, by matching the
        // text with spaces removed; any other condition is ignored, whereas MediaStore runs the
        // whole selection as SQL.
        String sel = selection == null ? "" : selection.replace(" ", "");
        String like = sel.contains("_datalike?") && !a.isEmpty() ? a.remove(0).replace("%", "") : null;
        String bucket = sel.contains("bucket_id=?") && !a.isEmpty() ? a.remove(a.size() - 1) : null;
        List<String> types = sel.contains("media_type") ? a : null;
        Item only = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? item(uri) : null;
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        for (int i = items.size() - 1; i >= 0 && limit != 0; i--) {
            Item it = items.get(i);
            if (only != null && it != only || it.file.length() == 0 || types != null && !types.contains(mediaType(it))
                    || bucket != null && !bucket.equals(String.valueOf(bucketId(it)))
                    || like != null && !it.file.getAbsolutePath().startsWith(like)) continue;
            if (offset-- > 0) continue;
            Object[] row = new Object[c.getColumnCount()];
            for (int col = 0; col < row.length; col++) row[col] = value(it, c.getColumnName(col));
            c.addRow(row);
            limit--;
        }
        return c;
    }

    private Object value(Item it, String column) {
        switch (column) {
            case "_id": return it.id;
            case "_data": return it.file.getAbsolutePath();
            case "mime_type": return it.mime;
            case "media_type": return mediaType(it);
            case "_display_name": return it.file.getName();
            case "_size": return it.file.length();
            case "bucket_id": return bucketId(it);
            case "bucket_display_name": return it.file.getParentFile().getName();
            case "date_added": case "date_modified": return it.added;
            case "width": case "height":
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(it.file.getAbsolutePath(), o);
                return Math.max(0, column.equals("width") ? o.outWidth : o.outHeight);
            // Always 0 in this stub, while MediaStore fills these columns from the scanned file.
            case "duration": case "orientation": return 0;
            default: return null;
        }
    }

    private static String mediaType(Item it) {
        return it.mime != null && it.mime.startsWith("video") ? "3" : it.mime != null && it.mime.startsWith("audio") ? "2" : "1";
    }

    private static long bucketId(Item it) {
        return it.file.getParentFile().getAbsolutePath().toLowerCase().hashCode();
    }

    private synchronized Item item(Uri uri) {
        long id = ContentUris.parseId(uri);
        return id >= 1 && id <= items.size() ? items.get((int) id - 1) : null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows, unlike MediaStore, which updates the matching rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes neither the row nor its file and reports 0, unlike MediaStore, which deletes
        // both.
        return 0;
    }
}
