/*
 * Drives the launch from AppActivity through the human check, login, device report, update
 * download and unpack to GameActivity. Each scenario is set through GameServer fields (channelId,
 * svflag, loginStatus, isAudit, added packages, servePackages). Tests then assert on the status
 * text, the retry button's visibility, the requests the server logged in order, stored preferences
 * and GameBootstrap's static fields. Each test begins with Flow.newProcess() and the server from
 * Flow.server(). A test that runs the launch a second time calls Flow.newProcess() again before
 * start().
 */
package com.jalmetix.ygame.clun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.AssetPaths;
import app.launch.HumanPassActivity;
import gameserver.GameServer;
import playservices.InstallReferrerService;
import replan.edit_line.AppUtils;
import replan.edit_line.GameActivity;
import replan.edit_line.GameBootstrap;
import replan.edit_line.ReferrerFetcher;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private GameServer server;
    private AppActivity app;

    @Before
    public void setUp() throws Exception {
        Flow.newProcess();
        server = Flow.server();
    }

    /**
     * setup() takes the activity through create, start and resume, and the result is kept in app
     * for the status and button helpers.
     */
    private void start() {
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Starts AppActivity and passes the human check. */
    private void startAndPass() throws Exception {
        start();
        // Waits up to 5000 for HumanPassActivity to be started, then opens it with a null intent
        // and clicks its button; the next test shows the click stores humanPass as "1".
        assertTrue(Flow.pump(() -> Flow.nextStarted(HumanPassActivity.class) != null, 5000));
        Flow.button(Flow.open(HumanPassActivity.class, null)).performClick();
    }

    /**
     * True once GameActivity has been started within 15000; the login, report and download steps
     * all have to finish inside that limit.
     */
    private boolean gameOpened() throws Exception {
        return Flow.pump(() -> Flow.nextStarted(GameActivity.class) != null, 15000);
    }

    /**
     * The failure message is built before Flow.pump runs, so it shows the status seen when waiting
     * began, not the last one. The second wait requires the retry button to become visible, so
     * every error status checked here must also offer retry.
     */
    private void awaitStatus(String prefix) throws Exception {
        assertTrue("status " + prefix + ", saw " + Flow.statusText(app),
                Flow.pump(() -> Flow.statusText(app).startsWith(prefix), 15000));
        assertTrue(Flow.pump(() -> Flow.button(app).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void loadingScreenShowsWelcomeOverTqrcWithRetryHidden() {
        start();
        assertEquals("Welcome, loading...", Flow.statusText(app));
        assertEquals(View.GONE, Flow.button(app).getVisibility());
        // The button's grandparent is taken to be the screen's background layout, so this lookup
        // depends on how the layout nests the button.
        View background = (View) Flow.button(app).getParent().getParent();
        int drawn = shadowOf(((android.view.ViewGroup) background).getChildAt(0).getBackground()).getCreatedFromResId();
        assertEquals(R.drawable.tqrc, drawn);
    }

    @Test
    public void humanPassIsAskedOnceThenStoredAndTheFlowGoesOn() throws Exception {
        startAndPass();
        assertEquals("1", AppUtils.getPref("humanPass"));
        assertTrue(gameOpened());
        // The stored humanPass value outlives Flow.newProcess(), so the second start reaches the
        // game without starting HumanPassActivity again.
        Flow.newProcess();
        start();
        assertTrue(gameOpened());
        assertNull(Flow.nextStarted(HumanPassActivity.class));
    }

    @Test
    public void referrerFromThePlayStoreIsSavedAndAnsweredAgainFromWhatWasSaved() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Installs a com.android.vending package whose referrer service, bound through the shadow,
        // answers "utm_source=test" with click time 100 and install time 200.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(context.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(context).setComponentNameAndServiceForBindService(service,
                new InstallReferrerService("utm_source=test", 100L, 200L));
        startAndPass();
        // The referrer flag starts as "" (AppUtilsTest checks this), so any other value means the
        // fetched referrer has been saved as JSON.
        assertTrue(Flow.pump(() -> !AppUtils.getReferrerInitFlag().equals(""), 5000));
        JsonObject saved = JsonParser.parseString(AppUtils.getReferrerInitFlag()).getAsJsonObject();
        assertEquals("utm_source=test", saved.get("url").getAsString());
        assertEquals(100L, saved.get("clickTime").getAsLong());
        assertEquals(200L, saved.get("installTime").getAsLong());
        assertTrue(gameOpened());

        // With the store package removed and a new process, fetch can only answer from the saved
        // flag: it must call onSuccess once with exactly the saved JSON and never onFailure.
        shadowOf(context.getPackageManager()).deletePackage(store.packageName);
        Flow.newProcess();
        List<String> answers = new ArrayList<>();
        ReferrerFetcher.fetch(new ReferrerFetcher.ReferrerCallback() {
            public void onSuccess(String referrer) { answers.add(referrer); }
            public void onFailure(String reason) { answers.add("failure " + reason); }
        });
        assertEquals(Collections.singletonList(saved.toString()), answers);
    }

    @Test
    public void noNetworkShowsRetryAndRetryRunsInitAgain() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before retry.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        startAndPass();
        awaitStatus("Please retry after connecting to the network.");
        // Without a network the flow stops before login, so the server sees no request.
        assertTrue(server.requests.isEmpty());
        shadowOf(manager).setActiveNetworkInfo(online);
        Flow.button(app).performClick();
        assertTrue(gameOpened());
        // Retry runs the whole init again, and its first request is the login POST.
        assertTrue(server.requests.get(0).startsWith("POST /login/globalEntry.php"));
    }

    @Test
    public void loginKeepsTheConfigAndItsChannel() throws Exception {
        // The channel is served as the string "42" and must end up in GameBootstrap.channelId as
        // the int 42.
        server.channelId = "42";
        startAndPass();
        assertTrue(gameOpened());
        assertEquals(42, GameBootstrap.channelId);
        assertEquals("IN", GameBootstrap.config.get("shortCountryNm").getAsString());
    }

    @Test
    public void loginErrorsShowTheirStatusAndRetry() throws Exception {
        server.svflag = 0;
        startAndPass();
        // A numeric svflag of 0 gives status code 2 with the flag value appended after the comma.
        awaitStatus("ERROR.2.server flag error,0");

        Flow.newProcess();
        // After the first run humanPass is stored, so this and the next start() reach login
        // without the human check.
        server.svflag = "not a number";
        start();
        awaitStatus("entry error,");

        Flow.newProcess();
        // An HTTP 500 on login gives status code 0 and the HTTP failure text.
        server.loginStatus = 500;
        start();
        awaitStatus("ERROR.0.HTTP request failed with response code: 500");
    }

    @Test
    public void auditModeEntersTheGameWithoutDeviceReport() throws Exception {
        server.isAudit = "true";
        // In audit mode the flow enters the game straight after login: exactly one request, with
        // no device report.
        startAndPass();
        awaitGame("Enter game now...");
        assertEquals(1, server.requests.size());
    }

    private void awaitGame(String status) throws Exception {
        assertTrue(gameOpened());
        assertEquals(status, Flow.statusText(app));
    }

    @Test
    public void deviceReportDownloadsAndUnpacksTheUpdateThenOpensTheGame() throws Exception {
        // Package version 3 is offered. Requests come in order: login, then the hot-update report
        // carrying fileListMaxVersion, then the zip download. After unpacking, the file is under
        // the assets root, the update directory is gone and GameBootstrap.fileListMaxVersion is 3.
        server.addPackage(3, Collections.singletonMap("res/a.txt", "A"));
        startAndPass();
        assertTrue(gameOpened());
        String report = server.requests.get(1);
        assertTrue(report.startsWith("POST /hall/hot-update.php"));
        assertTrue(report.contains("fileListMaxVersion"));
        assertTrue(server.requests.get(2).startsWith("GET /packages/update-3.zip"));
        assertTrue(new File(AssetPaths.getAssetsRoot(), "res/a.txt").isFile());
        assertFalse(new File(AssetPaths.getUpdateDir()).exists());
        assertEquals(3, GameBootstrap.fileListMaxVersion);
    }

    @Test
    public void failedUnpackLeavesThePackageNotInstalledSoRetryInstallsItWhole() throws Exception {
        // An entry named "../outside.txt" makes the unpack fail with status code 5. Package 2 is
        // then replaced with a valid one. Retry installs it and records version 2, which it could
        // not do if the failed package had been counted as installed.
        server.addPackage(2, Collections.singletonMap("../outside.txt", "X"));
        startAndPass();
        awaitStatus("ERROR.5.unzip failed,");
        server.addPackage(2, Collections.singletonMap("res/b.txt", "B"));
        Flow.button(app).performClick();
        assertTrue(gameOpened());
        assertTrue(new File(AssetPaths.getAssetsRoot(), "res/b.txt").isFile());
        assertEquals(2, GameBootstrap.fileListMaxVersion);
    }

    @Test
    public void nothingToUpdateGoesStraightOn() throws Exception {
        startAndPass();
        awaitGame("Enter game now...");
        // With no package on the server there are two requests, login and device report, and no
        // download.
        assertEquals(2, server.requests.size());
    }

    @Test
    public void failedDownloadShowsStatusAndRetry() throws Exception {
        server.addPackage(1, Collections.singletonMap("a.txt", "A"));
        // The package is listed but not served, so the download fails with status code 4.
        server.servePackages = false;
        startAndPass();
        awaitStatus("ERROR.4.download failed,");
    }
}
