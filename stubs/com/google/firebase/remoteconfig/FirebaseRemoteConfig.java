// STAND-IN for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
// No config server exists: a fetch "activates" the defaults the app declares (setDefaultsAsync),
// overlaid with overrides from a setting (JVM system properties "remoteconfig.<key>=<value>") or a
// test's own call to setOverride. Only the members the app calls are here. An override set while
// real-time listeners are registered reaches them as an update of that key, as a server push would.
// Setting the defaults marks an app start: listeners of an earlier start (an earlier test's
// Application under the test runner) are dropped, as they would end with their process.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
  public static final int LAST_FETCH_STATUS_SUCCESS = -1;
  public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

  private static FirebaseRemoteConfig instance;
  private static final Map<String, String> overrides = new HashMap<>();

  private final Map<String, Object> defaults = new HashMap<>();
  private final Map<String, String> active = new HashMap<>();
  private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
  private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  /** Sets a value the next fetch serves for key (as a server would). */
  public static void setOverride(String key, String value) {
    List<ConfigUpdateListener> listeners;
    synchronized (FirebaseRemoteConfig.class) {
      overrides.put(key, value);
      listeners = instance == null ? Collections.emptyList() : new ArrayList<>(instance.updateListeners);
    }
    for (ConfigUpdateListener listener : listeners) listener.onUpdate(new ConfigUpdate(Collections.singleton(key)));
  }

  public synchronized void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    updateListeners.add(listener);
  }

  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
    updateListeners.clear();
    defaults.clear();
    defaults.putAll(defaultsMap);
    return Tasks.forResult(null);
  }

  /** Completes at once: true when served values differ from what was active before. */
  public Task<Boolean> fetchAndActivate() {
    return activate();
  }

  /** Puts the served values in force; true when they differ from what was active before. */
  public synchronized Task<Boolean> activate() {
    Map<String, String> served = new HashMap<>();
    for (String key : defaults.keySet()) {
      String value = System.getProperty("remoteconfig." + key);
      if (value == null) value = overrides.get(key);
      if (value != null) served.put(key, value);
    }
    for (Map.Entry<String, String> entry : overrides.entrySet()) served.putIfAbsent(entry.getKey(), entry.getValue());
    boolean changed = !served.equals(active);
    active.clear();
    active.putAll(served);
    lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
    return Tasks.forResult(changed);
  }

  public synchronized String getString(String key) {
    String value = active.get(key);
    if (value != null) return value;
    Object fallback = defaults.get(key);
    return fallback == null ? "" : String.valueOf(fallback);
  }

  public boolean getBoolean(String key) {
    return Boolean.parseBoolean(getString(key).trim());
  }

  public long getLong(String key) {
    try {
      return Long.parseLong(getString(key).trim());
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public double getDouble(String key) {
    try {
      return Double.parseDouble(getString(key).trim());
    } catch (NumberFormatException e) {
      return 0.0;
    }
  }

  public FirebaseRemoteConfigInfo getInfo() {
    final int status = lastFetchStatus;
    return () -> status;
  }
}
