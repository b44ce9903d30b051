/*
 * Keeps integer resource ids in public static fields that are not final. The compiler therefore
 * does not inline them, and every reader sees the value a field holds at the moment it is read.
 * Any code may also reassign them.
 */
package app.res4;

/**
 * The values share 0x7F12; and_other_contacts 2131886082 is 0x7F120002. The by_*, in_*, bare and
 * *_before groups each name the same seven units: seconds, minutes, hours, days, weeks, months and
 * years.
 */
public abstract class PluralRes {
    /**
     * From here the ids climb by one in the alphabetical order of the field names, up to
     * months_before.
     */
    public static int and_other_contacts = 2131886082;
    public static int by_days = 2131886083;
    public static int by_hours = 2131886084;
    public static int by_minutes = 2131886085;
    public static int by_months = 2131886086;
    public static int by_seconds = 2131886087;
    public static int by_weeks = 2131886088;
    public static int by_years = 2131886089;
    public static int days = 2131886090;
    public static int days_before = 2131886091;
    public static int delete_contacts = 2131886092;
    public static int delete_conversations = 2131886093;
    public static int delete_items = 2131886094;
    public static int delete_messages = 2131886095;
    public static int delete_warning = 2131886096;
    public static int deleting_items = 2131886097;
    public static int hours = 2131886098;
    public static int hours_before = 2131886099;
    public static int in_days = 2131886100;
    public static int in_hours = 2131886101;
    public static int in_minutes = 2131886102;
    public static int in_months = 2131886103;
    public static int in_seconds = 2131886104;
    public static int in_weeks = 2131886105;
    public static int in_years = 2131886106;
    public static int items = 2131886107;
    public static int minutes = 2131886108;
    public static int minutes_before = 2131886109;
    public static int months = 2131886110;
    public static int months_before = 2131886111;
    /**
     * seconds is two above months_before, so the run skips one value here. Getting one field's id
     * by adding an offset to another's gives the wrong result across this step.
     */
    public static int seconds = 2131886113;
    public static int seconds_before = 2131886114;
    public static int weeks = 2131886115;
    public static int weeks_before = 2131886116;
    public static int years = 2131886117;
    public static int years_before = 2131886118;
}
