/*
 * Reads the advertising identifier from a remote service over Binder. The constructor keeps the
 * service's IBinder, and asBinder hands it back. getAdvertisingId builds a request Parcel holding
 * only the interface descriptor and sends it as the first call transaction. It then rethrows any
 * exception the service reported and reads the id string from the reply. The three private helpers
 * run before the transaction and read static settings, then return fixed values that the request
 * never uses.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import base.BaseValues;
import app.config2.GameConfig;
import app.config2.PrefixConfig;
import app.config2.ResourceConfig;
import app.config2.StaticSettings;
import constants.ClassicConstants;
import constants.ExtraConstants;
import constants.ResourceConstants;
import defaults.DefaultStrings;
import app.update.LaunchConfig;
import paths.PathConfig;
import app.config3.AppConfig;
import settings.AppSettings;
import app.config4.DefaultValues;
import app.config5.StartupConfig;
import app.settings.SettingsHolder;
import theme.ThemeConstants;

import replan.ReplanSettings;
import replan.edit_line.ConfigDefaults;
import replan.edit_line.DefaultConfig;
import replan.edit_line.ExtensionSettings;
import replan.edit_line.LayoutSettings;
import replan.edit_line.NetworkSettings;
import replan.edit_line.RuntimeFlags;
import replan.edit_line.TextSettings;

public class AdvertisingIdServiceProxy implements IInterface{
    /**
     * Set once in the constructor. Every transaction in getAdvertisingId goes through this handle.
     */
    private IBinder remote;

    private int attempts = 0;

    /**
     * Math.random() lies in [0,1), so after rounding the value ranges from 500 to 2000 inclusive.
     * For example, 0.5 gives 500 + 750 = 1250.
     */
    private long delayMillis = Math.round(500 + (Math.random() * 1500));

    private String prefix = "thou";
    private String suffix = "repayment";
    private boolean enabled = LayoutSettings.active;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    private String prepareFlags() {
        try {
            String phase = BaseValues.mode;
        } catch (Exception e) {
            String randMs = ResourceConstants.resourceName;
            String cDelFlag = DefaultStrings.option;
        }
        int pass = AppConfig.retryCount;
        int passEnd = pass + 0;
        for (; pass < passEnd; pass++) {
            int maxRetries = StaticSettings.maxRetries;
            int retryStep = StaticSettings.retryStep;
        }

        if (GameConfig.useLocalAssets) {
            int compatQuery = ResourceConstants.unitCount;
        }

        try {
            if (AppSettings.betaEnabled) {
                String remoteDefaultCode = ExtraConstants.labelName;
            }
        } catch (Exception e) {
            String strTyp4 = TextSettings.sessionId;
        }
        int retry = StaticSettings.maxRetries;
        int retryEnd = retry + 0;
        for (; retry < retryEnd; retry++) {
            String passSrc = DefaultConfig.primaryTag;
            String prefixSrc = PrefixConfig.prefix;
        }

        String themeName = ThemeConstants.themeName;
        String host = NetworkSettings.host;
        String strTyp5 = DefaultValues.reasonLabel;
        String themeNameAgain = ThemeConstants.themeName;

        if (AppSettings.cacheEnabled) {
            String launchMsg = ExtensionSettings.chokeTag;
        }

        try {
            String configQuery = LaunchConfig.baseUrl;
            String homePath = PathConfig.homePath;
        } catch (Exception e) {
            if (ResourceConfig.enabled) {
                String nodeSrc = RuntimeFlags.pathTag;
                String strTyp6 = SettingsHolder.accessTag;
            }
        }

        if (DefaultConfig.fifthTag == AppSettings.zoneLabel && LayoutSettings.gated && replan.edit_line.AppSettings.enabled) {
            String ready = StartupConfig.keyName;
        }

        // On every normal return the result is this fixed string, whatever the static flags above
        // hold.
        return "ascertain";
    }

    private boolean prepareConfig() {
        boolean classic = ClassicConstants.classicMode;

        if (RuntimeFlags.serverFlag) {
            String configTag = PathConfig.homePath;
        }

        // The result is the static first-launch flag. getAdvertisingId calls this method but
        // ignores what it returns.
        return ConfigDefaults.firstLaunch;
    }

    private String prepareTimer() {
        int pass = SettingsHolder.maxLimit;
        int passEnd = pass + 1;
        for (; pass < passEnd; pass++) {

        }
        int quota = ReplanSettings.quota;
        return "magical";
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }


    public String getAdvertisingId() throws RemoteException {
        // Both parcels come from the shared pool. The finally block recycles them even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();

        String flagSub = prepareFlags();

        Parcel reply = Parcel.obtain();

        prepareConfig();
        try {
            // The service compares this descriptor with its own before reading anything else, so
            // it must match the service's interface name exactly.
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            String errorMsg = prepareTimer();
            // Transaction 1 answers with the advertising id as a string.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // If the service wrote an exception into the reply, this rethrows it here. The reply
            // header is consumed before the id is read, so this call must come before readString.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            // Recycled after the reply. Neither parcel may be touched once it is back in the pool.
            data.recycle();
        }
    }
}
