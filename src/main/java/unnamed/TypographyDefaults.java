/*
 * Builds a theme of twelve colors and twenty-three text styles from an optional StyleDefaults
 * source and serves each one through a getter. assemble() copies every entry of defaults that
 * TrackRegistry accepts into a fresh builder. It then lets the subclass adjust that builder
 * through configureBuilder. Finally it resolves each field from the builder, or, when the builder
 * entry is null, from a fallback: UnsupportedColors.forKind for colors and the superclass getter
 * for styles. Both the constructor and readObject run assemble, so the transient results exist
 * after construction and after deserialization alike.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;

public abstract class TypographyDefaults extends BaseStyleDefaults {

    /**
     * Kept fixed so that previously serialized instances still deserialize after compatible
     * changes. Only defaults and locale are written; every resolved field is transient.
     */
    private static final long serialVersionUID = -6728465968995518215L;
    /**
     * Typed Object but assigned from a LocaleSetting in the constructor, and serialized along with
     * defaults.
     */
    public final Object locale;
    /**
     * Source of the entries copied in assemble. It may be null, in which case configureBuilder and
     * the fallbacks alone decide every value.
     */
    public final StyleDefaults defaults;
    /**
     * Resolved colors are transient and rebuilt by assemble rather than serialized. After assemble
     * each holds the builder's value, or the value UnsupportedColors.forKind returns for its kind.
     */
    public transient ColorValue primaryColor;
    public transient ColorValue onPrimaryColor;
    public transient ColorValue secondaryColor;
    public transient ColorValue onSecondaryColor;
    public transient ColorValue tertiaryColor;
    public transient ColorValue errorColor;
    public transient ColorValue surfaceColor;
    public transient ColorValue onSurfaceColor;
    public transient ColorValue backgroundColor;
    public transient ColorValue outlineColor;
    public transient ColorValue inverseColor;
    public transient ColorValue scrimColor;
    /**
     * Resolved text styles, transient like the colors. Adding a style needs a field, a copy into a
     * free builder slot, a fallback line and a getter. Without the fallback line the field stays
     * null.
     */
    public transient TextStyleValue displayLargeStyle;
    public transient TextStyleValue displayMediumStyle;
    public transient TextStyleValue displaySmallStyle;
    public transient TextStyleValue headlineSmallStyle;
    public transient TextStyleValue titleLargeStyle;
    public transient TextStyleValue titleMediumStyle;
    public transient TextStyleValue titleSmallStyle;
    public transient TextStyleValue labelLargeStyle;
    public transient TextStyleValue labelMediumStyle;
    public transient TextStyleValue labelSmallStyle;
    public transient TextStyleValue bodyLargeStyle;
    public transient TextStyleValue bodyMediumStyle;
    public transient TextStyleValue headlineTypography;
    public transient TextStyleValue titleTypography;
    public transient TextStyleValue labelTypography;
    public transient TextStyleValue captionTypography;
    public transient TextStyleValue overlineTypography;
    public transient TextStyleValue subtitleTypography;
    public transient TextStyleValue buttonTypography;
    public transient TextStyleValue tooltipTypography;
    public transient TextStyleValue menuTypography;
    public transient TextStyleValue chipTypography;
    public transient TextStyleValue dialogTypography;

    /**
     * Assigns defaults and locale before calling assemble, because assemble reads defaults.
     * assemble calls the abstract configureBuilder, so a subclass override runs before the
     * subclass's own field initializers and constructor body.
     */
    public TypographyDefaults(StyleDefaults defaults, LocaleSetting locale) {
        super();
        this.defaults = defaults;
        this.locale = locale;
        assemble();
    }

    /**
     * Serialization hook. defaultReadObject restores defaults and locale first, then assemble
     * rebuilds the transient fields from them; swapping the two calls would assemble from a null
     * defaults. Subclass fields are read only after this method returns, so configureBuilder
     * cannot see them here either.
     */
    private void readObject(final ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        assemble();
    }

    /**
     * Like every getter in this class except getLocale, this one returns the field assemble
     * resolved. Because these getters are final, configureBuilder is the only way a subclass
     * changes what they return.
     */
    @Override
    public final TextStyleValue getSubtitleTypography() {
        return subtitleTypography;
    }

    @Override
    public final ColorValue getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public final TextStyleValue getHeadlineSmallStyle() {
        return headlineSmallStyle;
    }

    @Override
    public final TextStyleValue getDisplaySmallStyle() {
        return displaySmallStyle;
    }

    @Override
    public final ColorValue getOnPrimaryColor() {
        return onPrimaryColor;
    }

    @Override
    public final TextStyleValue getLabelTypography() {
        return labelTypography;
    }

    @Override
    public final ColorValue getSurfaceColor() {
        return surfaceColor;
    }

    @Override
    public final TextStyleValue getCaptionTypography() {
        return captionTypography;
    }

    @Override
    public final TextStyleValue getOverlineTypography() {
        return overlineTypography;
    }

    @Override
    public final ColorValue getOnSurfaceColor() {
        return onSurfaceColor;
    }

    @Override
    public final TextStyleValue getButtonTypography() {
        return buttonTypography;
    }

    @Override
    public final TextStyleValue getMenuTypography() {
        return menuTypography;
    }

    @Override
    public final TextStyleValue getTooltipTypography() {
        return tooltipTypography;
    }

    @Override
    public final ColorValue getOutlineColor() {
        return outlineColor;
    }

    /**
     * Recomputes every color and style field. A new builder is made on each call, so nothing set
     * in one run's builder carries into the next. It is public, so callers may rerun it, and each
     * run reads defaults again.
     */
    public final void assemble() {
        final TrackRegistry colorsBuilder = new TrackRegistry();
        // A local copy, so every lookup below reads the same reference.
        final StyleDefaults defaults = this.defaults;
        // With no defaults, the builder reaches configureBuilder exactly as constructed.
        if (defaults != null) {
            // A color is copied only when TrackRegistry.isItemActive accepts it; a rejected value
            // leaves that builder entry untouched. Colors fill itemA through itemL in this order:
            // primary, onPrimary, secondary, onSecondary, tertiary, error, surface, onSurface,
            // background, outline, inverse, scrim.
            final ColorValue primary = defaults.getPrimaryColor();
            if (TrackRegistry.isItemActive(primary)) {
                colorsBuilder.itemA = primary;
            }
            final ColorValue onPrimary = defaults.getOnPrimaryColor();
            if (TrackRegistry.isItemActive(onPrimary)) {
                colorsBuilder.itemB = onPrimary;
            }
            final ColorValue secondary = defaults.getSecondaryColor();
            if (TrackRegistry.isItemActive(secondary)) {
                colorsBuilder.itemC = secondary;
            }
            final ColorValue onSecondary = defaults.getOnSecondaryColor();
            if (TrackRegistry.isItemActive(onSecondary)) {
                colorsBuilder.itemD = onSecondary;
            }
            final ColorValue tertiary = defaults.getTertiaryColor();
            if (TrackRegistry.isItemActive(tertiary)) {
                colorsBuilder.itemE = tertiary;
            }
            final ColorValue error = defaults.getErrorColor();
            if (TrackRegistry.isItemActive(error)) {
                colorsBuilder.itemF = error;
            }
            final ColorValue surface = defaults.getSurfaceColor();
            if (TrackRegistry.isItemActive(surface)) {
                colorsBuilder.itemG = surface;
            }
            final ColorValue onSurface = defaults.getOnSurfaceColor();
            if (TrackRegistry.isItemActive(onSurface)) {
                colorsBuilder.itemH = onSurface;
            }
            final ColorValue background = defaults.getBackgroundColor();
            if (TrackRegistry.isItemActive(background)) {
                colorsBuilder.itemI = background;
            }
            final ColorValue outline = defaults.getOutlineColor();
            if (TrackRegistry.isItemActive(outline)) {
                colorsBuilder.itemJ = outline;
            }
            final ColorValue inverse = defaults.getInverseColor();
            if (TrackRegistry.isItemActive(inverse)) {
                colorsBuilder.itemK = inverse;
            }
            final ColorValue scrim = defaults.getScrimColor();
            if (TrackRegistry.isItemActive(scrim)) {
                colorsBuilder.itemL = scrim;
            }
            // Text styles are tested with isSlotActive instead and fill slotM onward, displayLarge
            // through bodyMedium ending at slotX. The letters then wrap: slotY and slotZ hold
            // headline and title, and slotA through slotI hold label, caption, overline, subtitle,
            // button, tooltip, menu, chip and dialog.
            final TextStyleValue displayLarge = defaults.getDisplayLargeStyle();
            if (TrackRegistry.isSlotActive(displayLarge)) {
                colorsBuilder.slotM = displayLarge;
            }
            final TextStyleValue displayMedium = defaults.getDisplayMediumStyle();
            if (TrackRegistry.isSlotActive(displayMedium)) {
                colorsBuilder.slotN = displayMedium;
            }
            final TextStyleValue displaySmall = defaults.getDisplaySmallStyle();
            if (TrackRegistry.isSlotActive(displaySmall)) {
                colorsBuilder.slotO = displaySmall;
            }
            final TextStyleValue headlineSmall = defaults.getHeadlineSmallStyle();
            if (TrackRegistry.isSlotActive(headlineSmall)) {
                colorsBuilder.slotP = headlineSmall;
            }
            final TextStyleValue titleLarge = defaults.getTitleLargeStyle();
            if (TrackRegistry.isSlotActive(titleLarge)) {
                colorsBuilder.slotQ = titleLarge;
            }
            final TextStyleValue titleMedium = defaults.getTitleMediumStyle();
            if (TrackRegistry.isSlotActive(titleMedium)) {
                colorsBuilder.slotR = titleMedium;
            }
            final TextStyleValue titleSmall = defaults.getTitleSmallStyle();
            if (TrackRegistry.isSlotActive(titleSmall)) {
                colorsBuilder.slotS = titleSmall;
            }
            final TextStyleValue labelLarge = defaults.getLabelLargeStyle();
            if (TrackRegistry.isSlotActive(labelLarge)) {
                colorsBuilder.slotT = labelLarge;
            }
            final TextStyleValue labelMedium = defaults.getLabelMediumStyle();
            if (TrackRegistry.isSlotActive(labelMedium)) {
                colorsBuilder.slotU = labelMedium;
            }
            final TextStyleValue labelSmall = defaults.getLabelSmallStyle();
            if (TrackRegistry.isSlotActive(labelSmall)) {
                colorsBuilder.slotV = labelSmall;
            }
            final TextStyleValue bodyLarge = defaults.getBodyLargeStyle();
            if (TrackRegistry.isSlotActive(bodyLarge)) {
                colorsBuilder.slotW = bodyLarge;
            }
            final TextStyleValue bodyMedium = defaults.getBodyMediumStyle();
            if (TrackRegistry.isSlotActive(bodyMedium)) {
                colorsBuilder.slotX = bodyMedium;
            }
            final TextStyleValue headline = defaults.getHeadlineTypography();
            if (TrackRegistry.isSlotActive(headline)) {
                colorsBuilder.slotY = headline;
            }
            final TextStyleValue title = defaults.getTitleTypography();
            if (TrackRegistry.isSlotActive(title)) {
                colorsBuilder.slotZ = title;
            }
            final TextStyleValue label = defaults.getLabelTypography();
            if (TrackRegistry.isSlotActive(label)) {
                colorsBuilder.slotA = label;
            }
            final TextStyleValue caption = defaults.getCaptionTypography();
            if (TrackRegistry.isSlotActive(caption)) {
                colorsBuilder.slotB = caption;
            }
            final TextStyleValue overline = defaults.getOverlineTypography();
            if (TrackRegistry.isSlotActive(overline)) {
                colorsBuilder.slotC = overline;
            }
            final TextStyleValue subtitle = defaults.getSubtitleTypography();
            if (TrackRegistry.isSlotActive(subtitle)) {
                colorsBuilder.slotD = subtitle;
            }
            final TextStyleValue button = defaults.getButtonTypography();
            if (TrackRegistry.isSlotActive(button)) {
                colorsBuilder.slotE = button;
            }
            final TextStyleValue tooltip = defaults.getTooltipTypography();
            if (TrackRegistry.isSlotActive(tooltip)) {
                colorsBuilder.slotF = tooltip;
            }
            final TextStyleValue menu = defaults.getMenuTypography();
            if (TrackRegistry.isSlotActive(menu)) {
                colorsBuilder.slotG = menu;
            }
            final TextStyleValue chip = defaults.getChipTypography();
            if (TrackRegistry.isSlotActive(chip)) {
                colorsBuilder.slotH = chip;
            }
            final TextStyleValue dialog = defaults.getDialogTypography();
            if (TrackRegistry.isSlotActive(dialog)) {
                colorsBuilder.slotI = dialog;
            }
        }
        // Runs after the copy from defaults, so whatever the subclass writes into the builder
        // wins. Example: defaults supplies an accepted primary and itemA holds it; the subclass
        // then sets itemA to another ColorValue, and primaryColor ends up with the subclass value.
        // Setting an entry to null sends that field to its fallback.
        configureBuilder(colorsBuilder);

        // A null builder entry falls back to the color for its kind. For example, if itemF is
        // still null here, errorColor becomes UnsupportedColors.forKind(ColorKind.ERROR).
        primaryColor = colorsBuilder.itemA != null ? colorsBuilder.itemA : UnsupportedColors.forKind(ColorKind.PRIMARY);
        onPrimaryColor = colorsBuilder.itemB != null ? colorsBuilder.itemB : UnsupportedColors.forKind(ColorKind.ON_PRIMARY);
        secondaryColor = colorsBuilder.itemC != null ? colorsBuilder.itemC : UnsupportedColors.forKind(ColorKind.SECONDARY);
        onSecondaryColor = colorsBuilder.itemD != null ? colorsBuilder.itemD : UnsupportedColors.forKind(ColorKind.ON_SECONDARY);
        tertiaryColor = colorsBuilder.itemE != null ? colorsBuilder.itemE : UnsupportedColors.forKind(ColorKind.TERTIARY);
        errorColor = colorsBuilder.itemF != null ? colorsBuilder.itemF : UnsupportedColors.forKind(ColorKind.ERROR);
        surfaceColor = colorsBuilder.itemG != null ? colorsBuilder.itemG : UnsupportedColors.forKind(ColorKind.SURFACE);
        onSurfaceColor = colorsBuilder.itemH != null ? colorsBuilder.itemH : UnsupportedColors.forKind(ColorKind.ON_SURFACE);
        backgroundColor = colorsBuilder.itemI != null ? colorsBuilder.itemI : UnsupportedColors.forKind(ColorKind.BACKGROUND);
        outlineColor = colorsBuilder.itemJ != null ? colorsBuilder.itemJ : UnsupportedColors.forKind(ColorKind.OUTLINE);
        inverseColor = colorsBuilder.itemK != null ? colorsBuilder.itemK : UnsupportedColors.forKind(ColorKind.INVERSE);
        scrimColor = colorsBuilder.itemL != null ? colorsBuilder.itemL : UnsupportedColors.forKind(ColorKind.SCRIM);

        // Style fallbacks call super, reaching the BaseStyleDefaults implementation. Calling this
        // class's final getter instead would return the very field being assigned: null on the
        // first run, or the previous run's value afterwards.
        displayLargeStyle = colorsBuilder.slotM != null ? colorsBuilder.slotM : super.getDisplayLargeStyle();
        displayMediumStyle = colorsBuilder.slotN != null ? colorsBuilder.slotN : super.getDisplayMediumStyle();
        displaySmallStyle = colorsBuilder.slotO != null ? colorsBuilder.slotO : super.getDisplaySmallStyle();
        headlineSmallStyle = colorsBuilder.slotP != null ? colorsBuilder.slotP : super.getHeadlineSmallStyle();
        titleLargeStyle = colorsBuilder.slotQ != null ? colorsBuilder.slotQ : super.getTitleLargeStyle();
        titleMediumStyle = colorsBuilder.slotR != null ? colorsBuilder.slotR : super.getTitleMediumStyle();
        titleSmallStyle = colorsBuilder.slotS != null ? colorsBuilder.slotS : super.getTitleSmallStyle();
        labelLargeStyle = colorsBuilder.slotT != null ? colorsBuilder.slotT : super.getLabelLargeStyle();
        labelMediumStyle = colorsBuilder.slotU != null ? colorsBuilder.slotU : super.getLabelMediumStyle();
        labelSmallStyle = colorsBuilder.slotV != null ? colorsBuilder.slotV : super.getLabelSmallStyle();
        bodyLargeStyle = colorsBuilder.slotW != null ? colorsBuilder.slotW : super.getBodyLargeStyle();
        bodyMediumStyle = colorsBuilder.slotX != null ? colorsBuilder.slotX : super.getBodyMediumStyle();
        headlineTypography = colorsBuilder.slotY != null ? colorsBuilder.slotY : super.getHeadlineTypography();
        titleTypography = colorsBuilder.slotZ != null ? colorsBuilder.slotZ : super.getTitleTypography();
        labelTypography = colorsBuilder.slotA != null ? colorsBuilder.slotA : super.getLabelTypography();
        captionTypography = colorsBuilder.slotB != null ? colorsBuilder.slotB : super.getCaptionTypography();
        overlineTypography = colorsBuilder.slotC != null ? colorsBuilder.slotC : super.getOverlineTypography();
        subtitleTypography = colorsBuilder.slotD != null ? colorsBuilder.slotD : super.getSubtitleTypography();
        buttonTypography = colorsBuilder.slotE != null ? colorsBuilder.slotE : super.getButtonTypography();
        tooltipTypography = colorsBuilder.slotF != null ? colorsBuilder.slotF : super.getTooltipTypography();
        menuTypography = colorsBuilder.slotG != null ? colorsBuilder.slotG : super.getMenuTypography();
        chipTypography = colorsBuilder.slotH != null ? colorsBuilder.slotH : super.getChipTypography();
        dialogTypography = colorsBuilder.slotI != null ? colorsBuilder.slotI : super.getDialogTypography();

        // The lookups below do not change any assembled field.
        if (defaults != null) {
            if (titleSmallStyle == defaults.getTitleSmallStyle()
                    && titleLargeStyle == defaults.getTitleLargeStyle()
                    && displaySmallStyle == defaults.getDisplaySmallStyle()) {
                TextStyleValue currentDisplayLarge = this.displayLargeStyle;
                defaults.getDisplayLargeStyle();
            }
            defaults.getDisplayMediumStyle();
            if (buttonTypography == defaults.getButtonTypography()
                    && subtitleTypography == defaults.getSubtitleTypography()) {
                defaults.getHeadlineTypography();
            }
        }
    }

    @Override
    public final ColorValue getInverseColor() {
        return inverseColor;
    }

    @Override
    public final TextStyleValue getChipTypography() {
        return chipTypography;
    }

    @Override
    public final TextStyleValue getLabelLargeStyle() {
        return labelLargeStyle;
    }

    @Override
    public final TextStyleValue getLabelSmallStyle() {
        return labelSmallStyle;
    }

    @Override
    public final TextStyleValue getHeadlineTypography() {
        return headlineTypography;
    }

    @Override
    public final TextStyleValue getBodyMediumStyle() {
        return bodyMediumStyle;
    }

    @Override
    public final TextStyleValue getTitleTypography() {
        return titleTypography;
    }

    @Override
    public final ColorValue getErrorColor() {
        return errorColor;
    }

    @Override
    public final TextStyleValue getDialogTypography() {
        return dialogTypography;
    }

    @Override
    public final ColorValue getScrimColor() {
        return scrimColor;
    }

    /**
     * Unlike the other getters, this one is not final and ignores the locale field. It asks
     * defaults on every call and returns null when defaults is null.
     */
    @Override
    public LocaleSetting getLocale() {
        final StyleDefaults d = this.defaults;
        if (d != null) {
            return d.getLocale();
        }
        return null;
    }

    @Override
    public final TextStyleValue getBodyLargeStyle() {
        return bodyLargeStyle;
    }

    @Override
    public final ColorValue getTertiaryColor() {
        return tertiaryColor;
    }

    @Override
    public final TextStyleValue getTitleSmallStyle() {
        return titleSmallStyle;
    }

    @Override
    public final TextStyleValue getLabelMediumStyle() {
        return labelMediumStyle;
    }

    @Override
    public final ColorValue getOnSecondaryColor() {
        return onSecondaryColor;
    }

    @Override
    public final ColorValue getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public final TextStyleValue getDisplayMediumStyle() {
        return displayMediumStyle;
    }

    @Override
    public final TextStyleValue getDisplayLargeStyle() {
        return displayLargeStyle;
    }

    @Override
    public final TextStyleValue getTitleMediumStyle() {
        return titleMediumStyle;
    }

    @Override
    public final TextStyleValue getTitleLargeStyle() {
        return titleLargeStyle;
    }

    @Override
    public final ColorValue getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * Subclass hook called once per assemble, after the copy from defaults and before the fallback
     * pass. It runs during construction and during deserialization, in both cases before the
     * subclass's own fields are set. An override should therefore work only with the builder it
     * receives and with state of this class.
     */
    public abstract void configureBuilder(final TrackRegistry name);
}
