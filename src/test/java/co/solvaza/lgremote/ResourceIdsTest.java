package co.solvaza.lgremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The holder classes hard-code resource ids; each must name, in the packaged resources, the
 * resource that the field is called after (res/values/public.xml pins them).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

  private static final Class<?>[] HOLDERS = {
    unnamed.ViewIds.class, unnamed.ViewIds2.class, unnamed.ViewIds3.class, unnamed.IdRes.class,
    unnamed.NavigationResourceIds.class, unnamed.BooleanResourceIds.class, unnamed.ColorIds.class,
    unnamed.SizeResources.class, unnamed.AppDimenRes.class, unnamed.BrowserActionsDimens.class,
    unnamed.LayoutIds2.class, unnamed.LayoutResourceIds.class, unnamed.DrawableIds.class,
    unnamed.StringResourceIds.class, unnamed.CardViewRes.class,
  };

  @Test
  public void everyHardCodedIdNamesItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int checked = 0;
    for (Class<?> holder : HOLDERS) {
      for (Field f : holder.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
        int id = f.getInt(null);
        // a field is named as R names it: the resource's name with its dots as underscores
        assertEquals(holder.getSimpleName() + "." + f.getName(), f.getName(), res.getResourceEntryName(id).replace('.', '_'));
        checked++;
      }
    }
    assertTrue(checked > 1600);
  }

  @Test
  public void pinnedResourcesResolveToValues() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals("layout", res.getResourceTypeName(unnamed.LayoutIds2.setting_fragment));
    assertTrue(res.getDimension(unnamed.SizeResources._100sdp) > 0);
    assertEquals(0xFFFFFFFF, res.getColor(unnamed.ColorIds.white, null));
    assertEquals("raw", res.getResourceTypeName(unnamed.DrawableIds.streak_flame_idle));
  }
}
