package com.tech.paysmeankur.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.activity.SplashActivity;
import com.tech.paysmeankur.appcontroller.RetrofitClientInstance;
import com.tech.paysmeankur.util.Constant;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;
import stubs.ContactsProvider;
import stubs.GalleryProvider;
import stubs.WalletServer;

/**
 * The app's host under Robolectric. It starts the wallet stand-in on a loopback port, points
 * Constant.BASE_URL at it, registers the stand-ins for the phone's contacts and gallery, and does
 * what Android does between screens: it answers permission requests, starts each activity the app
 * starts, delivers results back to the caller and drops finished activities, waiting for the
 * stand-in's replies on the way. The tests drive the app through it; run as a program (main) it
 * reads commands from standard input and prints each screen that opens with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public WalletServer server;
    /** The back stack, the top activity last. */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Request codes of the activities started for a result, by the started activity. */
    final List<Integer> requestCodes = new ArrayList<>();
    final Set<Object> answeredPermissions = new HashSet<>();
    /** The last intent the app sent outside itself (a contact or picture pick), with its code. */
    public ShadowActivity.IntentForResult externalRequest;
    /** Picasso's picture loads, which the host waits for as for the stand-in's replies. */
    private static ThreadPoolExecutor pictureLoads;

    public AppHost start() throws IOException {
        // Retrofit delivers its callbacks on the main looper when it sees the Android runtime's
        // name, as on a device; under the JVM it would call them on its network threads.
        System.setProperty("java.vm.name", "Dalvik");
        server = WalletServer.start(Integer.getInteger("wallet.port", 0));
        Constant.BASE_URL = "http://127.0.0.1:" + server.port() + "/apis/";
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        if (pictureLoads == null) {
            pictureLoads = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).executor(pictureLoads).build());
        }
        return this;
    }

    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        server.stop();
    }

    /** Starts the activity as the launcher would and waits until the app is quiet. */
    public <T extends Activity> T launch(Class<T> activityClass) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        stack.add(controller);
        requestCodes.add(-1);
        settle();
        return (T) current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper and the screen changes until no request or picture load is in flight
     * and no activity is waiting: the splash screen's delay counts as waiting.
     */
    public void settle() {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (screenChange()) {
                continue;
            }
            // A call that ends posts its reply before it stops counting as running, so a reply
            // that came after the idle above is seen here as a busy looper.
            boolean waiting = runningCalls() > 0 || pictureLoads.getActiveCount() > 0 || !pictureLoads.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle() || backgroundLooperBusy()
                    || (current() instanceof SplashActivity && !current().isFinishing());
            if (!waiting) {
                // On a phone time passes: a message that a background looper holds for less than
                // a second (Picasso hands a loaded picture on after 200 ms) runs, so the clock
                // moves on to it. The main looper's (a cursor's blink) and Picasso's own every
                // second would never end.
                long next = Long.MAX_VALUE;
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    long when = shadowOf(looper).getNextScheduledTaskTime().toMillis();
                    next = when > 0 && looper != Looper.getMainLooper() ? Math.min(next, when) : next;
                }
                long wait = next - SystemClock.uptimeMillis();
                if (wait >= 1000) {
                    return;
                }
                ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(wait, 0)));
            }
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("The app did not settle on " + current());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * True while a looper other than the main one handles a message, which has already left its
     * queue: Picasso's dispatcher taking a loaded picture and scheduling its hand-on.
     */
    private static boolean backgroundLooperBusy() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            Thread.State state = looper.getThread().getState();
            if (looper != Looper.getMainLooper() && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    private int runningCalls() {
        return ((OkHttpClient) RetrofitClientInstance.getRetrofitInstance().callFactory()).dispatcher().runningCallsCount();
    }

    /** Handles one thing Android would do between screens; false when there is nothing to do. */
    private boolean screenChange() {
        Activity top = current();
        if (top == null) {
            return false;
        }
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.PermissionsRequest permissions = shadow.getLastRequestedPermission();
        if (permissions != null && answeredPermissions.add(permissions)) {
            shadowOf(top.getApplication()).grantPermissions(permissions.requestedPermissions);
            int[] granted = new int[permissions.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            top.onRequestPermissionsResult(permissions.requestCode, permissions.requestedPermissions, granted);
            return true;
        }
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started == null) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().isFinishing()) {
                    finished(i);
                    return true;
                }
            }
            return false;
        }
        if (started.intent.getComponent() == null) {
            // A permission request starts one too; it is answered above.
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                externalRequest = started;
            }
            return true;
        }
        if ((started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : stack) {
                controller.get().finish();
            }
        }
        stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(activityClass(started.intent), started.intent).setup());
        requestCodes.add(started.requestCode);
        stack.get(stack.size() - 2).stop();
        return true;
    }

    /** Drops the finished activity at index i; the one below gets its result and comes back. */
    private void finished(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        int requestCode = requestCodes.remove(i);
        Activity activity = controller.get();
        boolean wasTop = i == stack.size();
        controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart().start();
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(below.get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.resume();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the app's pending pick with the n-th item of what it asked for, as the contacts or gallery app would. */
    public void pick(int n) {
        if (externalRequest == null) {
            throw new IllegalStateException("No pick is pending");
        }
        Intent data = new Intent().setData(Uri.withAppendedPath(externalRequest.intent.getData(), String.valueOf(n)));
        shadowOf(current()).callOnActivityResult(externalRequest.requestCode, Activity.RESULT_OK, data);
        externalRequest = null;
        settle();
    }

    /** The dialog on top of the current activity, or null. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && owner == current()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private int id(String idName) {
        return current().getResources().getIdentifier(idName, "id", current().getPackageName());
    }

    /** The view of that id name on the dialog on top, else on the current activity. */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(String idName) {
        View view = root().findViewById(id(idName));
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + describe());
        }
        return (V) view;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle();
    }

    public void click(String idName) {
        view(idName).performClick();
        settle();
    }

    /** Clicks the n-th shown view of that id name, 1 the first: in a list, the n-th row's. */
    public void click(String idName, int n) {
        List<View> views = views(idName);
        if (n < 1 || n > views.size()) {
            throw new IllegalArgumentException(views.size() + " shown views " + idName + ", no " + n);
        }
        views.get(n - 1).performClick();
        settle();
    }

    /** The shown views of that id on the dialog on top, else on the screen. */
    public List<View> views(String idName) {
        return views(root(), idName);
    }

    /** The shown views of that id under root, top to bottom: one a list row. */
    public List<View> views(View root, String idName) {
        List<View> out = new ArrayList<>();
        collect(root, id(idName), out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Clicks the first shown view whose text is this, or that holds a text view with it. */
    public void clickText(String text) {
        View view = find(root(), text);
        if (view == null) {
            throw new IllegalArgumentException("No \"" + text + "\" on " + describe());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void menu(String idName) {
        shadowOf(current()).clickMenuItem(id(idName));
        settle();
    }

    public void select(String idName, int position) {
        ((Spinner) view(idName)).setSelection(position);
        settle();
    }

    /** Sets the date picker on top to this day and presses its OK button. */
    public void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    public String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as a user sees it: the activity, then each shown text, field and button. */
    public String describe() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName());
        if (dialog() != null) {
            out.append(" (dialog)");
        }
        out.append(" ==\n");
        describe(root(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = null;
        try {
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException generatedId) {
            // a view given an id at run time has no name
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            if (textView instanceof EditText && text.isEmpty() && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (textView instanceof CompoundButton) {
                text += ((CompoundButton) textView).isChecked() ? " (on)" : " (off)";
            }
            if (!text.isEmpty() || id != null) {
                out.append(id == null ? "  " : "  [" + id + "] ").append(text.replace('\n', ' ')).append('\n');
            }
        } else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            out.append("  [").append(id).append("] ").append(((Spinner) view).getSelectedItem()).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The program: launches the manifest's launcher and then follows commands, one a line:
     * type ID TEXT, click ID [N], tap TEXT, menu ID, select ID POSITION, date YYYY-MM-DD, pick N,
     * back, show, quit. After each it prints the screen and any new toast.
     */
    @Test
    public void run() throws IOException {
        start();
        System.out.println("Wallet stand-in on " + Constant.BASE_URL);
        launch(SplashActivity.class);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int toasts = ShadowToast.shownToastCount();
        System.out.print(describe());
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "type": type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "click":
                        if (words.length > 2) {
                            click(words[1], Integer.parseInt(words[2]));
                        } else {
                            click(words[1]);
                        }
                        break;
                    case "tap": clickText(line.trim().substring(4)); break;
                    case "menu": menu(words[1]); break;
                    case "select": select(words[1], Integer.parseInt(words[2])); break;
                    case "date":
                        String[] date = words[1].split("-");
                        pickDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                        break;
                    case "pick": pick(Integer.parseInt(words[1])); break;
                    case "back": back(); break;
                    case "show": break;
                    default: System.out.println("? type ID TEXT | click ID [N] | tap TEXT | menu ID | select ID N | date YYYY-MM-DD | pick N | back | show | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            if (current() == null) {
                System.out.println("(the app closed)");
                break;
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("Toast: " + latestToast());
            }
            System.out.print(describe());
        }
        stop();
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
