/*
 * Holds parser state around a Reader. The constructor derives a StyleConfig from the configured
 * syntax style and a PropertyList from that style's entries. It takes the charset from the
 * reader's encoding when the reader is an InputStreamReader, otherwise the platform default. close
 * closes the wrapped reader.
 */
package app.vcard;

import com.github.mangstadt.vinnie.SyntaxStyle;

import app.bridge.MultiTypeHelper;
import app.sheet.PropertyList;
import enums.OperationHandle;
import enums.StyleConfig;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class VcardReader implements Closeable {
    public final Reader reader;
    public final StyleConfig style;
    public final OperationHandle config;
    public final PropertyList properties;
    public final String lineSeparator = System.getProperty("line.separator");
    public Charset charset;
    public boolean firstLine = true;
    public final MultiTypeHelper buffer = new MultiTypeHelper(21);
    public int previousChar = -1;
    public int lineNumber = 1;
    public boolean foldingEnabled = false;

    public VcardReader(Reader reader, OperationHandle config) {
        this.reader = reader;
        this.config = config;
        this.style = new StyleConfig((SyntaxStyle) config.syntaxStyle);
        this.properties = new PropertyList((ArrayList) style.entries);
        if (reader instanceof InputStreamReader) {
            InputStreamReader r = (InputStreamReader)reader;
            // getEncoding returns null once the reader has been closed, and Charset.forName
            // rejects null, so the reader must still be open here.
            String encoding = r.getEncoding();
            this.charset = Charset.forName(encoding);
        } else {
            this.charset = Charset.defaultCharset();
        }

    }

    @Override
    public final void close() throws IOException {
        this.reader.close();
    }
}
