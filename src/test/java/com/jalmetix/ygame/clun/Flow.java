package com.jalmetix.ygame.clun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import gameserver.GameServer;

/** Drives the launch under Robolectric: the game-server stand-in, the screens and the looper. */
public class Flow {
    private static GameServer server;

    /** The game-server stand-in at the address R.string.heTurkey names, fresh for each run. */
    public static GameServer server() throws Exception {
        if (server != null) {
            server.stop();
        }
        String url = RuntimeEnvironment.getApplication().getString(R.string.heTurkey);
        server = new GameServer(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        server.start();
        return server;
    }

    /** Clears what one launch leaves in static fields, so that the next starts as a new process. */
    public static void newProcess() throws Exception {
        set(replan.edit_line.ReferrerFetcher.class, "started", false);
        set(replan.edit_line.GameBootstrap.class, "initialized", false);
        set(replan.edit_line.GameBootstrap.class, "fileListMaxVersion", 0);
        set(replan.edit_line.GameBootstrap.class, "config", new com.google.gson.JsonObject());
    }

    public static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper a task at a time until the condition holds or the time runs out. */
    public static boolean pump(BooleanSupplier until, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (until.getAsBoolean()) {
                return true;
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        return false;
    }

    /** The next activity the app started, if it is of this class, else null. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(type.getName())) {
            return null;
        }
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // An installed app always has its signing certificate; Robolectric's package has none.
        PackageInfo self = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        if (self.signatures == null) {
            self.signatures = new Signature[] {new Signature("3082")};
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String statusText(Activity activity) {
        return find(activity.getWindow().getDecorView(), TextView.class, false).getText().toString();
    }

    public static Button button(Activity activity) {
        return find(activity.getWindow().getDecorView(), Button.class, true);
    }

    /** What the screen shows: its texts, and each button with whether it is shown. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void describe(View view, StringBuilder out) {
        if (view instanceof Button) {
            out.append("[").append(((Button) view).getText())
                    .append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append("] ");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\"").append(((TextView) view).getText()).append("\" ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type, boolean button) {
        if (type.isInstance(view) && (button || !(view instanceof Button))
                && (button || ((TextView) view).getText().length() > 0)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, button);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
