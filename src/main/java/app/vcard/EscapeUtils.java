/*
 * Backslash-escaping helpers for ';', ',' and '\' in delimited text values. escape and escapeInto
 * add backslashes, and unescapeRange removes them, turning an escaped n into the line separator.
 * split cuts on unescaped separators and unescapes each piece. join escapes the items, joins them
 * with ';' and can strip trailing semicolons.
 */
package app.vcard;

import java.util.ArrayList;

public abstract class EscapeUtils {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static String escape(String s) {
        StringBuilder sb = null;

        for(int i = 0; i < s.length(); ++i) {
            char ch = s.charAt(i);
            switch(ch) {
                case ',':
                case ';':
                case '\\':
                    // The builder is created only at the first special character, and it copies
                    // the untouched prefix. If no special character occurs, the input string
                    // itself is returned. Example: "a,b" becomes "a\,b".
                    if (sb == null) {
                        sb = new StringBuilder(s.length() * 2);
                        sb.append(s.substring(0, i));
                    }

                    sb.append('\\');
                    sb.append(ch);
                    break;
                default:
                    if (sb != null) {
                        sb.append(ch);
                    }
            }
        }

        return sb != null ? sb.toString() : s;
    }

    public static void escapeInto(String s, StringBuilder sb, boolean escapeCommas) {
        for(int i = 0; i < s.length(); ++i) {
            char ch = s.charAt(i);
            switch(ch) {
                case ';':
                // Falls through: ';' and '\' get a backslash here and are appended in default. A
                // comma is escaped only when escapeCommas is set.
                case '\\':
                    sb.append('\\');
                default:
                    if (escapeCommas && ch == ',') {
                        sb.append('\\');
                    }

                    sb.append(ch);
            }
        }

    }

    public static String unescape(String s) {
        return unescapeRange(0, s.length(), s);
    }

    public static String unescapeRange(int start, int end, String s) {
        StringBuilder sb = null;
        boolean lastEscape = false;

        for(int i = start; i < end; ++i) {
            char ch = s.charAt(i);
            // The character after a backslash is kept literally, except n or N, which become
            // LINE_SEPARATOR. The copied prefix stops before the backslash at i - 1.
            if (lastEscape) {
                if (sb == null) {
                    sb = new StringBuilder(end - start);
                    sb.append(s.substring(start, i - 1));
                }

                switch (ch) {
                    case 'N':
                    case 'n':
                        sb.append(LINE_SEPARATOR);
                        break;
                    case ',':
                    case ';':
                    case '\\':
                    default:
                        sb.append(ch);
                }

                lastEscape = false;
            } else {
                switch(ch) {
                    case '\\':
                        lastEscape = true;
                        break;
                    default:
                        if (sb != null) {
                            sb.append(ch);
                        }
                }
            }
        }

        if (sb != null) {
            return sb.toString();
        } else {
            // With no escapes, the original string is returned when the range covers all of it;
            // otherwise only the range is copied.
            return start == 0 && end == s.length() ? s : s.substring(start, end);
        }
    }

    public static ArrayList split(String s, int max, char split) {
        if (s.length() == 0) {
            return new ArrayList(0);
        } else {
            ArrayList<String> list = new ArrayList();
            boolean escaped = false;
            int start = 0;

            for(int i = 0; i < s.length(); ++i) {
                char ch = s.charAt(i);
                // The character after a backslash is skipped, so an escaped separator never splits
                // a token. Tokens keep their escapes until unescapeRange removes them.
                if (escaped) {
                    escaped = false;
                } else if (ch == split) {
                    String token = unescapeRange(start, i, s);
                    list.add(token);
                    start = i + 1;
                    // A positive max caps the token count: after max - 1 tokens, the rest becomes
                    // one last token. Example: split("a;b\;c;d", 2, ';') gives ["a", "b;c;d"], and
                    // max 0 gives ["a", "b;c", "d"].
                    if (max > 0 && list.size() == max - 1) {
                        break;
                    }
                } else {
                    switch(ch) {
                        case '\\':
                            escaped = true;
                    }
                }
            }

            // The text after the last separator is always added, so "a;" yields ["a", ""].
            String token = unescapeRange(start, s.length(), s);
            list.add(token);
            return list;
        }
    }

    public static String join(ArrayList list, boolean escapeCommas, boolean keepTrailingSemicolons) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;

        for (Object obj : list) {
            if (!first) {
                sb.append(';');
            }

            if (obj == null) {
                sb.append("null");
            } else {
                escapeInto(obj.toString(), sb, escapeCommas);
            }
            first = false;
        }

        // Example: items ["a", "", ""] give "a;;", which is trimmed to "a" unless
        // keepTrailingSemicolons is set.
        if (!keepTrailingSemicolons) {
            removeTrailingSemicolons(sb);
        }

        return sb.toString();
    }

    public static void removeTrailingSemicolons(StringBuilder sb) {
        int itemEnd;
        for(itemEnd = sb.length() - 1; itemEnd >= 0 && sb.charAt(itemEnd) == ';'; --itemEnd) {
        }

        // itemEnd stops on the last non-';' character, or at -1 if every character is ';'. In that
        // case the builder is emptied.
        ++itemEnd;
        sb.setLength(itemEnd);
    }
}
