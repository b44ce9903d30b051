/*
 * Defines an abstract chronology contract: numbered accessors hand out DateTimeField and
 * DurationField objects, getMillis builds a millisecond instant from four or five int components,
 * and withUtc, withZone and getZone tie the chronology to a DateTimeZone. Nothing here fixes which
 * calendar unit each numbered accessor stands for. Each subclass decides that, so callers must
 * follow the subclass and not the numbering.
 */
package app.chronology;

import org.joda.time.DateTimeZone;

public abstract class DateTimeChronology {
    public abstract DateTimeField dateTimeField1();

    public abstract DateTimeField dateTimeField2();

    public abstract DurationField durationField1();

    public abstract DateTimeField dateTimeField3();

    public abstract DurationField durationField2();

    public abstract DateTimeField dateTimeField4();

    public abstract DateTimeField dateTimeField5();

    public abstract DurationField durationField3();

    /**
     * Returns a DateTimeChronology for UTC, and withZone returns one for the given zone; getZone
     * reports the zone this instance uses.
     */
    public abstract DateTimeChronology withUtc();

    public abstract DateTimeChronology withZone(DateTimeZone dateTimeZone);

    public abstract DateTimeField dateTimeField6();

    public abstract DateTimeField dateTimeField7();

    public abstract DateTimeField dateTimeField8();

    public abstract DurationField durationField4();

    public abstract DurationField durationField5();

    public abstract DateTimeField dateTimeField9();

    public abstract DateTimeField dateTimeField10();

    public abstract DateTimeField dateTimeField11();

    public abstract DateTimeField dateTimeField12();

    public abstract DateTimeField dateTimeField13();

    public abstract DateTimeField dateTimeField14();

    public abstract DurationField durationField6();

    public abstract DateTimeField dateTimeField15();

    public abstract DurationField durationField7();

    /**
     * Both getMillis overloads combine int components into one long millisecond instant; the
     * meaning and order of the components are set by the implementing class.
     */
    public abstract long getMillis(int value1, int value2, int value3, int value4);

    public abstract long getMillis(int value1, int value2, int value3, int value4, int value5);

    public abstract DateTimeZone getZone();

    public abstract DateTimeField dateTimeField16();

    public abstract DurationField durationField8();

    public abstract DateTimeField dateTimeField17();

    public abstract DateTimeField dateTimeField18();

    public abstract DurationField durationField9();

    public abstract DurationField durationField10();

    public abstract DateTimeField dateTimeField19();

    public abstract DateTimeField dateTimeField20();

    public abstract DateTimeField dateTimeField21();

    public abstract DateTimeField dateTimeField22();

    public abstract DurationField durationField11();

    public abstract DateTimeField dateTimeField23();

    public abstract DurationField durationField12();
}
