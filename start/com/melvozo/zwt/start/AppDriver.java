package com.melvozo.zwt.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvozo.zwt.server.StubServer;
import com.melvozo.zwt.ui.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a person would: starts the backend stand-in, points the app at it, launches
 * the manifest's launcher activity, lets time pass, opens every activity the app starts, delivers results, and
 * types, taps and goes back on the screen on top. The start command and the tests drive the app through it.
 */
public class AppDriver {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private final List<Integer> requestCodes = new ArrayList<Integer>();
    private int toastsSeen;
    private Activity last;
    private int shots;
    private final boolean print;
    /** Intents the app sent outside itself (settings, dialer, browser ...). */
    public final List<Intent> outside = new ArrayList<Intent>();

    public AppDriver(boolean print) throws Exception {
        this.print = print;
        server = new StubServer(0).start();
        System.setProperty("zwt.base.url", server.baseUrl());
        // Robolectric keeps the app's static state from one test to the next: start each run logged out and before
        // the first-run pages, as after a fresh install
        com.melvozo.zwt.com.UserManager.SINGLETON.getInstance().clearCache();
        com.welritro.db.SharedUtils.getInstance(RuntimeEnvironment.getApplication(), "com").put("sp_is_frist", null);
    }

    /** Launches the launcher activity; with grant, storage permission is already given. */
    public AppDriver launch(boolean grant) {
        if (grant) grantStorage();
        stack.add(Robolectric.buildActivity(WelcomeActivity.class).setup());
        requestCodes.add(-1);
        return settle(0);
    }

    /** A later run: the first-run pages were seen and storage is allowed; the login screen (or home) opens. */
    public AppDriver launchAgain() {
        com.welritro.db.SharedUtils.getInstance(RuntimeEnvironment.getApplication(), "com").put("sp_is_frist", false);
        return launch(true).until("the screen after the welcome", () -> !(top() instanceof WelcomeActivity));
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the permission request on screen, as the system dialog would. */
    public AppDriver permission(boolean allow) {
        if (allow) grantStorage();
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int r = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        top().onRequestPermissionsResult(1, perms, new int[]{r, r});
        return settle(0);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The longest a wait for something the app does may take, on a slow, shared machine. */
    private static final long PATIENCE_MS = 60000;

    /**
     * Lets ms of the app's time pass (for its own delays, as a person waits), waiting until the backend has answered
     * and the app's threads are done, and follows started and finished activities. A wait for something the app does
     * (a page, an answer, a screen) is until's.
     */
    public AppDriver settle(long ms) {
        long end = System.currentTimeMillis() + PATIENCE_MS;
        int quiet = 0;
        while (quiet < 3) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app was still working after " + PATIENCE_MS / 1000 + " s");
            if (busy()) {
                // the backend answers in no app time: wait for it without moving the app's clock
                try { Thread.sleep(5); } catch (InterruptedException ignored) { }
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                long step = Math.min(100, ms);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                ms -= step;
            }
            follow();
            // done once the main thread has run what it had and nothing is in flight, a few times over: what it ran
            // may have started more
            quiet = ms <= 0 && !busy() ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return this;
    }

    /**
     * Lets the app run, its threads and the backend work and its time pass a frame at a time, until done holds: a page
     * made, an answer come, a screen opened. Fails when that has not happened within PATIENCE_MS of wall time.
     */
    public AppDriver until(String what, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + PATIENCE_MS;
        settle(0);
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited " + PATIENCE_MS / 1000 + " s for " + what);
            settle(16);
        }
        return this;
    }

    private static boolean busy() {
        return running() || working() || threads();
    }

    /** Whether a thread that the app started itself (RoomHelper's token fetch, saving a photo) is still running. */
    private static boolean threads() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Thread-") && t.isAlive()) return true;
        }
        return false;
    }

    /** Whether the app's background executor (cache look-ups before requests, caching after) has work. */
    private static boolean working() {
        try {
            Object utils = com.melvozo.student.common.utils.ExecutorUtils.getInstance();
            java.lang.reflect.Field pool = utils.getClass().getDeclaredField("threadPoolExecutor");
            java.lang.reflect.Field queue = utils.getClass().getDeclaredField("taskQueue");
            pool.setAccessible(true);
            queue.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) pool.get(utils);
            // one thread always runs: it hands the queued tasks to the pool
            return executor.getActiveCount() > 1 || !executor.getQueue().isEmpty() || !((java.util.Collection<?>) queue.get(utils)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether a client has calls: OkHttp3Helper's, the one of student.common's HttpConfigure (Retrofit), and the one
     * HttpManager took from the first HttpConfigure (HttpManager outlives the app of one test).
     */
    private static boolean running() {
        com.melvozo.student.common.http.HttpConfigure conf = com.melvozo.student.common.http.HttpUtils.getHttpConfigure();
        return running(com.welritro.http.OkHttp3Helper.getOkHttpClient(RuntimeEnvironment.getApplication()))
                || conf != null && (running(conf.getCallFactory()) || running(com.melvozo.zwt.develop.helper.HttpManager.getInstance().getHttpClient()));
    }

    private static boolean running(okhttp3.OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            if (!stack.isEmpty()) last = stack.get(stack.size() - 1).get();
            ShadowActivity.IntentForResult started = last == null ? null : shadowOf(last).getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                open(started.intent, started.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    int code = requestCodes.remove(i);
                    if (!a.isDestroyed()) c.pause().stop().destroy();
                    if (code >= 0 && i > 0 && i - 1 < stack.size()) {
                        shadowOf(stack.get(i - 1).get()).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    if (i == stack.size() && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                    changed = true;
                }
            }
        }
    }

    private void open(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            outside.add(intent);
            if (print) System.out.println("  (outside the app: " + intent + ")");
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ what a person does

    /** The view with this id name, or showing this text; a shown one first (hidden tabs keep views of the same ids). */
    public View find(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        View v = shown(root, id, name);
        if (v == null && id != 0) v = root.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + name + " on " + top().getClass().getSimpleName());
        return v;
    }

    private static View shown(View v, int id, String text) {
        if (!v.isShown()) return null;
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public AppDriver type(String name, String text) {
        ((EditText) find(name)).setText(text);
        return settle(0);
    }

    /** Taps a view; a tap on a label goes to the list row, tab or button that holds it. */
    public AppDriver click(String name) {
        View v = find(name);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof android.widget.AdapterView && !v.isClickable()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        return settle(0);
    }

    /** Logs in on the login screen. */
    public AppDriver logIn(String phone, String password) {
        return type("et_phone", phone).type("et_password", password).click("submit");
    }

    /** Swipes a pager on to its next page. */
    public AppDriver swipe(String name) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) find(name);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        return settle(0);
    }

    /** Presses the Back key, on a dialog when one shows. */
    public AppDriver back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.Window.Callback target = dialog != null && dialog.isShowing() ? dialog : top();
        target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        return settle(0);
    }

    /** What the backend answers a GET of a URL that the app loads outside its requests (a web page, a picture), sent through the app's client. */
    public static byte[] fetch(String url, java.util.Map<String, String> headers) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).headers(okhttp3.Headers.of(headers)).build();
        return com.welritro.http.OkHttp3Helper.getOkHttpClient(RuntimeEnvironment.getApplication()).newCall(request).execute().body().bytes();
    }

    /** Text of the newest toast, or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && t.getView() != null) text = text(t.getView()).trim();
        return text;
    }

    /** The visible text of a view tree, one line a view. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** What the screen shows now: activity, text, dialog, new toasts; saved as a PNG under target/screens. */
    public String screen() {
        Activity a = top();
        StringBuilder sb = new StringBuilder("== " + (a == null ? "(no activity: the app closed)" : a.getClass().getSimpleName()) + "\n");
        if (a != null) {
            sb.append(text(a.getWindow().getDecorView()));
            save(a.getWindow().getDecorView(), a.getClass().getSimpleName());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("-- dialog\n").append(text(dialog.getWindow().getDecorView()));
            save(dialog.getWindow().getDecorView(), "dialog");
        }
        if (ShadowToast.shownToastCount() > toastsSeen) sb.append("-- toast: ").append(toast()).append('\n');
        toastsSeen = ShadowToast.shownToastCount();
        if (print) System.out.print(sb);
        return sb.toString();
    }

    private void save(View root, String name) {
        try {
            int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            System.out.println("  (could not save the screen: " + e + ")");
        }
    }

    /** Closes what is still open, as the system does when the app's process ends, and stops the backend. */
    public void close() {
        settle(0);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        server.stop();
        System.clearProperty("zwt.base.url");
    }
}
