package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.util2.AnalyticsTracker;
import app.util2.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Derives app foreground/background from activity resume/pause. Background is only declared after
 * BACKGROUND_DELAY_MS, so pausing one activity and resuming another does not report a background
 * switch.
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
	public static final String TAG = AppForegroundTracker.class.getName();

	public interface AppLifecycleListener {
		void onForeground();

		void onBackground();
	}

	public static final long BACKGROUND_DELAY_MS = 500;
    /**
     * 0 means no active period is being timed.
     */
    public long lastActiveTime = 0;//上一次活跃时间

	private static AppForegroundTracker instance;

	private boolean resumed = false;
	/**
	 * Starts as background: the first resume always counts as going foreground.
	 */
	private boolean paused = true;

	/**
	 * Bound to the looper of the thread that calls init, so that thread must have a looper;
	 * delayed checks and listener callbacks run on it.
	 */
	private Handler handler = new Handler();
	private Runnable pendingBackgroundTask;
	private List<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Gets the singleton instance of the Foreground class previously initialised by
	 * {@link #getOrCreate(Application) getOrCreate} or
	 * {@link #init(Application) init}.
	 * <p/>
	 * <b>IMPORTANT:</b> Application must extend android.app.Application
	 *
	 * @return the Foreground singleton instance
	 * @throws IllegalStateException if the singleton wasn't previously initialised.
	 */
	public static AppForegroundTracker getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Foreground is not initialised - invoke " +
					"at least once with parameterised init/get");
		}
		return instance;
	}

	/**
	 * Gets the singleton instance of the AppForegroundTracker, creating it if
	 * one of the init() methods hasn't previously been invoked.
	 *
	 * @param app the Application instance - null <b>ONLY</b> if an initialised singleton is guaranteed.
	 * @return the current Foreground instance
	 */
	public static AppForegroundTracker getOrCreate(Application app) {
		if (instance == null) {
			init(app);
		}
		return instance;
	}

	/**
	 * Gets the singleton instance of the AppForegroundTracker, assuming the base
	 * context object passed in is, or can be cast to the correct Application
	 * subclass.  If this fails, an exception is thrown.
	 * <p/>
	 * If this fails, the Application class didn't extend android.app.Application
	 *
	 * @param context an optional Context object
	 * @return the Foreground instance
	 */
	public static AppForegroundTracker obtainFromContext(Context context) {
		if (instance == null) {
			final Context appContext = context.getApplicationContext();
			if (appContext instanceof Application) {
				return init((Application) appContext);
			}
			throw new IllegalStateException("Foreground is not initialised and " +
					"cannot obtain the Application object");
		}
		return instance;
	}

	/**
	 * Gets the singleton instance of the AppForegroundTracker, creating it if
	 * hasn't previously been created.
	 *
	 * @param application the Application instance
	 * @return the Foreground instance
	 */
	public static AppForegroundTracker init(Application application) {
		// Registers callbacks once; later calls return the existing instance and ignore the
		// argument.
		if (instance == null) {
			instance = new AppForegroundTracker();
			application.registerActivityLifecycleCallbacks(instance);
		}
		return instance;
	}

	/**
	 * Adds a listener to be notified of foreground/background events. The methods on these listeners
	 * are called on the main thread.
	 *
	 * @param listener the Listener instance
	 */
	public void addListener(AppLifecycleListener listener) {
		listeners.add(listener);
	}

    public long getLastActiveTime() {
        return lastActiveTime;
    }

	public boolean isInBackground() {
		return !resumed;
	}

	public boolean isInForeground() {
		return resumed;
	}


    public void updateLastActiveTime() {
        lastActiveTime = System.currentTimeMillis();
    }

	/**
	 * Remove a listener from further callbacks
	 *
	 * @param listener the Listener instance
	 */
	public void removeListener(AppLifecycleListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		paused = true;

		if (pendingBackgroundTask != null) {
			handler.removeCallbacks(pendingBackgroundTask);
		}

		// Each pause replaces the pending check. A resume within the delay cancels it, so
		// background fires only after a pause with no resume following it.
		handler.postDelayed(pendingBackgroundTask = new Runnable() {
			@Override
			public void run() {
				// Requiring resumed makes onBackground fire once per foreground period.
				if (AppForegroundTracker.this.resumed && AppForegroundTracker.this.paused) {
					resumed = false;
					Log.i(TAG, "went background");
                    // 统计应用的活跃时长 和 总时长
                    if (lastActiveTime != 0) {
                        long timeNow = System.currentTimeMillis();
                        // Integer division truncates, e.g. 90,999 ms gives 90 seconds.
                        long activeSeconds = (timeNow - lastActiveTime) / 1000;
                        // Periods over 86,400 seconds are dropped from the stats, but
                        // lastActiveTime is still reset.
                        if (activeSeconds <= 24 * 60 * 60) {
                            // 避免  累计活跃 超过一天的情况
                            AnalyticsTracker.getInstance().recordActiveDuration(timeNow - lastActiveTime);

                            try {
                                JSONObject obj = new JSONObject();
                                obj.put("second", activeSeconds);

                                AnalyticsTracker.getInstance().trackEvent("submit_app_stay_time", obj);
                            } catch (JSONException e) {
                                Logger.logInfo(e.getMessage());
                            }
                        }

                        // Reset so the next foreground starts a fresh period.
                        lastActiveTime = 0;
                    }

					// The copy-on-write list lets listeners add or remove themselves during this
					// loop; catching per listener keeps one failure from skipping the rest.
					for (AppLifecycleListener l : listeners) {
						try {
							l.onBackground();
						} catch (Exception exc) {
							Log.e(TAG, "Listener threw exception!", exc);
						}
					}
				} else {
					Log.i(TAG, "still foreground");
				}
			}
		}, BACKGROUND_DELAY_MS);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		paused = false;
		boolean wasBackground = !resumed;
		resumed = true;

		// Drops the background check queued by the preceding pause.
		if (pendingBackgroundTask != null) {
			handler.removeCallbacks(pendingBackgroundTask);
		}

		if (wasBackground) {
			Log.i(TAG, "went foreground");

            // 统计应用的活跃时长 和 总时长
            if (lastActiveTime == 0) {
                lastActiveTime = System.currentTimeMillis();
            }

			for (AppLifecycleListener l : listeners) {
				try {
					l.onForeground();
				} catch (Exception exc) {
					Log.e(TAG, "Listener threw exception!", exc);
				}
			}
		} else {
			Log.i(TAG, "still foreground");
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}


}
