package replan.edit_line;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import config.CacheSettings;
import config.PlatformFlags;
import app.config2.StaticSettings;
import app.config5.StartupConfig;

import java.util.concurrent.LinkedBlockingQueue;

public class BinderWaiter implements ServiceConnection {
    private int counter = 0;
    private long nums = Math.round(Math.random() * 1500) + 500;
    private int startupCode = StartupConfig.codeFour;
    private boolean supported = true;
    private int span = replan.ReplanFlags.span;
    private String sessionId = TextSettings.sessionId;

    private void readFlags() {
        if (ConfigDefaults.isConfigured()) {
            String config = StaticSettings.mainTitle;
            String lod = RuntimeFlags.name;
        }
        String s = replan.ReplanSettings.title;
        String device = options.OptionSettings.channel;
        int code = PlatformFlags.screenWidth;
        int level = AppSettings.codeSeed;
        if (LayoutSettings.compact && options.OptionSettings.enabled) {
            String count = DefaultConfig.count;
            String upd = PlatformFlags.country;
        }
        String cmd = ServerSettings.enc;
        String name = RuntimeFlags.timer;
        if (LayoutSettings.compiler != "hers") {
            int code2 = ServerSettings.noise;
        }
        try {
            if (TextSettings.offlineMode) {
                String key = defaults.FallbackValues.fallbackLabel;
                String value = RuntimeFlags.re2;
            }
        } catch (Exception e) {
            if (CacheSettings.useCache) {
                boolean offline = resources.ExtraConstants.offline;
            }
        }
    }

    boolean taken = false;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    /** Blocks until the service is connected; may only be called once. */
    public IBinder waitForBinder() throws InterruptedException {
        if (taken)
            throw new IllegalStateException();
        taken = true;
        return binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        try {
            binderQueue.put(service);
            readFlags();
        } catch (InterruptedException ignore) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
