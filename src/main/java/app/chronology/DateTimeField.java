/*
 * Declares an abstract field of a date-time value: it reads, sets, adds to and rounds long
 * millisecond instants, renders values as full or short text for a locale, and reports its range
 * and its linked DurationField objects. Only two methods have bodies, and both forward to abstract
 * ones.
 */
package app.chronology;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;

import org.joda.time.ReadablePartial;

public abstract class DateTimeField {
    public abstract long add(int value, long instant);

    public abstract int get(long instant);

    public abstract String getAsShortText(int value, Locale locale);

    public abstract String getAsShortText(long instant, Locale locale);

    public abstract String getAsShortText(ReadablePartial partial, Locale locale);

    public abstract String getAsText(int value, Locale locale);

    public abstract String getAsText(long instant, Locale locale);

    public abstract String getAsText(ReadablePartial partial, Locale locale);

    public abstract DurationField getDurationField();

    public abstract DurationField getLeapDurationField();

    public abstract int getMaximumTextLength(Locale locale);

    public abstract int getMaximumValue();

    /**
     * Ignores the instant and returns the fixed maximum; a subclass whose maximum varies by
     * instant must override this.
     */
    public int getMaximumValue(long instant) {
        return getMaximumValue();
    }

    public abstract int getMinimumValue();

    public abstract String getName();

    public abstract DurationField getRangeDurationField();

    public abstract DateTimeFieldType getType();

    public abstract boolean isLeap(long instant);

    public abstract boolean isLenient();

    public abstract boolean isSupported();

    public abstract long roundCeiling(long instant);

    public abstract long roundFloor(long instant);

    public abstract long set(int value, long instant);

    public abstract long set(long instant, String text, Locale locale);

    /**
     * Only swaps the argument order: set(instant, 5) calls set(5, instant).
     */
    public long set(long instant, int value) {
        return set(value, instant);
    }
}
