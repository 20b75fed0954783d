/*
 * Two public, non-final static ints holding fixed literal values; any code can reassign them.
 */
package unnamed;

public abstract class BrowserActionsDimens {
  public static int browser_actions_context_menu_max_width = 2131100439;
  public static int browser_actions_context_menu_min_padding = 2131100440;
}
