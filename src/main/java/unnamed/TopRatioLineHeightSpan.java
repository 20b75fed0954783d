/*
 * Resizes lines to targetHeight, splitting the added or removed height between top and bottom by
 * topRatio, or by the font's ascent share when topRatio is -1. The first call computes the new
 * metrics and caches them in the saved fields, and later calls reuse them. With alignTop the first
 * line keeps its original ascent, and with alignBottom the line ending at lastLine keeps its
 * original descent.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {

  public final float targetHeight;
  public final int lastLine;
  public final boolean alignTop;
  public final boolean alignBottom;
  public final float topRatio;
  public int topDelta;
  public int bottomDelta;

  public int savedTop = Integer.MIN_VALUE;
  public int savedAscent = Integer.MIN_VALUE;
  public int savedDescent = Integer.MIN_VALUE;
  public int savedBottom = Integer.MIN_VALUE;

  public TopRatioLineHeightSpan(
      float targetHeight,
      int lastLine,
      boolean alignTop,
      boolean alignBottom,
      float topRatio
  ) {
    this.targetHeight = targetHeight;
    this.lastLine = lastLine;
    this.alignTop = alignTop;
    this.alignBottom = alignBottom;
    this.topRatio = topRatio;
    if ((0.0f <= topRatio && topRatio <= 1.0f) || topRatio == -1f) {
      return;
    }
    throw new IllegalStateException("topRatio should be in [0..1] range or -1");
  }

  @Override
  public final void chooseHeight(
      CharSequence text,
      int start,
      int end,
      int spanstartv,
      int lineHeight,
      Paint.FontMetricsInt fm) {
    int originalHeight = fm.descent - fm.ascent;

    // Zero or negative heights leave the metrics unchanged.
    if (originalHeight <= 0) {
      return;
    }

    boolean firstLine = start == 0;
    boolean lastLine = end == this.lastLine;
    // A single line that is both first and last, with both alignments on, keeps its metrics.
    boolean notChangeFirstOrLast = !(firstLine && lastLine && alignTop && alignBottom);
    if (notChangeFirstOrLast) {
      if (savedTop == Integer.MIN_VALUE) {
        int newHeight = (int) (float) Math.ceil(targetHeight);
        int originalDescent = fm.descent;
        int heightDelta = newHeight - originalHeight;
        float ratio = topRatio;
        if (topRatio == -1f) {
              ratio = (Math.abs((float) fm.ascent)) / (float) (fm.descent - fm.ascent);
        }
        int top;
        if (heightDelta <= 0) {
          top = (int) (float) Math.ceil(heightDelta * ratio);
        } else {
          // Example: ascent -16, descent 4, targetHeight 30 and topRatio -1 give ratio 0.8 and
          // delta 10, so top is ceil(2.0) = 2, descent 6 and ascent -24.
          top = (int) (float) Math.ceil(heightDelta * (1.0f - ratio));
        }

        savedDescent = originalDescent + top;
        savedAscent = savedDescent - newHeight;
        savedTop = alignTop ? fm.ascent : savedAscent;
        savedBottom = alignBottom ? originalDescent : savedDescent;
        topDelta = fm.ascent - savedTop;
        bottomDelta = savedBottom - originalDescent;
      }

      fm.ascent = firstLine ? savedTop : savedAscent;
      fm.descent = lastLine ? savedBottom : savedDescent;
    }
  }
}
