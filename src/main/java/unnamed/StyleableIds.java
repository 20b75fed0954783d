/*
 * Holds the ConstraintLayout library's OnSwipe styleable, which MotionLayout reads for swipe
 * handling. It keeps the attribute array and each attribute's index into it. The indexes are only
 * meaningful together with that array, in a TypedArray obtained for OnSwipe. All values come from
 * the library's R, so they follow whatever ids the resources packaged with the app assign.
 */
package unnamed;

import androidx.constraintlayout.widget.R;

/** Styleable ids (attribute arrays and indexes) of the libraries' declare-styleables. */
public abstract class StyleableIds {
    /**
     * The same array object as R.styleable.OnSwipe, not a copy, so writing into it changes the
     * library's array too. Pass it to obtainStyledAttributes, then read each attribute with the
     * index constants below.
     */
    public static final int[] OnSwipe = R.styleable.OnSwipe;
    /**
     * Each index is a position in the OnSwipe array, not a resource id, so it is only valid
     * against a TypedArray built from that array.
     */
    public static final int OnSwipe_autoCompleteMode = R.styleable.OnSwipe_autoCompleteMode;
    public static final int OnSwipe_dragDirection = R.styleable.OnSwipe_dragDirection;
    public static final int OnSwipe_dragScale = R.styleable.OnSwipe_dragScale;
    public static final int OnSwipe_dragThreshold = R.styleable.OnSwipe_dragThreshold;
    public static final int OnSwipe_limitBoundsTo = R.styleable.OnSwipe_limitBoundsTo;
    public static final int OnSwipe_maxAcceleration = R.styleable.OnSwipe_maxAcceleration;
    public static final int OnSwipe_maxVelocity = R.styleable.OnSwipe_maxVelocity;
    public static final int OnSwipe_moveWhenScrollAtTop = R.styleable.OnSwipe_moveWhenScrollAtTop;
    public static final int OnSwipe_nestedScrollFlags = R.styleable.OnSwipe_nestedScrollFlags;
    public static final int OnSwipe_onTouchUp = R.styleable.OnSwipe_onTouchUp;
    public static final int OnSwipe_rotationCenterId = R.styleable.OnSwipe_rotationCenterId;
    public static final int OnSwipe_springBoundary = R.styleable.OnSwipe_springBoundary;
    public static final int OnSwipe_springDamping = R.styleable.OnSwipe_springDamping;
    public static final int OnSwipe_springMass = R.styleable.OnSwipe_springMass;
    public static final int OnSwipe_springStiffness = R.styleable.OnSwipe_springStiffness;
    public static final int OnSwipe_springStopThreshold = R.styleable.OnSwipe_springStopThreshold;
    public static final int OnSwipe_touchAnchorId = R.styleable.OnSwipe_touchAnchorId;
    public static final int OnSwipe_touchAnchorSide = R.styleable.OnSwipe_touchAnchorSide;
    public static final int OnSwipe_touchRegionId = R.styleable.OnSwipe_touchRegionId;
}
