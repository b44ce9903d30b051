/*
 * Writer decorator that folds long lines. When the column count reaches lineLength, it inserts
 * CRLF plus one space; for quoted-printable output it writes '=' before the CRLF instead of
 * indenting. column persists across write calls, so successive writes fold as one stream. A null
 * lineLength writes everything unfolded.
 */
package app.vcard;

import com.github.mangstadt.vinnie.codec.EncoderException;

import com.github.mangstadt.vinnie.codec.QuotedPrintableCodec;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;

public final class LineFoldingWriter extends Writer {
    public final Writer out;
    public Integer lineLength = 75;
    public final String foldIndent = " ";
    /**
     * Characters on the current output line, including the fold indent. It is reset to 0 after
     * each line end.
     */
    public int column = 0;

    public LineFoldingWriter(Writer out) {
        this.out = out;
    }

    @Override
    public final void close() throws IOException {
        this.out.close();
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final void write(char[] arr, int off, int len) throws IOException {
        this.writeFolded(arr, off, len, false, null);
    }

    public final void writeFolded(char[] arr, int off, int len, boolean quotedPrintable, Charset charset) throws IOException {
        if (quotedPrintable) {
            String s = new String(arr, off, len);
            // charset is read only here, so it must be non-null whenever quotedPrintable is true.
            QuotedPrintableCodec thingy = new QuotedPrintableCodec(charset.name());
            String escaped;
            try {
                escaped = thingy.encode(s);
            } catch (EncoderException e) {
                throw new IOException(e);
            }

            arr = escaped.toCharArray();
            off = 0;
            len = arr.length;
        }

        if (this.lineLength == null) {
            this.out.write(arr, off, len);
        } else {
            int safeLineLength = this.lineLength;
            if (quotedPrintable) {
                // One column is kept free for the '=' written before each quoted-printable fold.
                --safeLineLength;
            }

            int max = off + len;
            int lastSafePoint = off;
            // position inside a quoted-printable "=XX" escape, or -1 outside of one
            int safeForQuotedPrintable = -1;

            for(int i = off; i < max; ++i) {
                char c = arr[i];
                // The counter is 0 on '=', then 1 and 2 on the two hex digits, then resets to -1.
                // A positive value marks a fold point that would split an escape.
                if (safeForQuotedPrintable >= 0 && ++safeForQuotedPrintable == 3) {
                    safeForQuotedPrintable = -1;
                }

                if (c == '\n') {
                    this.out.write(arr, lastSafePoint, i - lastSafePoint + 1);
                    this.column = 0;
                    lastSafePoint = i + 1;
                } else {
                    if (c != '\r') {
                        if (c == '=' && quotedPrintable) {
                            safeForQuotedPrintable = 0;
                        }

                        // Example: lineLength 75, column 0 and 80 plain characters. The first 75
                        // pass here, and the 76th triggers a fold after 75 characters. CRLF and a
                        // space leave column 2, and the last 4 characters bring it to 6.
                        if (this.column < safeLineLength) {
                            ++this.column;
                            continue;
                        }

                        if (Character.isWhitespace(c)) {
                            // The break moves past a whitespace run, so the new line starts on a
                            // visible character. If the input ends first, the rest is written
                            // unfolded.
                            while(Character.isWhitespace(c) && i < max - 1) {
                                ++i;
                                c = arr[i];
                            }

                            if (i >= max - 1) {
                                break;
                            }
                        }

                        if (safeForQuotedPrintable > 0) {
                            // Inside an escape, the break moves past its last hex digit; for
                            // example, on the first digit (value 1), i advances by 2.
                            i += 3 - safeForQuotedPrintable;
                            if (i >= max - 1) {
                                break;
                            }
                        }

                        // Stepping past a low surrogate keeps a surrogate pair together on one
                        // line.
                        if (Character.isLowSurrogate(c)) {
                            ++i;
                            if (i >= max - 1) {
                                break;
                            }
                        }

                        this.out.write(arr, lastSafePoint, i - lastSafePoint);
                        if (quotedPrintable) {
                            this.out.write(61);
                        }

                        this.out.write("\r\n");
                        // Column 1 counts the character at i, which starts the new line. For plain
                        // output, the indent then adds its length.
                        this.column = 1;
                        if (!quotedPrintable) {
                            String indent = this.foldIndent;
                            this.out.write(indent);
                            this.column += indent.length();
                        }

                        lastSafePoint = i;
                    } else {
                        // A CR followed by LF only counts a column and lets the LF end the line. A
                        // lone CR is treated as a line end itself.
                        if (i != max - 1 && arr[i + 1] == '\n') {
                            ++this.column;
                        } else {
                            this.out.write(arr, lastSafePoint, i - lastSafePoint + 1);
                            this.column = 0;
                            lastSafePoint = i + 1;
                        }
                    }
                }
            }

            this.out.write(arr, lastSafePoint, max - lastSafePoint);
        }
    }
}
