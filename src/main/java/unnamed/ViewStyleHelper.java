/*
 * Copies styled XML attributes onto Android views that already exist, reading each attribute group
 * with obtainStyledAttributes and calling the matching setter for every attribute that has a
 * value. The main path, applyViewAndTextAttributes, first handles generic View attributes and
 * settles padding after its loop. For a TextView it then reads a referenced text appearance, then
 * the view's own text attributes so their setters run later and win, then applies shadow, compound
 * drawables and typeface, and for an AutoCompleteTextView its dropdown attributes.
 * applyTextAppearance repeats only the appearance step for a style id, and applyFontFamily only
 * loads a font family through FontLoader2.loadTypeface.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only static members and is abstract, so it is used as a set of helper functions and is
 * never created with new.
 */
public abstract class ViewStyleHelper {

    /**
     * Zero is never a valid resource id, so it marks "no text appearance" when compared with the
     * id read from attributes. applyFontFamily also passes it as the style argument to
     * FontLoader2.loadTypeface.
     */
    public static final int NONE = 0;

    static {
        new AtomicInteger(1);
    }

    /**
     * Reads the single custom font family attribute from attrs, falling back to defStyleAttr and
     * defStyleRes, and sets the loaded typeface on the view. When the attribute is missing,
     * getString returns null and the view keeps its current typeface. The style passed to the
     * loader is NONE, so textStyle is not taken into account here, unlike the text appearance
     * paths below.
     */
    public static void applyFontFamily(final TextView view, final AttributeSet attrs,
                                       final int defStyleAttr, final int defStyleRes) {
        final Context context = view.getContext();
        // The attribute array has one element, so its value is read back at index 0 below.
        final TypedArray ta = context.obtainStyledAttributes(
                attrs, new int[]{AttributeIds.tv_fontFamily}, defStyleAttr, defStyleRes );
        final String fontFamily = ta.getString(0);
        if (fontFamily != null) {
            final Typeface typeface = FontLoader2.loadTypeface( context, NONE, fontFamily );
            view.setTypeface(typeface);
        }
        // The TypedArray is returned to the framework pool, so it must not be read after this
        // call.
        ta.recycle();
    }

    /*
        Applies the View attributes and, for text views, the TextView and AutoCompleteTextView attributes.
    */
    public static void applyViewAndTextAttributes(final View view,
                                                  final AttributeSet attrs,
                                                  final int defStyleAttr, final int defStyleRes) {
        // Padding is only gathered in the loop and applied once after it, so that the all-sides
        // value, the absolute sides and the relative sides can be resolved against each other.
        // Left and right have explicit flags; top and bottom rely on -1 meaning unset.
        boolean hasPaddingLeft = false;
        boolean hasPaddingRight = false;
        boolean hasPaddingStart = false;
        boolean hasPaddingEnd = false;
        int paddingLeft = -1;
        int paddingRight = -1;
        int paddingTop = -1;
        int paddingBottom = -1;
        // Start and end use Integer.MIN_VALUE as the fallback, so the presence flags are true for
        // any value actually returned, including zero.
        int paddingStart = Integer.MIN_VALUE;
        int paddingEnd = Integer.MIN_VALUE;
        int padding = -1;
        // Only attributes that carry a value, from attrs, the default style attribute or the
        // default style resource, appear in getIndexCount, so anything not given leaves the view's
        // current setting untouched.
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, StyleableIds.View, defStyleAttr, defStyleRes);
        for (int i = 0, count = ta.getIndexCount(); i < count; ++i) {
            final int index = ta.getIndex(i);
            if (index == StyleableIds.View_android_background) {
                view.setBackground(ta.getDrawable(index));
            } else if (index == StyleableIds.View_android_backgroundTint) {
                view.setBackgroundTintList(ta.getColorStateList(index));
            } else if (index == StyleableIds.View_android_backgroundTintMode) {
                // The XML enum value is mapped to a PorterDuff mode; the fallback 3 gives
                // SRC_OVER, and a value outside the six listed cases leaves the tint mode
                // unchanged.
                switch (ta.getInt(index, 3)) {
                    case 3: // SRC_OVER
                        view.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
                        break;

                    case 5: // SRC_IN
                        view.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
                        break;

                    case 9: // SRC_ATOP
                        view.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                        break;

                    case 14: // MULTIPLY
                        view.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                        break;

                    case 15: // SCREEN
                        view.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                        break;

                    case 16: // ADD
                        view.setBackgroundTintMode(PorterDuff.Mode.ADD);
                        break;
                }
            } else if (index == StyleableIds.View_android_elevation) {
                // getDimensionPixelOffset truncates to whole pixels before the int is widened to
                // the float elevation.
                view.setElevation(ta.getDimensionPixelOffset(index, 0));
            } else if (index == StyleableIds.View_android_padding) {
                // Setting both horizontal flags here has no effect on the outcome when the value
                // is zero or more, because the all-sides branch after the loop is checked first.
                hasPaddingLeft = true;
                hasPaddingRight = true;
                padding = ta.getDimensionPixelSize(index, -1);
            } else if (index == StyleableIds.View_android_paddingLeft) {
                hasPaddingLeft = true;
                paddingLeft = ta.getDimensionPixelSize(index, -1);
            } else if (index == StyleableIds.View_android_paddingTop) {
                paddingTop = ta.getDimensionPixelSize(index, -1);
            } else if (index == StyleableIds.View_android_paddingRight) {
                hasPaddingRight = true;
                paddingRight = ta.getDimensionPixelSize(index, -1);
            } else if (index == StyleableIds.View_android_paddingBottom) {
                paddingBottom = ta.getDimensionPixelSize(index, -1);
            } else if (index == StyleableIds.View_android_paddingStart) {
                paddingStart = ta.getDimensionPixelSize(index, Integer.MIN_VALUE);
                // Presence is decided by the returned value rather than by the index alone, so a
                // value equal to the fallback would count as absent.
                hasPaddingStart = paddingStart != Integer.MIN_VALUE;
            } else if (index == StyleableIds.View_android_paddingEnd) {
                paddingEnd = ta.getDimensionPixelSize(index, Integer.MIN_VALUE);
                hasPaddingEnd = paddingEnd != Integer.MIN_VALUE;
            } else if (index == StyleableIds.View_android_fadeScrollbars) {
                view.setScrollbarFadingEnabled(ta.getBoolean(index, true));
            } else if (index == StyleableIds.View_android_fadingEdgeLength) {
                view.setFadingEdgeLength(ta.getDimensionPixelOffset(index, 0));
            } else if (index == StyleableIds.View_android_minHeight) {
                view.setMinimumHeight(ta.getDimensionPixelSize(index, 0));
            } else if (index == StyleableIds.View_android_minWidth) {
                view.setMinimumWidth(ta.getDimensionPixelSize(index, 0));
            } else if (index == StyleableIds.View_android_requiresFadingEdge) {
                // Flag values of requiresFadingEdge: horizontal 0x00001000, vertical 0x00002000.
                final int fadingEdge = ta.getInt(index, 0);
                // Each direction is tested as its own bit. For example, a value of 0x00003000
                // enables both edges, 0x00001000 enables only the horizontal edge, and 0 disables
                // both.
                view.setHorizontalFadingEdgeEnabled((fadingEdge & 0x00001000) != 0);
                view.setVerticalFadingEdgeEnabled((fadingEdge & 0x00002000) != 0);
            } else if (index == StyleableIds.View_android_scrollbarDefaultDelayBeforeFade) {
                view.setScrollBarDefaultDelayBeforeFade(ta.getInteger(index, 0));
            } else if (index == StyleableIds.View_android_scrollbarFadeDuration) {
                view.setScrollBarFadeDuration(ta.getInteger(index, 0));
            } else if (index == StyleableIds.View_android_scrollbarSize) {
                view.setScrollBarSize(ta.getDimensionPixelSize(index, 0));
            } else if (index == StyleableIds.View_android_scrollbarStyle) {
                // Each listed enum value is passed through unchanged to setScrollBarStyle; a value
                // not listed is ignored and the current style is kept.
                switch (ta.getInteger(index, 0)) {
                    case 0: // insideOverlay
                        view.setScrollBarStyle(0);
                        break;

                    case 0x01000000: // insideInset
                        view.setScrollBarStyle(0x01000000);
                        break;

                    case 0x02000000: // outsideOverlay
                        view.setScrollBarStyle(0x02000000);
                        break;

                    case 0x03000000: // outsideInset
                        view.setScrollBarStyle(0x03000000);
                        break;
                }
            } else if (index == StyleableIds.View_android_soundEffectsEnabled) {
                view.setSoundEffectsEnabled(ta.getBoolean(index, true));
            } else if (index == StyleableIds.View_android_textAlignment) {
                // XML values 0 to 6 are mapped one to one onto the View.TEXT_ALIGNMENT constants
                // in this order; any other value leaves the alignment as it was.
                switch (ta.getInteger(index, 0)) {
                    case 0:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
                        break;

                    case 1:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                        break;

                    case 2:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        break;

                    case 3:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        break;

                    case 4:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        break;

                    case 5:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                        break;

                    case 6:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                        break;
                }
            } else if (index == StyleableIds.View_android_textDirection) {
                // XML values 0 to 5 map onto the View.TEXT_DIRECTION constants in the listed
                // order; other values are ignored.
                switch (ta.getInteger(index, 0)) {
                    case 0:
                        view.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                        break;

                    case 1:
                        view.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
                        break;

                    case 2:
                        view.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
                        break;

                    case 3:
                        view.setTextDirection(View.TEXT_DIRECTION_LTR);
                        break;

                    case 4:
                        view.setTextDirection(View.TEXT_DIRECTION_RTL);
                        break;

                    case 5:
                        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        break;
                }
            } else if (index == StyleableIds.View_android_visibility) {
                // Values 0, 1 and 2 select VISIBLE, INVISIBLE and GONE; the framework constants
                // differ from these XML values, which is why the mapping is spelled out rather
                // than passing the value through.
                switch (ta.getInteger(index, 0)) {
                    case 0:
                        view.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        view.setVisibility(View.INVISIBLE);
                        break;

                    case 2:
                        view.setVisibility(View.GONE);
                        break;
                }
            } else if (index == StyleableIds.View_android_layoutDirection) {
                // The XML order here is LTR, RTL, INHERIT, LOCALE, so a value of 2 gives INHERIT,
                // not LOCALE.
                switch (ta.getInteger(index, 0)) {
                    case 0:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        break;

                    case 1:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        break;

                    case 2:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT);
                        break;

                    case 3:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                        break;
                }
            } else if (index == StyleableIds.View_android_src && view instanceof ImageView) {
                // Only a resource reference is used; getResourceId returns 0 when the value is not
                // a reference.
                int nResId = ta.getResourceId(index, 0);
                ((ImageView) view).setImageResource(nResId);
            }
        }
        // An all-sides padding of zero or more overrides every per-side value. Otherwise absolute
        // sides are applied first and relative sides second, so start and end are set last.
        // Example: paddingLeft 16 and paddingTop 8 with nothing else gives setPadding(16, 8,
        // currentRight, currentBottom). Top or bottom given with no horizontal side are not
        // applied, because both calls below depend on a horizontal flag.
        if (padding >= 0) {
            view.setPadding(padding, padding, padding, padding);
        } else {
            if (hasPaddingLeft || hasPaddingRight) {
                view.setPadding(
                        hasPaddingLeft ? paddingLeft : view.getPaddingLeft(),
                        paddingTop >= 0 ? paddingTop : view.getPaddingTop(),
                        hasPaddingRight ? paddingRight : view.getPaddingRight(),
                        paddingBottom >= 0 ? paddingBottom : view.getPaddingBottom()
                );
            }
            // Sides not given fall back to the view's current relative padding, and top and bottom
            // are repeated so both calls agree on them.
            if (hasPaddingStart || hasPaddingEnd) {
                view.setPaddingRelative(
                        hasPaddingStart ? paddingStart : view.getPaddingStart(),
                        paddingTop >= 0 ? paddingTop : view.getPaddingTop(),
                        hasPaddingEnd ? paddingEnd : view.getPaddingEnd(),
                        paddingBottom >= 0 ? paddingBottom : view.getPaddingBottom()
                );
            }
        }
        // Recycled before ta is reassigned, since each obtained TypedArray must be recycled once.
        ta.recycle();
        final int textAppearanceId;
        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            // Only the textAppearance reference is read here; the style it names is opened
            // separately below.
            ta = textView.getContext().obtainStyledAttributes(attrs, StyleableIds.TextViewAppearance, defStyleAttr, defStyleRes);
            textAppearanceId = ta.getResourceId(
                    StyleableIds.TextViewAppearance_android_textAppearance, NONE );
            ta.recycle();
            // The appearance values come from the style resource alone, not from attrs, which is
            // why the TextView attributes read later can override them.
            TypedArray taTextAppearance = textAppearanceId != NONE ?
                    textView.getContext().obtainStyledAttributes( textAppearanceId, StyleableIds.TextAppearance ) : null;

            // These locals are shared by the appearance loop and the TextView loop. Setters that
            // run inside the loops take effect immediately, while shadow, typeface, textStyle and
            // font family are only collected and applied after both loops, combining values from
            // either source.
            int textColorHighlight;
            ColorStateList textColor;
            ColorStateList textColorHint;
            ColorStateList textColorLink;
            String fontFamilyOnTextAppearance = null;
            // -1 marks typeface and textStyle as not given.
            int typeface = -1;
            int textStyle = -1;
            boolean allCaps;
            // A shadow colour of 0 means no shadow layer is set after the loops.
            int shadowColor = 0;
            float dx = 0;
            float dy = 0;
            float r = 0;
            boolean elegantTextHeight;
            float letterSpacing;
            String fontFeatureSettings;
            /* Начало. Обработка внутри стиля. */
            if (taTextAppearance != null) {
                final int count = taTextAppearance.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    final int index = taTextAppearance.getIndex(i);
                    if (index == StyleableIds.TextAppearance_android_textColorHighlight) {
                        textColorHighlight = taTextAppearance.getColor(index, 0);
                        textView.setHighlightColor(textColorHighlight);
                    } else if (index == StyleableIds.TextAppearance_android_textColor) {
                        textColor = taTextAppearance.getColorStateList(index);
                        textView.setTextColor(textColor);
                    } else if (index == StyleableIds.TextAppearance_android_textColorHint) {
                        textColorHint = taTextAppearance.getColorStateList(index);
                        textView.setHintTextColor(textColorHint);
                    } else if (index == StyleableIds.TextAppearance_android_textColorLink) {
                        textColorLink = taTextAppearance.getColorStateList(index);
                        textView.setLinkTextColor(textColorLink);
                    } else if (index == StyleableIds.TextAppearance_android_textSize) {
                        // getDimensionPixelSize already converts to pixels, so the size is set
                        // with COMPLEX_UNIT_PX to avoid scaling it twice. Example: 14sp at a
                        // scaled density of 2.0 gives 28 pixels, then setTextSize(PX, 28).
                        textView.setTextSize( TypedValue.COMPLEX_UNIT_PX,
                                taTextAppearance.getDimensionPixelSize(index, 0) );
                    } else if (index == StyleableIds.TextAppearance_android_typeface) {
                        typeface = taTextAppearance.getInt(index, -1);
                    } else if (index == StyleableIds.TextAppearance_android_fontFamily) {
                        // Both the platform and the custom font family attribute write the same
                        // variable, so whichever index is visited later wins.
                        fontFamilyOnTextAppearance = taTextAppearance.getString(index);
                    } else if (index == StyleableIds.TextAppearance_tv_fontFamily) {
                        fontFamilyOnTextAppearance = taTextAppearance.getString(index);
                    } else if (index == StyleableIds.TextAppearance_android_textStyle) {
                        textStyle = taTextAppearance.getInt(index, -1);
                    } else if (index == StyleableIds.TextAppearance_android_textAllCaps) {
                        allCaps = taTextAppearance.getBoolean(index, false);
                        textView.setAllCaps(allCaps);
                    } else if (index == StyleableIds.TextAppearance_android_shadowColor) {
                        // The colour is kept as its raw int so it can be passed as ARGB to
                        // setShadowLayer.
                        shadowColor = taTextAppearance.getInt(index, 0);
                    } else if (index == StyleableIds.TextAppearance_android_shadowDx) {
                        dx = taTextAppearance.getFloat(index, 0);
                    } else if (index == StyleableIds.TextAppearance_android_shadowDy) {
                        dy = taTextAppearance.getFloat(index, 0);
                    } else if (index == StyleableIds.TextAppearance_android_shadowRadius) {
                        r = taTextAppearance.getFloat(index, 0);
                    } else if (index == StyleableIds.TextAppearance_android_elegantTextHeight) {
                        elegantTextHeight = taTextAppearance.getBoolean(index, false);
                        textView.setElegantTextHeight(elegantTextHeight);
                    } else if (index == StyleableIds.TextAppearance_android_letterSpacing) {
                        letterSpacing = taTextAppearance.getFloat(index, 0);
                        textView.setLetterSpacing(letterSpacing);
                    } else if (index == StyleableIds.TextAppearance_android_fontFeatureSettings) {
                        fontFeatureSettings = taTextAppearance.getString(index);
                        textView.setFontFeatureSettings(fontFeatureSettings);
                    }
                }
                taTextAppearance.recycle();
            }
            /* Конец. Обработка внутри стиля. */
            ta = textView.getContext().obtainStyledAttributes(attrs, StyleableIds.TextView, defStyleAttr, defStyleRes);
            // Drawables are only collected here and merged with the view's current drawables after
            // the loop.
            Drawable drawableLeft = null;
            Drawable drawableTop = null;
            Drawable drawableRight = null;
            Drawable drawableBottom = null;
            boolean hasCompoundDrawables = false;
            Drawable drawableStart = null;
            Drawable drawableEnd = null;
            boolean hasRelativeDrawables = false;
            for (int i = 0, count = ta.getIndexCount(); i < count; ++i) {
                final int index = ta.getIndex(i);
                if (index == StyleableIds.TextView_android_drawableLeft) {
                    hasCompoundDrawables = true;
                    drawableLeft = ta.getDrawable(index);
                } else if (index == StyleableIds.TextView_android_drawableTop) {
                    hasCompoundDrawables = true;
                    drawableTop = ta.getDrawable(index);
                } else if (index == StyleableIds.TextView_android_drawableRight) {
                    hasCompoundDrawables = true;
                    drawableRight = ta.getDrawable(index);
                } else if (index == StyleableIds.TextView_android_drawableBottom) {
                    hasCompoundDrawables = true;
                    drawableBottom = ta.getDrawable(index);
                } else if (index == StyleableIds.TextView_android_drawableStart) {
                    hasRelativeDrawables = true;
                    drawableStart = ta.getDrawable(index);
                } else if (index == StyleableIds.TextView_android_drawableEnd) {
                    hasRelativeDrawables = true;
                    drawableEnd = ta.getDrawable(index);
                } else if (index == StyleableIds.TextView_android_drawablePadding) {
                    textView.setCompoundDrawablePadding(ta.getDimensionPixelSize(index, 0));
                } else if (index == StyleableIds.TextView_android_maxLines) {
                    textView.setMaxLines(ta.getInt(index, -1));
                } else if (index == StyleableIds.TextView_android_maxHeight) {
                    textView.setMaxHeight(ta.getDimensionPixelSize(index, -1));
                } else if (index == StyleableIds.TextView_android_lines) {
                    textView.setLines(ta.getInt(index, -1));
                } else if (index == StyleableIds.TextView_android_height) {
                    textView.setHeight(ta.getDimensionPixelSize(index, -1));
                } else if (index == StyleableIds.TextView_android_minLines) {
                    textView.setMinLines(ta.getInt(index, -1));
                } else if (index == StyleableIds.TextView_android_minHeight) {
                    textView.setMinHeight(ta.getDimensionPixelSize(index, -1));
                } else if (index == StyleableIds.TextView_android_maxEms) {
                    textView.setMaxEms(ta.getInt(index, -1));
                } else if (index == StyleableIds.TextView_android_maxWidth) {
                    textView.setMaxWidth(ta.getDimensionPixelSize(index, -1));
                } else if (index == StyleableIds.TextView_android_ems) {
                    textView.setEms(ta.getInt(index, -1));
                } else if (index == StyleableIds.TextView_android_width) {
                    textView.setWidth(ta.getDimensionPixelSize(index, -1));
                } else if (index == StyleableIds.TextView_android_minEms) {
                    textView.setMinEms(ta.getInt(index, -1));
                } else if (index == StyleableIds.TextView_android_minWidth) {
                    textView.setMinWidth(ta.getDimensionPixelSize(index, -1));
                } else if (index == StyleableIds.TextView_android_gravity) {
                    // The gravity flags are passed through as read; the fallback -1 is never used
                    // because only attributes with values are visited.
                    textView.setGravity(ta.getInt(index, -1));
                } else if (index == StyleableIds.TextView_android_scrollHorizontally) {
                    textView.setHorizontallyScrolling(ta.getBoolean(index, false));
                } else if (index == StyleableIds.TextView_android_includeFontPadding) {
                    textView.setIncludeFontPadding(ta.getBoolean(index, true));
                } else if (index == StyleableIds.TextView_android_cursorVisible) {
                    textView.setCursorVisible(ta.getBoolean(index, true));
                } else if (index == StyleableIds.TextView_android_textScaleX) {
                    textView.setTextScaleX(ta.getFloat(index, 1));
                } else if (index == StyleableIds.TextView_android_shadowColor) {
                    shadowColor = ta.getInt(index, 0);
                } else if (index == StyleableIds.TextView_android_shadowDx) {
                    dx = ta.getFloat(index, 0);
                } else if (index == StyleableIds.TextView_android_shadowDy) {
                    dy = ta.getFloat(index, 0);
                } else if (index == StyleableIds.TextView_android_shadowRadius) {
                    r = ta.getFloat(index, 0);
                } else if (index == StyleableIds.TextView_android_textColorHighlight) {
                    textColorHighlight = ta.getColor(index, 0);
                    textView.setHighlightColor(textColorHighlight);
                } else if (index == StyleableIds.TextView_android_textColor) {
                    textColor = ta.getColorStateList(index);
                    textView.setTextColor(textColor);
                } else if (index == StyleableIds.TextView_android_textColorHint) {
                    textColorHint = ta.getColorStateList(index);
                    textView.setHintTextColor(textColorHint);
                } else if (index == StyleableIds.TextView_android_textColorLink) {
                    textColorLink = ta.getColorStateList(index);
                    textView.setLinkTextColor(textColorLink);
                } else if (index == StyleableIds.TextView_android_textSize) {
                    // Same pixel conversion as in the appearance loop; this later call wins when
                    // both sources give a size.
                    textView.setTextSize( TypedValue.COMPLEX_UNIT_PX,
                            ta.getDimensionPixelSize(index, 0) );
                } else if (index == StyleableIds.TextView_android_typeface) {
                    typeface = ta.getInt(index, -1);
                } else if (index == StyleableIds.TextView_android_textStyle) {
                    textStyle = ta.getInt(index, -1);
                } else if (index == StyleableIds.TextView_android_fontFamily) {
                    // Overwrites any family taken from the text appearance, so the view's own
                    // attribute takes precedence.
                    fontFamilyOnTextAppearance = ta.getString(index);
                } else if (index == StyleableIds.TextView_tv_fontFamily) {
                    fontFamilyOnTextAppearance = ta.getString(index);
                } else if (index == StyleableIds.TextView_android_textAllCaps) {
                    allCaps = ta.getBoolean(index, false);
                    textView.setAllCaps(allCaps);
                } else if (index == StyleableIds.TextView_android_elegantTextHeight) {
                    elegantTextHeight = ta.getBoolean(index, false);
                    textView.setElegantTextHeight(elegantTextHeight);
                } else if (index == StyleableIds.TextView_android_letterSpacing) {
                    letterSpacing = ta.getFloat(index, 0);
                    textView.setLetterSpacing(letterSpacing);
                } else if (index == StyleableIds.TextView_android_fontFeatureSettings) {
                    fontFeatureSettings = ta.getString(index);
                    textView.setFontFeatureSettings(fontFeatureSettings);
                }
            }
            ta.recycle();
            // Shadow parts may come from different sources, for example dx from the appearance and
            // the colour from attrs; they are combined into one call, and nothing is set while the
            // colour is still 0.
            if (shadowColor != 0) {
                textView.setShadowLayer(r, dx, dy, shadowColor);
            }
            // getCompoundDrawables yields left, top, right and bottom. A start drawable takes slot
            // 0 ahead of a left one, an end drawable takes slot 2 ahead of a right one, and slots
            // not given keep the current drawable. This block only runs when an absolute drawable
            // was given.
            if (hasCompoundDrawables) {
                Drawable[] compoundDrawables = textView.getCompoundDrawables();
                if (drawableStart != null) {
                    compoundDrawables[0] = drawableStart;
                } else if (drawableLeft != null) {
                    compoundDrawables[0] = drawableLeft;
                }
                if (drawableTop != null) {
                    compoundDrawables[1] = drawableTop;
                }
                if (drawableEnd != null) {
                    compoundDrawables[2] = drawableEnd;
                } else if (drawableRight != null) {
                    compoundDrawables[2] = drawableRight;
                }
                if (drawableBottom != null) {
                    compoundDrawables[3] = drawableBottom;
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
            // Start and end are written again through the relative setter so they follow layout
            // direction; top and bottom slots are kept from the current relative drawables.
            if (hasRelativeDrawables) {
                Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
                if (drawableStart != null) {
                    compoundDrawablesRelative[0] = drawableStart;
                }
                if (drawableEnd != null) {
                    compoundDrawablesRelative[2] = drawableEnd;
                }
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            }
            // The font is loaded with the collected textStyle, which is -1 when none was given,
            // and is set at once if the loader returns one.
            Typeface finalTypefaceFont = null;
            if (fontFamilyOnTextAppearance != null) {
                finalTypefaceFont = FontLoader2.loadTypeface( textView.getContext(), textStyle, fontFamilyOnTextAppearance );
                if (finalTypefaceFont != null) {
                    textView.setTypeface(finalTypefaceFont);
                }
            }
            // Only after a family was loaded does the typeface enum matter: 1, 2 and 3 replace the
            // loaded font with the system sans, serif or monospace family. Example: a loaded
            // family plus typeface 3 ends with MONOSPACE; typeface -1 keeps the loaded font. Both
            // cases are then set together with textStyle.
            if (finalTypefaceFont != null) {
                switch (typeface) {
                    case 1: // sans
                        finalTypefaceFont = Typeface.SANS_SERIF;
                        break;

                    case 2: // serif
                        finalTypefaceFont = Typeface.SERIF;
                        break;

                    case 3: // monospace
                        finalTypefaceFont = Typeface.MONOSPACE;
                        break;
                }
                textView.setTypeface(finalTypefaceFont, textStyle);
            }
            /*
                    AutoCompleteTextView
            */
            if (textView instanceof AutoCompleteTextView) {
                // Dropdown attributes are only read for AutoCompleteTextView and run after all
                // TextView attributes.
                final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) textView;
                ta = autoCompleteTextView.getContext().obtainStyledAttributes( attrs,
                        StyleableIds.AutoCompleteTextView, defStyleAttr, defStyleRes );
                for (int i = 0, count = ta.getIndexCount(); i < count; ++i) {
                    final int index = ta.getIndex(i);
                    if (index == StyleableIds.AutoCompleteTextView_android_completionHint) {
                        autoCompleteTextView.setCompletionHint(ta.getString(index));
                    } else if (index == StyleableIds.AutoCompleteTextView_android_completionThreshold) {
                        autoCompleteTextView.setThreshold(ta.getInteger(index, 0));
                    } else if (index == StyleableIds.AutoCompleteTextView_android_dropDownAnchor) {
                        // Takes a view id; getResourceId returns 0 when the value is not an id
                        // reference.
                        autoCompleteTextView.setDropDownAnchor(ta.getResourceId(index, 0));
                    } else if (index == StyleableIds.AutoCompleteTextView_android_dropDownHeight) {
                        // getLayoutDimension returns either the MATCH_PARENT or WRAP_CONTENT
                        // constant or a pixel size, which the dropdown setters accept directly.
                        autoCompleteTextView.setDropDownHeight(ta.getLayoutDimension(index, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else if (index == StyleableIds.AutoCompleteTextView_android_dropDownWidth) {
                        autoCompleteTextView.setDropDownWidth(ta.getLayoutDimension(index, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else if (index == StyleableIds.AutoCompleteTextView_android_dropDownHorizontalOffset) {
                        autoCompleteTextView.setDropDownHorizontalOffset(ta.getDimensionPixelSize(index, 0));
                    } else if (index == StyleableIds.AutoCompleteTextView_android_dropDownVerticalOffset) {
                        autoCompleteTextView.setDropDownVerticalOffset(ta.getDimensionPixelSize(index, 0));
                    } else if (index == StyleableIds.AutoCompleteTextView_android_popupBackground) {
                        autoCompleteTextView.setDropDownBackgroundDrawable(ta.getDrawable(index));
                    }
                }

                // Recycled inside the block, since this TypedArray is only obtained for an
                // AutoCompleteTextView.
                ta.recycle();
            }
        }
    }

    /*
        Applies the attributes of a TextAppearance style resource to the text view.
    */
    public static void applyTextAppearance(final TextView textView, final int textAppearanceId) {
        // Mirrors the appearance step of applyViewAndTextAttributes, but no XML attributes follow,
        // so the style's values are final. Immediate setters run inside the loop; shadow and font
        // are resolved after it.
        boolean allCaps;
        int shadowColor = 0;
        float dx = 0;
        float dy = 0;
        float r = 0;
        boolean elegantTextHeight;
        float letterSpacing;
        String fontFeatureSettings;
        // With NONE no TypedArray is obtained, the shadow colour stays 0 and the family stays
        // null, so the method changes nothing.
        TypedArray taTextAppearance = textAppearanceId != NONE ?
                textView.getContext().obtainStyledAttributes( textAppearanceId, StyleableIds.TextAppearance ) : null;
        String fontFamilyOnTextAppearance = null;
        int typeface = -1;
        int textStyle = -1;
        if (taTextAppearance != null) {
            final int count = taTextAppearance.getIndexCount();
            for (int i = 0; i < count; ++i) {
                final int index = taTextAppearance.getIndex(i);
                if (index == StyleableIds.TextAppearance_android_textColorHighlight) {
                    final int textColorHighlight = taTextAppearance.getColor(index, 0);
                    textView.setHighlightColor(textColorHighlight);
                } else if (index == StyleableIds.TextAppearance_android_textColor) {
                    final ColorStateList textColor = taTextAppearance.getColorStateList(index);
                    textView.setTextColor(textColor);
                } else if (index == StyleableIds.TextAppearance_android_textColorHint) {
                    final ColorStateList textColorHint = taTextAppearance.getColorStateList(index);
                    textView.setHintTextColor(textColorHint);
                } else if (index == StyleableIds.TextAppearance_android_textColorLink) {
                    final ColorStateList textColorLink = taTextAppearance.getColorStateList(index);
                    textView.setLinkTextColor(textColorLink);
                } else if (index == StyleableIds.TextAppearance_android_textSize) {
                    textView.setTextSize( TypedValue.COMPLEX_UNIT_PX,
                            taTextAppearance.getDimensionPixelSize(index, 0) );
                } else if (index == StyleableIds.TextAppearance_android_typeface) {
                    typeface = taTextAppearance.getInt(index, -1);
                } else if (index == StyleableIds.TextAppearance_android_fontFamily) {
                    // The platform and custom family attributes share one variable; the one
                    // visited later wins.
                    fontFamilyOnTextAppearance = taTextAppearance.getString(index);
                } else if (index == StyleableIds.TextAppearance_tv_fontFamily) {
                    fontFamilyOnTextAppearance = taTextAppearance.getString(index);
                } else if (index == StyleableIds.TextAppearance_android_textStyle) {
                    textStyle = taTextAppearance.getInt(index, -1);
                } else if (index == StyleableIds.TextAppearance_android_textAllCaps) {
                    allCaps = taTextAppearance.getBoolean(index, false);
                    textView.setAllCaps(allCaps);
                } else if (index == StyleableIds.TextAppearance_android_shadowColor) {
                    // Held back until after the loop so the colour and its offsets and radius,
                    // which may arrive in any order, go into a single call.
                    shadowColor = taTextAppearance.getInt(index, 0);
                } else if (index == StyleableIds.TextAppearance_android_shadowDx) {
                    dx = taTextAppearance.getFloat(index, 0);
                } else if (index == StyleableIds.TextAppearance_android_shadowDy) {
                    dy = taTextAppearance.getFloat(index, 0);
                } else if (index == StyleableIds.TextAppearance_android_shadowRadius) {
                    r = taTextAppearance.getFloat(index, 0);
                } else if (index == StyleableIds.TextAppearance_android_elegantTextHeight) {
                    elegantTextHeight = taTextAppearance.getBoolean(index, false);
                    textView.setElegantTextHeight(elegantTextHeight);
                } else if (index == StyleableIds.TextAppearance_android_letterSpacing) {
                    letterSpacing = taTextAppearance.getFloat(index, 0);
                    textView.setLetterSpacing(letterSpacing);
                } else if (index == StyleableIds.TextAppearance_android_fontFeatureSettings) {
                    fontFeatureSettings = taTextAppearance.getString(index);
                    textView.setFontFeatureSettings(fontFeatureSettings);
                }
            }
            taTextAppearance.recycle();
        }
        // A zero colour leaves the view's current shadow layer in place.
        if (shadowColor != 0) {
            textView.setShadowLayer(r, dx, dy, shadowColor);
        }
        Typeface finalTypefaceFont = null;
        // textStyle is -1 here unless the style set it, and that value is passed to the loader
        // unchanged.
        if (fontFamilyOnTextAppearance != null) {
            finalTypefaceFont = FontLoader2.loadTypeface(textView.getContext(), textStyle, fontFamilyOnTextAppearance);
            if (finalTypefaceFont != null) {
                textView.setTypeface(finalTypefaceFont);
            }
        }
        // The typeface enum only replaces the font when a family was loaded; without a family,
        // typeface and textStyle alone leave the view's typeface untouched.
        if (finalTypefaceFont != null) {
            switch (typeface) {
                case 1: // sans
                    finalTypefaceFont = Typeface.SANS_SERIF;
                    break;

                case 2: // serif
                    finalTypefaceFont = Typeface.SERIF;
                    break;

                case 3: // monospace
                    finalTypefaceFont = Typeface.MONOSPACE;
                    break;
            }
            textView.setTypeface(finalTypefaceFont, textStyle);
        }
    }

    /**
     * Linear search over the array; a null or empty array gives false. Example: {1, 5} with value
     * 5 returns true at the second element, and with value 7 returns false after checking both.
     */
    public static boolean contains(final int[] a, final int value) {
        if (a != null) {
            for (int element : a) {
                if (element == value) {
                    return true;
                }
            }
        }
        return false;
    }
}
