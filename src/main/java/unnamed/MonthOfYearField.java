/*
 * Month-of-year field backed by a BasicChronology, with values 1 to 12 and month 2 treated as the
 * leap month. Each operation splits an instant into year, month, day of month and time of day
 * through the chronology, builds a new year-month-day, and adds the time of day back. Month
 * arithmetic clamps the day to the target month's maximum. Text conversion goes through per-locale
 * name tables from LocaleData.
 */
package unnamed;

import java.util.Locale;

public final class MonthOfYearField extends BaseDateTimeField {
    public final BasicChronology chronology;
    public final int monthsPerYear;
    public final int februaryMonth;


    public MonthOfYearField(BasicChronology basicChronology) {
        super(DateTimeFieldType.h, 2629746000L);
        this.chronology = basicChronology;
        this.monthsPerYear = 12;
        this.februaryMonth = 2;
    }

    @Override
    public final long add(int months, long instant) {
        // A zero amount returns the instant as is and skips every chronology lookup.
        if (months == 0) {
            return instant;
        }
        BasicChronology basicChronology = this.chronology;
        // getClass throws NullPointerException right away if chronology is null.
        basicChronology.getClass();
        long timeOfDayMillis = TimeUtils.getTimeOfDayMillis(instant);
        int year = basicChronology.getYear(instant);
        int month = basicChronology.getMonth(year, instant);
        int monthIndex = month - 1;
        int newMonthIndex = monthIndex + months;
        int monthsPerYear = this.monthsPerYear;
        int baseYear;
        // Going back past January first moves the base year by one and adjusts the amount by 12.
        // For March and -14, the adjusted amount is -2 with the same sign, so baseYear is year-1
        // and the index becomes 0, which is January of the previous year. For March and -5, the
        // adjusted amount 7 flips sign, so the amount becomes -17, baseYear is year+1 and the
        // index is -15.
        if (month > 0 && newMonthIndex < 0) {
            int adjustedMonths = months + monthsPerYear;
            if (Math.signum(adjustedMonths) == Math.signum(months)) {
                baseYear = year - 1;
            } else {
                adjustedMonths = months - monthsPerYear;
                baseYear = year + 1;
            }
            newMonthIndex = adjustedMonths + monthIndex;
        } else {
            baseYear = year;
        }
        int newYear;
        int newMonth;
        // For example, November (index 10) plus 3 gives index 13, so the year becomes year+1 and
        // the month becomes 2.
        if (newMonthIndex >= 0) {
            newYear = newMonthIndex / monthsPerYear + baseYear;
            newMonth = newMonthIndex % monthsPerYear + 1;
        } else {
            // Integer division truncates toward zero, so the year steps back once more unless the
            // month is January. Continuing the -15 case: the year is year+1-1, the remainder is 3,
            // the month is 12-3+1 = 10, and the year then becomes year-1. That is October of the
            // previous year.
            newYear = newMonthIndex / monthsPerYear + baseYear;
            int previousYear = newYear - 1;
            int remainder = Math.abs(newMonthIndex) % monthsPerYear;
            newMonth = monthsPerYear - (remainder == 0 ? monthsPerYear : remainder) + 1;
            if (newMonth != 1) {
                newYear = previousYear;
            }
        }
        // The day comes from the original date and is clamped to the target year and month, so the
        // 31st moved into a shorter month becomes that month's last day.
        int dayOfMonth = basicChronology.getDayOfMonth(year, month, instant);
        int daysInMonthMax = basicChronology.getDaysInMonthMax(newYear, newMonth);
        return basicChronology.getYearMonthDayMillis(newYear, newMonth, dayOfMonth > daysInMonthMax ? daysInMonthMax : dayOfMonth) + timeOfDayMillis;
    }

    @Override
    public final int get(long instant) {
        BasicChronology basicChronology = this.chronology;
        return basicChronology.getMonth(basicChronology.getYear(instant), instant);
    }

    @Override
    public final String getAsShortText(int value, Locale locale) {
        // The locale's short-name array is indexed directly by the month value; getAsText does the
        // same with the long names.
        return LocaleData.forLocale(locale).shortNames[value];
    }

    @Override
    public final String getAsText(int value, Locale locale) {
        return LocaleData.forLocale(locale).longNames[value];
    }

    @Override
    public final DurationField getDurationField() {
        return this.chronology.monthsField;
    }

    @Override
    public final int getMaximumTextLength(Locale locale) {
        return LocaleData.forLocale(locale).maxTextLength;
    }

    @Override
    public final int getMaximumValue() {
        return this.monthsPerYear;
    }

    @Override
    public final int getMinimumValue() {
        return 1;
    }

    @Override
    public final DurationField getRangeDurationField() {
        return this.chronology.yearsField;
    }

    @Override
    public final boolean isLeap(long instant) {
        BasicChronology basicChronology = this.chronology;
        int year = basicChronology.getYear(instant);
        // True only for month 2 in a year the chronology reports as leap.
        return basicChronology.isLeapYear(year) && basicChronology.getMonth(year, instant) == this.februaryMonth;
    }

    @Override
    public final boolean isLenient() {
        return false;
    }

    @Override
    public final long remainder(long instant) {
        return instant - roundFloor(instant);
    }

    @Override
    public final long roundFloor(long instant) {
        BasicChronology basicChronology = this.chronology;
        int year = basicChronology.getYear(instant);
        // The month's offset is added to the start of the year to give the month's first
        // millisecond. remainder subtracts this value, so it returns the time elapsed within the
        // month.
        return basicChronology.getMonthMillis(year, basicChronology.getMonth(year, instant)) + basicChronology.getYearMillis(year);
    }

    @Override
    public final long set(int month, long instant) {
        // A month outside 1 to 12 is rejected before any conversion. The day is then clamped as in
        // add, so the 31st set to a 30-day month becomes the 30th.
        FieldVerifier.verifyValueBounds(this, month, 1, this.monthsPerYear);
        BasicChronology basicChronology = this.chronology;
        int year = basicChronology.getYear(instant);
        int currentMonth = basicChronology.getMonth(year, instant);
        int dayOfMonth = basicChronology.getDayOfMonth(year, currentMonth, instant);
        int daysInMonthMax = basicChronology.getDaysInMonthMax(year, month);
        if (dayOfMonth > daysInMonthMax) {
            dayOfMonth = daysInMonthMax;
        }
        long yearMonthDayMillis = basicChronology.getYearMonthDayMillis(year, month, dayOfMonth);
        return ((long) TimeUtils.getTimeOfDayMillis(instant)) + yearMonthDayMillis;
    }

    @Override
    public final int convertText(String text, Locale locale) {
        Integer num = (Integer) LocaleData.forLocale(locale).parseMap.get(text);
        if (num != null) {
            return num.intValue();
        }
        // Text missing from the locale's parse map throws instead of returning a default.
        throw new IllegalFieldValueException(DateTimeFieldType.h, text);
    }

    @Override
    public final long add(long instant, long months) {
        int intMonths = (int) months;
        // Amounts that survive the cast to int unchanged use the int version. Only larger amounts
        // take the long path below.
        if (((long) intMonths) == months) {
            return add(intMonths, instant);
        }
        BasicChronology basicChronology = this.chronology;
        basicChronology.getClass();
        long timeOfDayMillis = TimeUtils.getTimeOfDayMillis(instant);
        int year = basicChronology.getYear(instant);
        int month = basicChronology.getMonth(year, instant);
        long monthIndex = month - 1 + months;
        int monthsPerYear = this.monthsPerYear;
        long computedYear;
        long newMonth;
        long newYear;
        // There is no year pre-shift on this path. From year Y, index -13 gives computedYear Y-1,
        // remainder 1 and month 12, so the year is Y-2. Index -12 gives month 1 and keeps Y-1.
        if (monthIndex >= 0L) {
            long perYear = monthsPerYear;
            computedYear = monthIndex / perYear + year;
            newMonth = monthIndex % perYear + 1L;
            newYear = computedYear;
        } else {
            long perYear = monthsPerYear;
            computedYear = monthIndex / perYear + year;
            newYear = computedYear - 1L;
            int remainder = (int) (Math.abs(monthIndex) % perYear);
            newMonth = monthsPerYear - (remainder == 0 ? monthsPerYear : remainder) + 1;
            if (newMonth == 1L) {
                newYear = computedYear;
            }
        }
        // Years outside the supported range are rejected before narrowing to int, so an oversized
        // amount throws IllegalArgumentException naming that amount.
        if (newYear < -292275054 || newYear > 292278993) {
            throw new IllegalArgumentException(MessageFormatter.format(months, "Magnitude of add amount is too large: "));
        }
        int resultYear = (int) newYear;
        int resultMonth = (int) newMonth;
        int dayOfMonth = basicChronology.getDayOfMonth(year, month, instant);
        int daysInMonthMax = basicChronology.getDaysInMonthMax(resultYear, resultMonth);
        return basicChronology.getYearMonthDayMillis(resultYear, resultMonth, dayOfMonth > daysInMonthMax ? daysInMonthMax : dayOfMonth) + timeOfDayMillis;
    }
}
