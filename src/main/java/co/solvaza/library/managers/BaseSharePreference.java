/*
 * Keeps a few app-wide flags and a JSON purchase record in the app's default SharedPreferences.
 * The two flag readers look up a fixed key with false as the default. getPurchaseData reads a JSON
 * string and parses it with Gson, returning a new PurchaseData whenever nothing usable is stored.
 * storeData writes an int, long, boolean, String, float or Set value under a caller-given key,
 * picking the editor method by the value's runtime type. Each method reopens the default
 * preferences from the held context, so the object itself holds only the context and the key
 * strings.
 */
package co.solvaza.library.managers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

import android.preference.PreferenceManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.PurchaseData;

public class BaseSharePreference {
  public final Context context;
  public final String keyAppPurchased;
  public final String keyRemoteConfigLoaded;
  public final String keyPurchaseData;

  /**
   * Keeps the application context, not the Application itself. Both constructors set the same
   * three keys, so instances built either way read and write the same entries.
   */
  public BaseSharePreference(Application app) {
    super();
    Intrinsics.checkNotNullParameter(app, "app");
    Context applicationContext = app.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
    this.context = applicationContext;
    this.keyAppPurchased = "IS_APP_PURCHASED";
    this.keyRemoteConfigLoaded = "IS_REMOTE_CONFIG_LOADED";
    this.keyPurchaseData = "DATA_PURCHASE";
  }

  /**
   * Uses the passed context as it is; the default preferences file it opens is the same
   * per-package file the Application constructor reaches.
   */
  public BaseSharePreference(Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.keyAppPurchased = "IS_APP_PURCHASED";
    this.keyRemoteConfigLoaded = "IS_REMOTE_CONFIG_LOADED";
    this.keyPurchaseData = "DATA_PURCHASE";
  }

  /**
   * The result comes from the type ladder below, with Boolean as the tested class. If that class
   * matches the boolean entry, the read goes through getBoolean with false as the default; if no
   * entry matches, the else branch yields FALSE. Either way an absent key reads as false.
   */
  public final boolean isRemoteConfigLoaded() {
    String key = this.keyRemoteConfigLoaded;
    Object defaultValue = Boolean.FALSE;
    SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    KClass booleanClass = Reflection.getOrCreateKotlinClass(Boolean.class);
    Object object;
    if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(int.class))) {
      object = defaultPrefs.getInt(key, (Integer) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(long.class))) {
      object = defaultPrefs.getLong(key, (Long) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
      // getBoolean throws ClassCastException if the key holds a value of another type, and nothing
      // in this method catches it.
      object = defaultPrefs.getBoolean(key, false);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(String.class))) {
      object = defaultPrefs.getString(key, (String) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(float.class))) {
      object = defaultPrefs.getFloat(key, (Float) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(Set.class))) {
      object = defaultPrefs.getStringSet(key, null);
    } else {
      object = defaultValue;
    }
    // Only the Set branch can give null. Falling back to the default keeps the cast to boolean
    // from failing on null.
    Object res = object != null ? object : defaultValue;
    return (boolean) res;
  }

  /**
   * Same lookup as isRemoteConfigLoaded, done against the purchase key instead.
   */
  public final boolean isAppPurchased() {
    String key = this.keyAppPurchased;
    Object defaultValue = Boolean.FALSE;
    SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    KClass booleanClass = Reflection.getOrCreateKotlinClass(Boolean.class);
    Object object;
    if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(int.class))) {
      object = defaultPrefs.getInt(key, (Integer) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(long.class))) {
      object = defaultPrefs.getLong(key, (Long) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
      object = defaultPrefs.getBoolean(key, false);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(String.class))) {
      object = defaultPrefs.getString(key, (String) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(float.class))) {
      object = defaultPrefs.getFloat(key, (Float) defaultValue);
    } else if (Intrinsics.areEqual(booleanClass, Reflection.getOrCreateKotlinClass(Set.class))) {
      object = defaultPrefs.getStringSet(key, null);
    } else {
      object = defaultValue;
    }
    Object res = object != null ? object : defaultValue;
    return  (boolean) res;
  }

  /**
   * Puts the value in the calling thread, so calls take effect in order; apply saves it to disk in
   * the background.
   */
  public final <T> void storeData(String key, T data) {
      Intrinsics.checkNotNullParameter(key, "key");
      // The local coroutine body captures key, data and the outer context, so every storeData call
      // gets its own instance.
      final class StoreDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
          public StoreDataCoroutine(Continuation<? super StoreDataCoroutine> completion) {
              super(2, (Continuation) completion);
          }

          @Override
          public final Continuation<Unit> create(Object value, Continuation<?> completion) {
              // create ignores the value argument and builds a fresh coroutine bound only to the
              // completion.
              return ((Continuation) (new StoreDataCoroutine((Continuation) completion)));
          }

          @Override
          public Object invoke(Object scopeArg, Object completionArg) {
              CoroutineScope scope = (CoroutineScope) scopeArg;
              Continuation completion = (Continuation) completionArg;
              // The body has no suspension point, so invokeSuspend runs to the end here and Unit
              // can be returned directly.
              StoreDataCoroutine coroutine = new StoreDataCoroutine(completion);
              Unit result = Unit.INSTANCE;
              coroutine.invokeSuspend(result);
              return result;
          }

          @Override
          public final Object invokeSuspend(Object it) {
              Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
              // Rethrows if the coroutine was resumed with a failed result, before any preference
              // is touched.
              ResultKt.throwOnFailure(it);
              SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseSharePreference.this.context).edit();
              T value = data;
              String prefKey = key;
              // For example, storeData(key, 5) takes putInt. storeData(key, 5.0) passes a Double,
              // which matches no branch, as does null. In that case apply commits an empty edit
              // and the key keeps its old value.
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
                  Intrinsics.checkNotNullParameter(value, "<this>");
                  editor.putStringSet(prefKey, (Set) value);
              }

            // apply updates the in-memory preferences at once, so a read right after this call
            // sees the new value before the disk write ends.
            editor.apply();
            return Unit.INSTANCE;
          }
      }

      // Persist the value on a coroutine that starts in the calling thread.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new StoreDataCoroutine(null));

  }


  /**
   * Always returns a non-null PurchaseData: either the parsed stored record or a freshly built
   * one.
   */
  public final PurchaseData getPurchaseData() {
    Object obj;
    try {
        Gson gson = new Gson();
        String key = this.keyPurchaseData;
        // An empty string is the default, so an absent key still reaches Gson as a String and not
        // null.
        Object defaultValue = "";
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        KClass jsonClazz = Reflection.getOrCreateKotlinClass(String.class);
        Object storedValue;
        if (Intrinsics.areEqual(jsonClazz, Reflection.getOrCreateKotlinClass(int.class))) {
            storedValue = defaultPrefs.getInt(key, (Integer) defaultValue);
        } else if (Intrinsics.areEqual(jsonClazz, Reflection.getOrCreateKotlinClass(long.class))) {
            storedValue = defaultPrefs.getLong(key, (Long) defaultValue);
        } else if (Intrinsics.areEqual(jsonClazz, Reflection.getOrCreateKotlinClass(boolean.class))) {
            storedValue = defaultPrefs.getBoolean(key, (Boolean) defaultValue);
        } else if (Intrinsics.areEqual(jsonClazz, Reflection.getOrCreateKotlinClass(String.class))) {
            storedValue = defaultPrefs.getString(key, "");
        } else if (Intrinsics.areEqual(jsonClazz, Reflection.getOrCreateKotlinClass(float.class))) {
            storedValue = defaultPrefs.getFloat(key, (Float) defaultValue);
        } else if (Intrinsics.areEqual(jsonClazz, Reflection.getOrCreateKotlinClass(Set.class))) {
            storedValue = defaultPrefs.getStringSet(key, null);
        } else {
            storedValue = defaultValue;
        }
        // Only the Set branch can produce null here; replacing it with the default keeps the
        // String cast below from seeing null.
        if (storedValue == null) {
            storedValue = defaultValue;
        }

        // Gson returns null for an empty string. With nothing stored, the trace is: "" goes in,
        // fromJson gives null, checkNotNull throws, and the catch sets obj to null.
        Object fromJson = gson.fromJson((String) storedValue, new BaseSharePreference$purchaseData$1().getType());
        Intrinsics.checkNotNull(fromJson);
        obj = (PurchaseData) fromJson;
    } catch (Throwable throwable) {
        obj = null;
    }

    // Turns every missing or unreadable record into a new PurchaseData, so callers never have to
    // check for null.
    if (obj == null) {
        obj = new PurchaseData();
    }

    return (PurchaseData) obj;

  }
}
