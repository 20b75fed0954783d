package co.solvaza.lgremote.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program under Robolectric as the host would: the Application and the launcher
 * activity named in the manifest. Robolectric's Android only exists inside its JUnit runner, so
 * this runs {@link LauncherRun} (not a test: Surefire does not pick it up). The arguments are the
 * steps a person takes on the screen, in order; one argument may hold several, split by ';' (see
 * LauncherRun).
 */
public final class LaunchApp {
  private LaunchApp() {}

  public static void main(String[] args) {
    // Robolectric loads LauncherRun in its own class loader, so the steps go by a system property.
    System.setProperty(LauncherRun.STEPS, String.join(";", args));
    Result result = JUnitCore.runClasses(LauncherRun.class);
    for (Failure failure : result.getFailures()) {
      System.out.println("FAILED: " + failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
