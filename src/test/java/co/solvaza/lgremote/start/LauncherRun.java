package co.solvaza.lgremote.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import co.solvaza.lgremote.cast.CastTestSupportKt;
import co.solvaza.lgremote.cast.TestMediaStore;
import standin.tv.TvStandIn;

/**
 * One run of the program, with the TV stand-in on a free local port (the setting tv.hosts points
 * the app at it), driven by the steps LaunchApp was given: {@code click:<id name>}, {@code
 * type:<id name>=<text>} (the text {tv.pin} types the PIN the TV shows), {@code wait:<ms>}, {@code back},
 * {@code tap:<x>,<y>} (a touch at a point of the screen picture, for views without an id such as
 * Compose ones), {@code swipe:<x1>,<y1>,<x2>,<y2>} (a finger drawn from one point to another), {@code launch} (the launcher intent again, as a later run in the same process),
 * {@code media:<images|video|audio>/<name>} (a file made for the run in the media store), {@code
 * pick:<kind>/<name>,...} (such files picked in the picker the screen opened), {@code
 * item:<list id name>=<position>} (a tap on a list's item), {@code allow} (the
 * permissions the screen asked for last are granted);
 * views are looked up in the dialogs on top first. After start and after each step it
 * prints the screen's visible texts and writes target/screen-N.png; when the screen starts another
 * activity, the intent is printed and the run follows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {
  static final String STEPS = "launcher.steps";
  private int shot;
  private TvStandIn tv;
  private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

  @Test
  public void run() throws Exception {
    // the host's Android Keystore, which the streak's signer uses
    standin.AndroidKeyStore.install();
    // the device's media store, empty until a step makes files for the run
    TestMediaStore.Companion.install();
    tv = new TvStandIn(0, TvStandIn.Pairing.PIN);
    System.setProperty("tv.hosts", "127.0.0.1:" + tv.start());
    android.app.Application app = RuntimeEnvironment.getApplication();
    // the device's screen, given by the setting app.qualifiers (a tablet: w640dp-h960dp)
    if (System.getProperty("app.qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers"));
    System.out.println("application: " + app.getClass().getName());
    // the manifest's content providers, which the host starts with the process
    co.solvaza.lgremote.MainScreenStart.INSTANCE.startProviders();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      System.out.println("the manifest names no launcher activity");
      return;
    }
    Activity activity = start(launch);
    for (String step : System.getProperty(STEPS, "").split(";")) {
      if (step.isEmpty() || (activity == null && !step.equals("launch"))) break;
      System.out.println("> " + step);
      if (step.startsWith("click:")) {
        find(activity, step.substring(6)).performClick();
      } else if (step.startsWith("type:")) {
        String[] parts = step.substring(5).split("=", 2);
        String text = parts.length > 1 ? parts[1] : "";
        // {tv.pin}: the PIN the TV shows, as a person reads it off the TV.
        ((EditText) find(activity, parts[0])).setText(text.equals("{tv.pin}") ? tv.pin() : text);
      } else if (step.startsWith("wait:")) {
        // The TV answers on its own threads in real time, so the screen's time runs in small steps.
        for (long t = 0; t < Long.parseLong(step.substring(5)); t += 100) {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
          Thread.sleep(5);
        }
      } else if (step.equals("back")) {
        if (activity instanceof androidx.activity.ComponentActivity) {
          ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
          activity.onBackPressed();
        }
      } else if (step.startsWith("tap:")) {
        // a touch at a point of the screen picture (for views without an id, such as Compose ones)
        String[] xy = step.substring(4).split(",");
        tap(activity, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
      } else if (step.startsWith("swipe:")) {
        // a finger drawn across the screen picture, from one point to another (a pager's next page)
        String[] p = step.substring(6).split(",");
        swipe(activity, Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
      } else if (step.startsWith("media:")) {
        // a file made for the run in the device's media store: media:<images|video|audio>/<name>
        String[] file = step.substring(6).split("/", 2);
        System.out.println("media store: " + TestMediaStore.Companion.add(file[0], file[1], 50_000));
        continue;
      } else if (step.startsWith("pick:")) {
        // the person picks files made for the run in the picker the screen opened last
        Intent picked = new Intent();
        for (String name : step.substring(5).split(",")) {
          String[] file = name.split("/", 2);
          android.net.Uri uri = TestMediaStore.Companion.add(file[0], file[1], 50_000);
          if (picked.getClipData() == null) picked.setClipData(android.content.ClipData.newRawUri("", uri));
          else picked.getClipData().addItem(new android.content.ClipData.Item(uri));
        }
        if (picked.getClipData().getItemCount() == 1) picked.setData(picked.getClipData().getItemAt(0).getUri());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
      } else if (step.startsWith("item:")) {
        // a tap on the item at a position of a list: item:<list id name>=<position>
        String[] parts = step.substring(5).split("=", 2);
        CastTestSupportKt.tapCell((androidx.recyclerview.widget.RecyclerView) find(activity, parts[0]), Integer.parseInt(parts[1]));
      } else if (step.equals("allow")) {
        // the person allows what the screen asked for last
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
      } else if (step.equals("launch")) {
        // the user opens the app again from the launcher: the process and its data are kept
        activity = start(launch);
        continue;
      } else {
        System.out.println("unknown step: " + step);
      }
      activity = settle(activity);
    }
  }

  private Activity start(Intent intent) throws Exception {
    String name = intent.getComponent().getClassName();
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      System.out.println("next screen " + name + " is not in the build");
      return null;
    }
    System.out.println("screen: " + name);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
    controllers.add(controller);
    return settle(controller.get());
  }

  /**
   * Lets the screen run its timers, shows it, and follows the activity it starts, if any: the last
   * one it starts, which is on top. A system screen (a permission request) is printed and left
   * unanswered.
   */
  private Activity settle(Activity activity) throws Exception {
    // in small steps, as a wait: the TV answers on its own threads in real time
    for (long t = 0; t < 6000; t += 100) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(5);
    }
    // the host ends the screens that finished
    for (ActivityController<? extends Activity> controller : controllers) {
      Activity screen = controller.get();
      if (screen != activity && screen.isFinishing() && !screen.isDestroyed()) controller.pause().stop().destroy();
    }
    show(activity);
    Intent top = null;
    for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
      System.out.println("starts: " + next + (next.getExtras() != null ? " extras " + next.getExtras() : ""));
      if (next.getComponent() != null) top = next;
    }
    if (top != null) return start(top);
    if (!activity.isFinishing()) return activity;
    // the screen closed: the one below it shows again
    for (int i = controllers.size() - 1; i >= 0; i--) {
      Activity below = controllers.get(i).get();
      if (below != activity && !below.isFinishing() && !below.isDestroyed()) {
        System.out.println("back to: " + below.getClass().getName());
        return settle(below);
      }
    }
    return null;
  }

  private void tap(Activity activity, float x, float y) {
    View root = roots(activity).get(0);
    long now = android.os.SystemClock.uptimeMillis();
    android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
    root.dispatchTouchEvent(down);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
    root.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
  }

  private void swipe(Activity activity, float x1, float y1, float x2, float y2) {
    View root = roots(activity).get(0);
    long now = android.os.SystemClock.uptimeMillis();
    for (int i = 0; i <= 10; i++) {
      int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
      android.view.MotionEvent move = android.view.MotionEvent.obtain(now, now + i * 10, action, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0);
      root.dispatchTouchEvent(move);
      move.recycle();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
  }

  private View find(Activity activity, String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    View view = null;
    for (View root : id == 0 ? new ArrayList<View>() : roots(activity)) {
      view = root.findViewById(id);
      if (view != null) break;
    }
    if (view == null) throw new IllegalArgumentException("no view with id " + idName + " on this screen");
    return view;
  }

  private void show(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    for (View window : roots(activity)) {
      if (window != root) System.out.println(" dialog:");
      printTexts(window);
    }
    // the app's own language, once one was picked (AppCompat's per-app locale)
    androidx.core.os.LocaleListCompat locales = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales();
    if (!locales.isEmpty()) System.out.println("app language: " + locales.toLanguageTags());
    int width = Math.max(root.getWidth(), 1);
    int height = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    List<View> windows = roots(activity);
    for (int i = windows.size() - 1; i >= 0; i--) {
      // Each window where its gravity puts it on the screen, the dialogs over the dimmed screen.
      android.view.WindowManager.LayoutParams at = (android.view.WindowManager.LayoutParams) windows.get(i).getLayoutParams();
      if (i < windows.size() - 1 && (at.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(android.graphics.Color.argb(at.dimAmount, 0f, 0f, 0f));
      android.graphics.Rect place = new android.graphics.Rect();
      android.view.Gravity.apply(at.gravity, windows.get(i).getWidth(), windows.get(i).getHeight(), new android.graphics.Rect(0, 0, width, height), place);
      canvas.save();
      canvas.translate(place.left, place.top);
      windows.get(i).draw(canvas);
      canvas.restore();
    }
    File file = new File("target", "screen-" + (shot++) + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen picture: " + file.getPath());
  }

  /** The windows on the screen, topmost first: the dialogs its fragments show, then its own. */
  private List<View> roots(Activity activity) {
    List<View> roots = new ArrayList<>();
    if (activity instanceof FragmentActivity) {
      addDialogs(((FragmentActivity) activity).getSupportFragmentManager(), roots);
    }
    roots.add(activity.getWindow().getDecorView());
    return roots;
  }

  private void addDialogs(FragmentManager fragments, List<View> roots) {
    for (Fragment fragment : fragments.getFragments()) {
      if (fragment instanceof DialogFragment) {
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
          roots.add(0, dialog.getWindow().getDecorView());
        }
      }
      addDialogs(fragment.getChildFragmentManager(), roots);
    }
  }

  private void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        String id = "-";
        try {
          if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
          id = "#" + view.getId();
        }
        System.out.println("  [" + id + "] " + text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }
}
