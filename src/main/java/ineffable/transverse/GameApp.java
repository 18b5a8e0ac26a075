package ineffable.transverse;

import android.app.Application;
import android.content.Context;

import replan.edit_line.AdjustTracker;

/** The Application: holds the app context and starts Adjust once its token is saved. */
public class GameApp extends Application {
	private static GameApp instance;

	public static final AdjustHelper adjustHelper = new AdjustHelper();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static Context getContext() {
		return instance;
	}

	public static class AdjustHelper {
		/** Starts Adjust; the listener it returns follows the activities' resume and pause. */
		public void init() {
			AdjustTracker.ActivityLifecycleListener listener = AdjustTracker.regAdjust(instance);
			if (listener != null) {
				instance.registerActivityLifecycleCallbacks(listener);
			}
		}
	}
}
