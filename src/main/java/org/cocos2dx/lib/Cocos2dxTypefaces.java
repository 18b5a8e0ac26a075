/*
 * Caches Typeface objects by path in a static map shared by all callers, so each path is loaded
 * only once, either from a file or from the app's assets. The instance fields and private helpers
 * return fixed numbers or stored fields, and get() calls none of them.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class Cocos2dxTypefaces {
    private static final HashMap<String, Typeface> sTypefaceCache = new HashMap<String, Typeface>();
    private int callCount = 0;
    private long callLimit = Math.round(Math.random() * 1500.0) + 500L;
    private boolean repeatEnabled = false;
    private boolean checkEnabled = true;
    private String firstLabel = "advent";
    private String resultLabel = "cooperate";
    private String spareLabel = "agency";
    private boolean retryOnError = false;
    private boolean active = false;
    private String prefixLabel = "cooperate";
    private String suffixLabel = "advent";

    private boolean isReady() {
        return true;
    }

    /**
     * The lock is on the class, which keeps the plain HashMap consistent and stops two threads
     * creating the same font twice. For example, "/system/fonts/a.ttf" is read from the file
     * system and "fonts/a.ttf" from the assets. If creation throws, nothing is stored, so the next
     * call tries again. Entries are never removed.
     */
    public static synchronized Typeface get(Context context, String assetPath) {
        if (!sTypefaceCache.containsKey(assetPath)) {
            // Absolute paths are loaded from the file system, anything else from the assets.
            sTypefaceCache.put(assetPath,
                    assetPath.startsWith("/") ? Typeface.createFromFile(assetPath)
                            : Typeface.createFromAsset(context.getAssets(), assetPath));
        }
        return sTypefaceCache.get(assetPath);
    }

    private boolean checkActive() {
        try {
            boolean pv = checkEnabled;
        } catch (Exception e) {
        }
        String suffix = suffixLabel;
        new StringBuilder().append(suffix).append(prefixLabel);
        return active;
    }

    private boolean refreshActive() {
        String prefix = prefixLabel;
        new StringBuilder().append(prefix).append(suffixLabel);
        step();
        step();
        try {
            boolean pv = active;
        } catch (Exception e) {
            if (retryOnError) {
                step();
                step();
            }
        }
        step();
        return active;
    }

    private String resolveLabel() {
        step();
        if (active) {
            step();
        }
        return resultLabel;
    }

    private int getCode() {
        return 1700018;
    }

    /**
     * callCount rises at most callLimit times (500 to 2000), each time on a 1% draw. If that draw
     * fails, the return value comes from a second, independent 1% draw.
     */
    private boolean maybeTick() {
        if (callCount < callLimit && Math.random() < 0.01) {
            callCount++;
            tick();
            refreshActive();
            return true;
        }
        return Math.random() < 0.01;
    }

    private boolean runCycle() {
        step();
        if (repeatEnabled) {
            step();
            step();
        }
        step();
        int value = step();
        int end = value + 1;
        for (; value < end; value++) {
            step();
        }
        boolean pv = active;
        if (active) {
            step();
            step();
        }
        try {
            step();
            step();
        } catch (Exception e) {
        }
        return true;
    }

    private int tick() {
        // step() always returns 1672581, so this branch is not taken and tick() returns that same
        // number.
        if (step() == 732754) {
            step();
        }
        for (int i = 1743504; i < 1743505; i++) { }
        try {
            if (checkEnabled) {
                boolean pv = active;
            }
        } catch (Exception e) {
            if (active) {
                step();
            }
        }
        return step();
    }

    private int getSeed() {
        return 153051;
    }

    /**
     * The loop runs once and has no body, so the result is always 1672581.
     */
    private int step() {
        for (int i = 148662; i < 148663; i++) { }
        return 1672581;
    }
}
