/*
 * Draws one month of a DatePicker as a seven-column grid and turns taps into day selections.
 * Sizes, paint, colours and weekday names come from the owning picker, so this view keeps only its
 * month's numbers and selection state. A tap is resolved by dayAt and applied through the picker's
 * MonthListAdapter, which calls selectDay on visible child views. selectDay starts a timed
 * animation that onDraw reads to grow the new circle and shrink the old one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rey.material.widget.DatePicker;

public final class DatePickerDayView extends View {
    public boolean animating;
    public long animStartTime;
    public final DatePicker picker;
    public String label;
    public int month;
    public int year;
    public int daysInMonth;
    /**
     * Holds the day under the last ACTION_DOWN, or -1; a tap counts only when ACTION_UP lands on
     * the same day.
     */
    public int pressedDay = -1;
    /**
     * Counts the grid cells before day 1: day d sits in cell firstDayOffset + d - 1.
     */
    public int firstDayOffset;
    public float animProgress;
    public final TaskRunnable invalidateRunnable = new TaskRunnable(this, 10);
    public int minDay = -1;
    public int maxDay = -1;
    public int todayDay = -1;
    public int selectedDay = -1;
    public int previousSelectedDay = -1;

    public DatePickerDayView(DatePicker picker, Context context) {
        super(context);
        this.picker = picker;
        this.setWillNotDraw(false);
    }

    /**
     * Maps a point to a day, or -1 outside the padding, above the first day row or past the last
     * allowed day. The first day row starts one s below u * 2 + r + paddingTop.
     */
    public final int dayAt(float x, float y) {
        DatePicker dat = this.picker;
        float gridTop = (float)(dat.u * 2 + dat.r + this.getPaddingTop());
        float rowHeight = (float)dat.s;
        float firstRowTop = gridTop + rowHeight;
        if (x < (float)this.getPaddingLeft() || x > (float)(this.getWidth() - this.getPaddingRight()) || y < firstRowTop || y > (float)(this.getHeight() - this.getPaddingBottom())) {
            return -1;
        }
        int column = (int)Math.floor((x - (float)this.getPaddingLeft()) / dat.t);
        int row = (int)Math.floor((y - firstRowTop) / rowHeight);
        int max = this.maxDay;
        // A maxDay above 0 caps the range at min(maxDay, daysInMonth), so a maxDay of 40 in a
        // 30-day month still ends at 30.
        int lastDay = max > 0 ? Math.min(max, this.daysInMonth) : this.daysInMonth;
        // Example: with firstDayOffset 3, row 1 and column 4 give 7 + 4 - 3 + 1 = 9. Leading blank
        // cells give values below 1: negatives fail day >= 0, and onTouchEvent's day > 0 test
        // excludes 0.
        int day = row * 7 + column - this.firstDayOffset + 1;
        if (day >= 0 && day >= this.minDay && day <= lastDay) {
            return day;
        }
        return -1;
    }

    /**
     * Does nothing when day is already selected. Otherwise the old day is kept for the shrink
     * effect. When attached (getHandler non-null), progress resets and invalidateRunnable is
     * posted 16 ms ahead. Without a handler only a plain redraw happens.
     */
    public final void selectDay(int day, boolean animate) {
        if (this.selectedDay != day) {
            this.previousSelectedDay = this.selectedDay;
            this.selectedDay = day;
            if (animate) {
                if (this.getHandler() != null) {
                    this.animStartTime = SystemClock.uptimeMillis();
                    this.animProgress = 0.0f;
                    this.animating = true;
                    Handler handler = this.getHandler();
                    handler.postAtTime((Runnable)this.invalidateRunnable, SystemClock.uptimeMillis() + 16L);
                }
                this.invalidate();
            } else {
                this.invalidate();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        DatePicker dat = this.picker;
        dat.p.setTextSize((float)dat.g);
        DatePicker dat2 = this.picker;
        dat2.p.setTypeface(dat2.f);
        float labelX = (float)this.getPaddingLeft() + this.picker.t * 3.5f;
        DatePicker dat3 = this.picker;
        float labelY = this.getPaddingTop() + (dat3.r + dat3.u * 2);
        Paint paint = this.picker.p;
        int day = 1;
        paint.setFakeBoldText(true);
        DatePicker dat4 = this.picker;
        dat4.p.setColor(dat4.h);
        canvas.drawText(this.label, labelX, labelY, this.picker.p);
        float left = this.getPaddingLeft();
        DatePicker dat5 = this.picker;
        float top = this.getPaddingTop() + (dat5.r + dat5.u * 2);
        int selected = this.selectedDay;
        if (selected > 0) {
            // The row gets 1 added because row 0 holds the weekday names; with firstDayOffset 3
            // and day 10, cell 12 gives column 5, row 2.
            int cell = this.firstDayOffset + selected - 1;
            int column = cell % 7;
            int row = cell / 7 + 1;
            DatePicker dat6 = this.picker;
            float cx = (column + 0.5f) * dat6.t + left;
            float cy = (row + 0.5f) * dat6.s + top;
            // While animating, the radius is v scaled by n's interpolation of animProgress;
            // otherwise it is v.
            float radius = this.animating ? dat6.n.getInterpolation(this.animProgress) * this.picker.v : dat6.v;
            DatePicker dat7 = this.picker;
            dat7.p.setColor(dat7.l);
            canvas.drawCircle(cx, cy, radius, this.picker.p);
        }
        if (this.animating) {
            int previous = this.previousSelectedDay;
            if (previous > 0) {
                int cell = this.firstDayOffset + previous - 1;
                int column = cell % 7;
                int row = cell / 7 + 1;
                DatePicker dat6 = this.picker;
                float cx = (column + 0.5f) * dat6.t + left;
                float cy = (row + 0.5f) * dat6.s + top;
                // The previous circle shrinks by 1 minus o's interpolation and is drawn in the
                // same colour l.
                float shrink = 1.0f - dat6.o.getInterpolation(this.animProgress);
                DatePicker dat7 = this.picker;
                float radius = shrink * dat7.v;
                dat7.p.setColor(dat7.l);
                canvas.drawCircle(cx, cy, radius, this.picker.p);
            }
        }
        this.picker.p.setFakeBoldText(false);
        DatePicker dat8 = this.picker;
        dat8.p.setColor(dat8.i);
        DatePicker dat9 = this.picker;
        float weekdayY = (dat9.s + dat9.r) / 2.0f + top;
        for (int i = 0; i < 7; ++i) {
            DatePicker dat10 = this.picker;
            float x = (i + 0.5f) * dat10.t + left;
            // Header column i shows A[(z + i - 1) % 7], so a z of 2 puts A[1] first.
            int weekday = (dat10.z + i - 1) % 7;
            canvas.drawText(dat10.A[weekday], x, weekdayY, dat10.p);
        }
        int column = this.firstDayOffset;
        int max = this.maxDay;
        int lastDay = max > 0 ? Math.min(max, this.daysInMonth) : this.daysInMonth;
        int row = 1;
        for (; day <= this.daysInMonth; ++day) {
            // Colour order is: the selected day first, then today within range, then other
            // in-range days, then out-of-range days in colour k.
            if (day == this.selectedDay) {
                DatePicker dat10 = this.picker;
                dat10.p.setColor(dat10.j);
            } else if (day >= this.minDay && day <= lastDay) {
                if (day == this.todayDay) {
                    DatePicker dat11 = this.picker;
                    dat11.p.setColor(dat11.l);
                } else {
                    DatePicker dat12 = this.picker;
                    dat12.p.setColor(dat12.h);
                }
            } else {
                DatePicker dat13 = this.picker;
                dat13.p.setColor(dat13.k);
            }
            DatePicker dat14 = this.picker;
            float x = (column + 0.5f) * dat14.t + left;
            float y = row * dat14.s + weekdayY;
            // the day-number labels are shared and built lazily
            if (DatePicker.L == null) {
                synchronized (DatePicker.class) {
                    if (DatePicker.L == null) {
                        DatePicker.L = new String[31];
                    }
                }
            }
            String[] labels = DatePicker.L;
            // Labels are indexed day - 1 in a 31-slot array, so daysInMonth must not exceed 31.
            int index = day - 1;
            if (labels[index] == null) {
                // Each label is formatted once with %2d, padding single digits to two characters,
                // then reused by every day view.
                labels[index] = String.format("%2d", Integer.valueOf(day));
            }
            canvas.drawText(DatePicker.L[index], x, y, this.picker.p);
            if (++column == 7) {
                row++;
                column = 0;
            }
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        DatePicker dat = this.picker;
        // The measure specs are ignored; the size is always the picker's w by x.
        this.setMeasuredDimension(dat.w, dat.x);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; other actions change nothing.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 3) {
                    this.pressedDay = -1;
                }
            } else {
                int day = this.dayAt(motionEvent.getX(), motionEvent.getY());
                if (day == this.pressedDay && day > 0) {
                    MonthListAdapter adapter = this.picker.B;
                    int month = this.month;
                    int year = this.year;
                    DatePicker list = adapter.picker;
                    int selectedMonth = adapter.month;
                    // For the same month and year only the day changes, and this month's visible
                    // child is reselected with animation.
                    if (selectedMonth == month && adapter.year == year) {
                        if (day != adapter.selectedDay) {
                            adapter.selectedDay = day;
                            // The list position is year * 12 + month, so year 10, month 2 gives
                            // position 122; subtracting the first visible position gives a child
                            // index. getChildAt gives null for an off-screen month, and the update
                            // is then skipped.
                            DatePickerDayView dayView = (DatePickerDayView)list.getChildAt(adapter.year * 12 + selectedMonth - list.getFirstVisiblePosition());
                            if (dayView != null) {
                                dayView.selectDay(adapter.selectedDay, true);
                            }
                            String[] labels = DatePicker.L;
                        }
                    } else {
                        // For a different month, the old view loses its circle without animation
                        // before the adapter moves to the new month and the new view animates in.
                        DatePickerDayView dayView = (DatePickerDayView)list.getChildAt(adapter.year * 12 + selectedMonth - list.getFirstVisiblePosition());
                        if (dayView != null) {
                            dayView.selectDay(-1, false);
                        }
                        adapter.selectedDay = day;
                        adapter.month = month;
                        adapter.year = year;
                        DatePickerDayView newDayView = (DatePickerDayView)list.getChildAt(year * 12 + month - list.getFirstVisiblePosition());
                        if (newDayView != null) {
                            newDayView.selectDay(adapter.selectedDay, true);
                        }
                        String[] labels = DatePicker.L;
                    }
                    this.pressedDay = -1;
                }
            }
        } else {
            this.pressedDay = this.dayAt(motionEvent.getX(), motionEvent.getY());
        }
        // Returning true for every action keeps the gesture's later events, including ACTION_UP,
        // coming here.
        return true;
    }
}
