package com.elterio.cyvotec.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import stubs.shadows.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app under Robolectric outside the test suite (see Start): opens the launcher activity of the manifest,
 * prints the visible texts, writes a screenshot, then follows commands from standard input (see COMMANDS).
 * It does the host's part as Android would: binds the manifest's services, answers permission requests with
 * Allow, hands links to the activity whose VIEW filter takes them, and lets slides and animations end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    private static final String COMMANDS = "  [commands: click TEXT|ID | tap X Y | drag X1 Y1 X2 Y2 | type HINT|ID [TEXT] | done"
            + " | open LINK | back | texts | shot | quit]";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<Activity> resumed = new HashSet<>(), stopped = new HashSet<>();
    private final Map<Activity, ShadowActivity.PermissionsRequest> answered = new HashMap<>();
    private Toast toast;
    private int shots = 0;

    /** A window on screen: its root view, where it sits in the screenshot, its window's parameters. */
    private static final class Win {
        final View root;
        final int x, y, flags;
        final float dim;

        Win(View root, int x, int y, WindowManager.LayoutParams at) {
            this.root = root;
            this.x = x;
            this.y = y;
            this.flags = at.flags;
            this.dim = at.dimAmount;
        }
    }

    @Test
    public void run() throws Exception {
        storage();
        bindServices();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) break;
            String[] words = line.split("\\s+", 3);
            String[] numbers = line.split("\\s+");
            if (words[0].equals("click") && words.length > 1) {
                String what = line.substring(6).trim();
                View v = find(what) != null ? find(what) : byId(what);
                if (v == null) {
                    System.out.println("  [no view shows \"" + what + "\"]");
                    continue;
                }
                if (!clickable(v).isEnabled()) {
                    System.out.println("  [\"" + what + "\" is disabled]");
                    continue;
                }
                clickable(v).performClick();
            } else if ((words[0].equals("tap") && numbers.length == 3) || (words[0].equals("drag") && numbers.length == 5)) {
                float[] at = new float[4];
                for (int i = 1; i < numbers.length; i++) at[i - 1] = Float.parseFloat(numbers[i]);
                if (numbers.length == 3) touch(at[0], at[1], at[0], at[1]);
                else touch(at[0], at[1], at[2], at[3]);
            } else if (words[0].equals("type") && words.length >= 2) {
                EditText field = field(words[1]);
                if (field == null) {
                    System.out.println("  [no field shows the hint or id \"" + words[1] + "\"]");
                    continue;
                }
                field.requestFocus();
                field.setText(words.length == 3 ? words[2] : "");
            } else if (line.equals("done")) {
                View focused = windows().get(0).root.findFocus();
                if (!(focused instanceof EditText)) {
                    System.out.println("  [no field has the focus]");
                    continue;
                }
                // the keyboard's action key sends the field's action; unset, Done (Next where a field follows), as TextView sets it
                int action = ((EditText) focused).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (action == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    action = focused.focusSearch(View.FOCUS_DOWN) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
                }
                ((EditText) focused).onEditorAction(action);
            } else if (words[0].equals("open") && words.length == 2) {
                Fragment fragment = fragmentRoute(Uri.parse(words[1]));
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])).addCategory(Intent.CATEGORY_BROWSABLE);
                if (fragment != null) {
                    open(new Intent(app, FragmentHost.class).putExtra(FragmentHost.FRAGMENT, fragment.getClass().getName())
                            .putExtra(FragmentHost.ARGS, fragment.getArguments()));
                } else if (link.resolveActivity(app.getPackageManager()) != null) {
                    open(link.setComponent(link.resolveActivity(app.getPackageManager())));
                } else {
                    System.out.println("  [no activity of the app takes " + words[1] + "]");
                    continue;
                }
            } else if (line.equals("back")) {
                if (dialog() != null) dialog().onBackPressed();
                else {
                    Activity page = top();
                    press(KeyEvent.KEYCODE_BACK);
                    // Android ends the back of a page above another in its finish() (the app's own runs); Robolectric takes
                    // every page for a task's root and finishes it another way
                    if (page.isFinishing() && stack.size() > 1) page.finish();
                }
            } else if (!line.equals("texts") && !line.equals("shot")) {
                System.out.println(COMMANDS);
                continue;
            }
            settle();
            if (line.equals("shot")) screenshot(); else show();
        }
    }

    /** The disk of a device: the data and external storage report the free space of this machine's disk; its media
     *  store (MediaStoreProvider) keeps the pictures saved to the gallery, for the gallery to list. */
    private void storage() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File disk = app.getFilesDir();
        int block = 4096;
        for (File dir : new File[] {Environment.getDataDirectory(), Environment.getExternalStorageDirectory()}) {
            ShadowStatFs.registerStats(dir, (int) (disk.getTotalSpace() / block), (int) (disk.getFreeSpace() / block),
                    (int) (disk.getUsableSpace() / block));
        }
    }

    /** The fragment a link's route makes (its extras from the link's query), or null when the route is no fragment. */
    private static Fragment fragmentRoute(Uri link) {
        if (link.getPath() == null || link.getPath().indexOf('/', 1) < 0) return null;
        Postcard card = ARouter.getInstance().build(link);
        try {
            LogisticsCenter.completion(card);
        } catch (RuntimeException noRoute) {
            return null;
        }
        return card.getType() == RouteType.FRAGMENT ? (Fragment) card.navigation() : null;
    }

    /** Opens a page over the top one: the page below is paused first, and stopped once the new one shows (settle). */
    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish(); // the new task holds only this page
        }
        if (!stack.isEmpty() && resumed.remove(top())) stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        resumed.add(top());
        settle();
    }

    /** Binds each service of the manifest to its own binder, as Android does when the app binds it. */
    private void bindServices() throws Exception {
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<? extends Service> cls = Class.forName(info.name).asSubclass(Service.class);
            Intent intent = new Intent(app, cls);
            ServiceController<? extends Service> service = Robolectric.buildService(cls, intent).create();
            IBinder binder = service.get().onBind(intent);
            if (binder != null) shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), binder);
            else service.destroy(); // started only, never bound
        }
    }

    /**
     * Runs the app until it rests, answers its permission requests and follows any activity that was started. Then,
     * as Android does, finished pages are destroyed (the page below a finished top one gets its result), pages under
     * the top one are stopped, and the top one is restarted and resumed if it was not showing.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            rest();
            boolean asked = allow();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && !asked) break;
            if (next == null || next.getComponent() == null) continue;
            System.out.println("== started " + next.getComponent().getClassName());
            open(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> done = stack.get(i);
            if (!done.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            try { // the page below gets the result of a page it started for one
                if (wasTop && !stack.isEmpty()) shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
            }
            if (resumed.remove(done.get())) done.pause();
            if (!stopped.remove(done.get())) done.stop();
            done.destroy();
        }
        for (int i = 0; i < stack.size() - 1; i++) {
            if (resumed.remove(stack.get(i).get())) stack.get(i).pause();
            if (stopped.add(stack.get(i).get())) stack.get(i).stop();
        }
        if (stack.isEmpty() || resumed.contains(top())) return;
        if (stopped.remove(top())) stack.get(stack.size() - 1).restart();
        stack.get(stack.size() - 1).resume();
        resumed.add(top());
        settle();
    }

    /**
     * Runs the main looper a second on, waits for the app's own threads (ARouter's interceptors, HTTP calls,
     * coroutines, image loads, downloads) to finish and the main looper to take what they posted, then draws a
     * frame: Robolectric draws none, and a drawer's slide, like other scrolls, ends only in a draw pass. While they
     * work, the main looper's clock goes on with the wall clock (the downloader posts its reports 10 ms on).
     */
    private void rest() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(1));
        long end = System.currentTimeMillis() + 20_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; quiet = busy() ? 0 : quiet + 1) {
            main.idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        if (!stack.isEmpty()) frame();
        main.idle();
    }

    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getState() == Thread.State.RUNNABLE && t.getName().matches("(ARouter|OkHttp|DefaultDispatcher|Rx|glide|FileDownloader).*")) return true;
        }
        return false;
    }

    /** Answers each new permission request as a user choosing Allow in the system dialog. */
    private boolean allow() {
        boolean asked = false;
        for (ActivityController<? extends Activity> c : stack) {
            ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
            if (request == null || answered.get(c.get()) == request) continue;
            answered.put(c.get(), request);
            System.out.println("  [" + c.get().getClass().getSimpleName() + " asks for "
                    + String.join(", ", request.requestedPermissions) + ": Allow]");
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
            c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            asked = true;
        }
        return asked;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The top page's dialog shown last (a finished page's or a page below's windows are not on screen). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; !stack.isEmpty() && i >= 0; i--) {
            if (shown.get(i).isShowing() && ofTop(shown.get(i).getContext())) return shown.get(i);
        }
        return null;
    }

    private boolean ofTop(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return !(context instanceof Activity) || context == top();
    }

    /** The windows on screen, the topmost first: the top page's popup, its dialog (where its gravity puts it), the page. */
    private List<Win> windows() {
        List<Win> wins = new ArrayList<>();
        View page = top().getWindow().getDecorView();
        if (popup() != null) {
            View p = popup().getContentView().getRootView();
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) p.getLayoutParams();
            wins.add(new Win(p, at.x, at.y, at));
        }
        if (dialog() != null) {
            View d = dialog().getWindow().getDecorView();
            WindowManager.LayoutParams at = dialog().getWindow().getAttributes();
            Rect to = new Rect();
            Gravity.apply(at.gravity, d.getWidth(), d.getHeight(), new Rect(0, 0, page.getWidth(), page.getHeight()), at.x, at.y, to);
            wins.add(new Win(d, to.left, to.top, at));
        }
        wins.add(new Win(page, 0, 0, new WindowManager.LayoutParams()));
        return wins;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        for (Win w : windows()) roots.add(0, w.root);
        return roots;
    }

    /**
     * Where to look for a view, the topmost last: the page, views laid over it (the decor's later children), the dialog,
     * a popup; nothing under a window or an overlay that takes every touch (a finger can't reach what it covers).
     */
    private List<View> searchRoots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        for (Win w : windows()) {
            if (w.root == top().getWindow().getDecorView()) {
                ViewGroup decor = (ViewGroup) w.root;
                for (int i = decor.getChildCount() - 1; i >= 1; i--) {
                    View over = decor.getChildAt(i);
                    roots.add(0, over);
                    if (over.isClickable() && over.getWidth() >= decor.getWidth() && over.getHeight() >= decor.getHeight()) return roots;
                }
            }
            roots.add(0, w.root);
            if ((w.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0 && w.root != top().getWindow().getDecorView()) return roots;
        }
        return roots;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() && ofTop(p.getContentView().getContext()) ? p : null;
    }

    /**
     * A finger put down at (x1, y1) of the screenshot, moved to (x2, y2) and lifted: the topmost window there gets the
     * touch (one that is touch-modal, as a dialog or focusable popup, gets it wherever it falls; one that watches
     * touches outside it is told of one). A drag moves in steps and rests before the finger is lifted, so nothing flings.
     */
    private void touch(float x1, float y1, float x2, float y2) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long down = SystemClock.uptimeMillis();
        Win to = null;
        for (Win w : windows()) {
            boolean inside = x1 >= w.x && y1 >= w.y && x1 < w.x + w.root.getWidth() && y1 < w.y + w.root.getHeight();
            if (inside || (w.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                to = w;
                break;
            }
            if ((w.flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) send(w, down, MotionEvent.ACTION_OUTSIDE, x1, y1);
        }
        int moves = x1 == x2 && y1 == y2 ? 0 : 20;
        send(to, down, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= moves; i++) {
            main.idleFor(Duration.ofMillis(16));
            send(to, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves);
        }
        if (moves > 0) {
            main.idleFor(Duration.ofMillis(150));
            send(to, down, MotionEvent.ACTION_MOVE, x2, y2);
        }
        main.idleFor(Duration.ofMillis(50));
        send(to, down, MotionEvent.ACTION_UP, x2, y2);
    }

    private static void send(Win w, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x - w.x, y - w.y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        w.root.dispatchTouchEvent(event);
        event.recycle();
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== (the app has no open page)");
            return;
        }
        System.out.println("== " + top().getClass().getName() + (dialog() != null ? " + " + dialog().getClass().getName() : ""));
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  [toast: " + ShadowToast.getTextOfLatestToast() + "]");
        }
        for (View root : roots()) {
            for (View v : views(root)) {
                if (!(v instanceof TextView) || !v.getGlobalVisibleRect(new Rect())) continue;
                TextView t = (TextView) v;
                if (t.getText().length() > 0) System.out.println("  " + t.getText().toString().replace('\n', ' '));
                else if (t instanceof EditText && t.getHint() != null) System.out.println("  [field: " + t.getHint() + "]");
            }
        }
        screenshot();
    }

    private List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) out.add((TextView) v);
        }
        return out;
    }

    /** The views shown (visible, as are their parents), parents first. */
    private List<View> views(View v) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The view shown on screen whose id has this entry name (e.g. bt_back), the dialog first. */
    private View byId(String name) {
        List<View> roots = searchRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (View v : views(roots.get(i))) {
                if (v.getId() > 0xFFFFFF && v.getGlobalVisibleRect(new Rect()) && name.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            }
        }
        return null;
    }

    /** The text field shown on screen with this hint (or one containing it), else the one whose id has this entry name. */
    private EditText field(String name) {
        List<View> roots = searchRoots();
        for (boolean exact : new boolean[] {true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                for (View v : views(roots.get(i))) {
                    CharSequence hint = v instanceof EditText && v.getGlobalVisibleRect(new Rect()) ? ((EditText) v).getHint() : null;
                    if (hint != null && (exact ? hint.toString().equals(name) : hint.toString().contains(name))) return (EditText) v;
                }
            }
        }
        return byId(name) instanceof EditText ? (EditText) byId(name) : null;
    }

    /** The view showing exactly this text, else the first one containing it (the dialog first). */
    private View find(String text) {
        List<View> roots = searchRoots();
        for (boolean exact : new boolean[] {true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                for (TextView t : texts(roots.get(i))) {
                    String shown = t.getText().toString();
                    if (exact ? shown.equals(text) : shown.contains(text)) return t;
                }
            }
        }
        return null;
    }

    private View clickable(View v) {
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        // as a tap at the word's centre: the topmost clickable view there (a word may lie over a control that is not its parent)
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View hit = under(c, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        return hit != null ? hit : c.isClickable() ? c : v;
    }

    /** The topmost clickable view shown at this point of the window within v, else null. */
    private View under(View v, int x, int y) {
        Rect r = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = under(((ViewGroup) v).getChildAt(i), x, y);
            if (hit != null) return hit;
        }
        return v.isClickable() ? v : null;
    }

    /** A key pressed and let go, through the top window (its focused view first, as on a device). */
    private void press(int key) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            windows().get(0).root.dispatchKeyEvent(new KeyEvent(action, key));
        }
    }

    private void screenshot() throws Exception {
        Bitmap bmp = frame();
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File f = new File(dir, String.format("run-%02d-%s.png", ++shots, top().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " " + f.getPath() + "]");
    }

    /** Draws the top page and its windows, as a frame on screen (a window that dims what is behind it does). */
    private Bitmap frame() {
        List<Win> wins = windows();
        View base = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (int i = wins.size() - 1; i >= 0; i--) {
            Win w = wins.get(i);
            if (w.root != base && (w.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor((int) (w.dim * 255) << 24);
            }
            canvas.save();
            canvas.translate(w.x, w.y);
            w.root.draw(canvas);
            canvas.restore();
        }
        return bmp;
    }
}
