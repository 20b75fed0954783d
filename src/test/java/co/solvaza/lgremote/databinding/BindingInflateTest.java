/*
 * Inflates generated binding classes with a themed inflater. It checks that binding fields are the
 * same views found by id, and that data-binding sections show their bound text after
 * executePendingBindings. It also checks that a w600dp configuration selects the wide binding
 * implementation. The last test wires a toolbar delegate and checks that a back button's click
 * reaches it.
 */
package co.solvaza.lgremote.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import co.solvaza.lgremote.R;
import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn;
import co.solvaza.lgremote.customViews.toolbarview.ToolbarView;
import co.solvaza.library.base.databinding.LoadingViewDsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ViewIds2;

/** The screens' bindings inflate their layouts and find the views the code looks up. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private LayoutInflater inflater() {
        // The app theme is applied through a wrapper so the theme attributes in the layouts
        // resolve.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LgRemote));
    }

    @Test
    public void castScreenBindsItsIncludedSections() {
        FragmentCastBinding binding = FragmentCastBinding.inflate(inflater());
        assertTrue(binding instanceof FragmentCastBindingImpl);
        assertSame(binding.deviceBtn, binding.getRoot().findViewById(ViewIds2.deviceBtn));
        // Bound text is set only when pending bindings execute, so the titles below are read after
        // this call.
        binding.executePendingBindings();
        assertEquals("Photos", binding.photoView.titleSection.getText().toString());
        assertEquals("Camera roll", binding.videoView.subSection.getText().toString());
        assertEquals("Audios", binding.audioView.titleSection.getText().toString());
    }

    @Test
    @Config(qualifiers = "w600dp")
    public void wideScreensGetTheW600dpBinding() {
        FragmentCastBinding binding = FragmentCastBinding.inflate(inflater());
        assertTrue(binding instanceof FragmentCastBindingW600dpImpl);
        binding.executePendingBindings();
        assertEquals("Videos \nCamera roll", binding.videoView.titleSection.getText().toString());
    }

    @Test
    public void numberPadKeysAreLabelled() {
        FragmentNumberPadControlBinding binding = FragmentNumberPadControlBinding.inflate(inflater());
        binding.executePendingBindings();
        assertEquals("0", binding.zeroBtn.titleSection.getText().toString());
        assertEquals("INFO", binding.infoBtn.titleSection.getText().toString());
    }

    @Test
    public void viewBindingFindsItsViewsById() {
        ItemLanguageBinding binding = ItemLanguageBinding.inflate(inflater());
        assertSame(binding.title, binding.getRoot().findViewById(ViewIds2.title));
        LoadingViewDsBinding loading = LoadingViewDsBinding.inflate(inflater());
        // The library binding is checked against the app's R.id, while the app bindings are
        // checked against ViewIds2.
        assertSame(loading.spinKit, loading.getRoot().findViewById(R.id.spin_kit));
    }

    @Test
    public void toolbarBackButtonReachesTheScreen() {
        ActivityMusicListBinding binding = ActivityMusicListBinding.inflate(inflater());
        ToolbarView toolbar = binding.toolbarView.rootView;
        LeftToolbarBtn back = new LeftToolbarBtn(toolbar.getContext(), "Back");
        toolbar.addLeftButton(back);
        // A one-element array lets the lambda record which button was clicked.
        LeftToolbarBtn[] clicked = new LeftToolbarBtn[1];
        toolbar.setDelegate(button -> clicked[0] = button);
        // performClick returns true only when a click listener ran, so this also checks that the
        // toolbar attached one.
        assertTrue(back.getButton().performClick());
        assertSame(back, clicked[0]);
    }
}
