package co.solvaza.library.managers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

import unnamed.AppUtils;
import unnamed.AsyncScope;
import unnamed.BinaryFunction;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContinuation;
import unnamed.CoroutineDebugInfo;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineState;
import unnamed.FloatPreferenceReader;
import unnamed.IntPreferenceReader;
import unnamed.KotlinClassReference;
import unnamed.KotlinReflection;
import unnamed.LongPreferenceReader;
import unnamed.PurchaseData;
import unnamed.ResultChecks;
import unnamed.RuntimeChecks;
import unnamed.ScopeFactory;
import unnamed.SuspendBlock;
import unnamed.UnitValue;

/**
 * Reads and writes a few flags and a JSON purchase record in the default SharedPreferences of the
 * given context.
 */
public class BaseSharePreference {
  public final Context context;
  public final String keyAppPurchased;
  public final String keyRemoteConfigLoaded;
  public final String keyPurchaseData;

  /**
   * Uses the application context so the stored reference does not hold on to a shorter-lived
   * context.
   */
  public BaseSharePreference(Application app) {
    super();
    RuntimeChecks.checkParameterNotNull(app, "app");
    Context applicationContext = app.getApplicationContext();
    RuntimeChecks.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
    this.context = applicationContext;
    this.keyAppPurchased = "IS_APP_PURCHASED";
    this.keyRemoteConfigLoaded = "IS_REMOTE_CONFIG_LOADED";
    this.keyPurchaseData = "DATA_PURCHASE";
  }

  public BaseSharePreference(Context context) {
    super();
    RuntimeChecks.checkParameterNotNull(context, "context");
    this.context = context;
    this.keyAppPurchased = "IS_APP_PURCHASED";
    this.keyRemoteConfigLoaded = "IS_REMOTE_CONFIG_LOADED";
    this.keyPurchaseData = "DATA_PURCHASE";
  }

  /**
   * The type dispatch always resolves to the boolean branch because the probed class is fixed to
   * Boolean; returns false when the key is absent.
   */
  public final boolean isRemoteConfigLoaded() {
    String key = this.keyRemoteConfigLoaded;
    Object defaultValue = Boolean.FALSE;
    SharedPreferences defaultPrefs = AppUtils.getDefaultPreferences(this.context);
    KotlinClassReference booleanClass = KotlinReflection.getKotlinClass(Boolean.class);
    Object object;
    // Boolean and boolean map to the same Kotlin class, so the int, long, string, float and set
    // branches are never taken here.
    if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(int.class))) {
      object = IntPreferenceReader.read((Integer) defaultValue, defaultPrefs, key);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(long.class))) {
      object = LongPreferenceReader.read((Long) defaultValue, defaultPrefs, key);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(boolean.class))) {
      object = defaultPrefs.getBoolean(key, false);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(String.class))) {
      object = defaultPrefs.getString(key, (String) defaultValue);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(float.class))) {
      object = FloatPreferenceReader.read((Float) defaultValue, defaultPrefs, key);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(Set.class))) {
      object = defaultPrefs.getStringSet(key, null);
    } else {
      object = defaultValue;
    }
    Object res = object != null ? object : defaultValue;
    return (boolean) res;
  }

  /**
   * Same fixed-type lookup as isRemoteConfigLoaded, keyed on IS_APP_PURCHASED; false when the key
   * is absent.
   */
  public final boolean isAppPurchased() {
    String key = this.keyAppPurchased;
    Object defaultValue = Boolean.FALSE;
    SharedPreferences defaultPrefs = AppUtils.getDefaultPreferences(this.context);
    KotlinClassReference booleanClass = KotlinReflection.getKotlinClass(Boolean.class);
    Object object;
    if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(int.class))) {
      object = IntPreferenceReader.read((Integer) defaultValue, defaultPrefs, key);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(long.class))) {
      object = LongPreferenceReader.read((Long) defaultValue, defaultPrefs, key);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(boolean.class))) {
      object = defaultPrefs.getBoolean(key, false);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(String.class))) {
      object = defaultPrefs.getString(key, (String) defaultValue);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(float.class))) {
      object = FloatPreferenceReader.read((Float) defaultValue, defaultPrefs, key);
    } else if (RuntimeChecks.areEqual(booleanClass, KotlinReflection.getKotlinClass(Set.class))) {
      object = defaultPrefs.getStringSet(key, null);
    } else {
      object = defaultValue;
    }
    Object res = object != null ? object : defaultValue;
    return  (boolean) res;
  }

  /**
   * Writes the value off the calling thread, so a read made right after this returns may still see
   * the old value.
   */
  public final <T> void storeData(String key, T data) {
      RuntimeChecks.checkParameterNotNull(key, "key");
      @CoroutineDebugInfo(c = "co.solvaza.library.managers.BaseSharePreference$storeData$1",
              f = "BaseSharePreference.kt",
              l = {},
              m = "invokeSuspend")
      final class StoreDataCoroutine extends SuspendBlock implements BinaryFunction {
          public StoreDataCoroutine(CoroutineContinuation<? super StoreDataCoroutine> completion) {
              super(2, (CoroutineContinuation) completion);
          }

          @Override
          public final CoroutineContinuation<UnitValue> create(Object value, CoroutineContinuation<?> completion) {
              return ((CoroutineContinuation) (new StoreDataCoroutine((CoroutineContinuation) completion)));
          }

          @Override
          public Object invoke(Object scopeArg, Object completionArg) {
              AsyncScope scope = (AsyncScope) scopeArg;
              CoroutineContinuation completion = (CoroutineContinuation) completionArg;
              StoreDataCoroutine coroutine = new StoreDataCoroutine(completion);
              UnitValue result = UnitValue.INSTANCE;
              coroutine.invokeSuspend(result);
              return result;
          }

          @Override
          public final Object invokeSuspend(Object it) {
              CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure(it);
              SharedPreferences.Editor editor = AppUtils.getDefaultPreferences(BaseSharePreference.this.context).edit();
              T value = data;
              String prefKey = key;
              // Only Integer, Long, Boolean, String, Float and Set are stored; any other type, or
              // null, is silently dropped while apply still runs.
              if (value instanceof Integer) {
                  editor.putInt(prefKey, ((Number) value).intValue());
              } else if (value instanceof Long) {
                  editor.putLong(prefKey, ((Number) value).longValue());
              } else if (value instanceof Boolean) {
                  editor.putBoolean(prefKey, (Boolean) value);
              } else if (value instanceof String) {
                  editor.putString(prefKey, (String) value);
              } else if (value instanceof Float) {
                  editor.putFloat(prefKey, ((Number) value).floatValue());
              } else if (value instanceof Set) {
                  RuntimeChecks.checkParameterNotNull(value, "<this>");
                  editor.putStringSet(prefKey, (Set) value);
              }

            // apply commits to memory at once and writes to disk in the background.
            editor.apply();
            return UnitValue.INSTANCE;
          }
      }

      // Persist the value asynchronously on a coroutine.
      CoroutineBuilders.launch(ScopeFactory.create(CoroutineDispatchers.background), null, null, new StoreDataCoroutine(null), 3, null);

  }


  /**
   * Never returns null: a missing key, empty string, bad JSON or any thrown error yields a fresh
   * PurchaseData.
   */
  public final PurchaseData getPurchaseData() {
    Object obj;
    try {
        Gson gson = new Gson();
        String key = this.keyPurchaseData;
        Object defaultValue = "";
        SharedPreferences defaultPrefs = AppUtils.getDefaultPreferences(this.context);
        KotlinClassReference jsonClazz = KotlinReflection.getKotlinClass(String.class);
        Object storedValue;
        if (RuntimeChecks.areEqual(jsonClazz, KotlinReflection.getKotlinClass(int.class))) {
            storedValue = defaultPrefs.getInt(key, (Integer) defaultValue);
        } else if (RuntimeChecks.areEqual(jsonClazz, KotlinReflection.getKotlinClass(long.class))) {
            storedValue = defaultPrefs.getLong(key, (Long) defaultValue);
        } else if (RuntimeChecks.areEqual(jsonClazz, KotlinReflection.getKotlinClass(boolean.class))) {
            storedValue = defaultPrefs.getBoolean(key, (Boolean) defaultValue);
        } else if (RuntimeChecks.areEqual(jsonClazz, KotlinReflection.getKotlinClass(String.class))) {
            // An absent key reads as "", which Gson parses to null, so checkNotNull throws and the
            // catch falls back to the default.
            storedValue = defaultPrefs.getString(key, "");
        } else if (RuntimeChecks.areEqual(jsonClazz, KotlinReflection.getKotlinClass(float.class))) {
            storedValue = defaultPrefs.getFloat(key, (Float) defaultValue);
        } else if (RuntimeChecks.areEqual(jsonClazz, KotlinReflection.getKotlinClass(Set.class))) {
            storedValue = defaultPrefs.getStringSet(key, null);
        } else {
            storedValue = defaultValue;
        }
        if (storedValue == null) {
            storedValue = defaultValue;
        }

        Object fromJson = gson.fromJson((String) storedValue, new BaseSharePreference$purchaseData$1().getType());
        RuntimeChecks.checkNotNull(fromJson);
        obj = (PurchaseData) fromJson;
    } catch (Throwable throwable) {
        obj = null;
    }

    if (obj == null) {
        obj = new PurchaseData();
    }

    return (PurchaseData) obj;

  }
}
