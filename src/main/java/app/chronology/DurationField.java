/*
 * Declares an abstract duration unit that adds amounts to long instants, measures the difference
 * between two instants as an int or a long, and reports its unit length in milliseconds.
 */
package app.chronology;

import org.joda.time.DurationFieldType;

public abstract class DurationField implements Comparable {
    public abstract long add(int value, long instant);

    public abstract long add(long instant, long value);

    public abstract int getDifference(long minuendInstant, long subtrahendInstant);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);

    public abstract DurationFieldType getType();

    public abstract long getUnitMillis();

    public abstract boolean isPrecise();

    public abstract boolean isSupported();
}
