/*
 * Launch screen that shows a loading layout and waits for two independent signals before starting
 * the game. One comes from ReferrerFetcher, whose success and failure callbacks both set sdkReady;
 * the other is onPassVerified(), reached directly or after HumanPassActivity when the
 * R.string.pervade switch is "1" and no "humanPass" preference is stored. tryStart() runs on each
 * signal and acts only once both flags are true, choosing GameBootstrap.init() or openNext() by
 * the R.string.affectionate switch. Static instance, handler and view fields let static methods
 * such as setStatus(), showRetryButton() and onPassVerified() reach this activity from other
 * classes, so buildLayout() must run before they touch the views.
 */
package com.jalmetix.ygame.clun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ineffable.transverse.GameApp;

import replan.edit_line.GameActivity;
import replan.edit_line.GameBootstrap;
import app.launch.HumanPassActivity;
import replan.edit_line.AppUtils;
import replan.edit_line.ReferrerFetcher;

public class AppActivity extends Activity {

    /**
     * Assigned in onCreate(); onPassVerified() calls onReady() on it, so it must be set before any
     * verification completes.
     */
    private static AppActivity instance = null;

    private boolean sdkReady = false;

    private boolean startupReady = false;

    /**
     * Bound to the main looper, so view updates posted through it run on the UI thread whatever
     * thread calls the static methods.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        hideSystemUi();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                buildLayout();
                // 开关打开且尚未通过时展示验证页面
                if (GameApp.getContext().getString(R.string.pervade).equals("1")) {
                    // An empty stored value means verification has not passed yet;
                    // onPassVerified() saves "1" under this key once it does.
                    if (AppUtils.getPref("humanPass", "").equals("")) {
                        Intent intent = new Intent(AppActivity.this, HumanPassActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        onPassVerified();
                    }
                } else {
                    onPassVerified();
                }

            }
        });

        // A referrer failure still counts as ready, so startup never waits on the referrer result
        // itself.
        ReferrerFetcher.fetch(new ReferrerFetcher.ReferrerCallback() {
            @Override
            public void onSuccess(String referrer) {
                sdkReady = true;
                tryStart();
            }

            @Override
            public void onFailure(String error) {
                sdkReady = true;
                tryStart();
            }
        });
    }

    // 跳转下个页面
    public void openNext(boolean isHw) {
        // Posting with zero delay defers the launch until the current main-thread message
        // finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AppActivity.this, GameActivity.class);
                if (isHw) {
                    intent = new Intent(AppActivity.this, GameActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchActivity(intent);
            }
        }, 0);
    }

    private void launchActivity(final Intent intent) {
        try {
            startActivity(intent);
            // Finishing after two seconds gives the next activity time to appear before this
            // screen closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivity.this.finish();
                }
            }, 2000);
        } catch (Exception e) {
            System.out.print("startActivity error," + e.getMessage());
            // On failure the same intent is retried every 200 ms, with no limit, until
            // startActivity() succeeds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchActivity(intent);
                }
            }, 200);
        }
    }

    private static TextView statusText;
    private static Button retryButton;

    private void buildLayout() {
        RelativeLayout rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootLayout.setLayoutParams(rootParams);
        // Black shows through wherever the full-screen background drawable is transparent.
        rootLayout.setBackgroundColor(0xFF000000);

        // background view
        TextView bgImage = new TextView(this);
        bgImage.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        bgImage.setBackgroundResource(R.drawable.tqrc);

        // status text
        statusText = new TextView(this);
        statusText.setText("Welcome, loading...");
        statusText.setTextSize(24);
        statusText.setTextColor(0xFFFFFFFF);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        statusText.setLayoutParams(textParams);
        textParams = (RelativeLayout.LayoutParams) statusText.getLayoutParams();
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        statusText.setLayoutParams(textParams);

        rootLayout.addView(bgImage);
        rootLayout.addView(statusText);

        RelativeLayout buttonContainer = new RelativeLayout(this);
        buttonContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        buttonContainer.setGravity(Gravity.CENTER);

        retryButton = new Button(this);
        retryButton.setText("Retry");
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 300-pixel top margin places the retry button below the centered status text; it
        // stays hidden until showRetryButton() is called.
        btnParams.setMargins(0, 300, 0, 0);
        retryButton.setLayoutParams(btnParams);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        retryButton.setVisibility(View.GONE);
        buttonContainer.addView(retryButton);
        rootLayout.addView(buttonContainer);

        setContentView(rootLayout);
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // Hides the navigation bar in sticky immersive mode, so a swipe reveals it only
        // temporarily.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Hides the button, shows "Retrying..." and runs GameBootstrap.init() again without touching
     * either readiness flag.
     */
    private static void retry() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                retryButton.setVisibility(View.GONE);
            }
        });
        setStatus("Retrying...");
        GameBootstrap.init();
    }

    public static void onPassVerified() {
        AppUtils.saveUserData("humanPass", "1");
        instance.onReady();
    }

    public static void showRetryButton() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void setStatus(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                statusText.setText(text);
            }
        });
    }

    private void tryStart() {
        // Both flags must be true, so whichever signal arrives second starts the game; an earlier
        // call returns without effect.
        if (sdkReady && startupReady) {
            // With the switch at "1" the game is bootstrapped with this activity handed over;
            // otherwise GameActivity is opened as a separate screen.
            if (GameApp.getContext().getString(R.string.affectionate).equals("1")) {
                // 初始化游戏
                GameBootstrap.activity = AppActivity.this;
                GameBootstrap.init();
            } else {
                openNext(true);
            }
        }
    }

    protected void onReady() {
        startupReady = true;

        tryStart();
    }

}
