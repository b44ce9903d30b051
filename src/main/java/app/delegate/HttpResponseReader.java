/*
 * Wraps an HttpURLConnection to turn a failed response into readable text. readErrorBody returns
 * null for any 2xx status; otherwise it builds a message from the URL, the status code and the
 * error stream. close disconnects the connection.
 */
package app.delegate;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection conn) {
        this.connection = conn;
    }

    public final String readErrorBody() {
        try {
            HttpURLConnection conn = this.connection;
            // Integer division groups status codes by hundreds, so 200 and 204 both give 2 while
            // 301 gives 3. An IOException here is swallowed, and the code goes on down the error
            // path.
            if (conn.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }

        try {
            // Example: a 404 whose error body is "Not found" yields "Unable to fetch <url>. Failed
            // with 404" plus a newline, then "Not found" plus a newline. If getResponseCode fails
            // again here, the catch below handles it.
            String body = "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + '\n';
            InputStream errorStream = this.connection.getErrorStream();
            if (errorStream == null) {
                return body;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder response = new StringBuilder();

            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line).append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) {
                    // ignore close() failure
                }
            }

            return body + response.toString();

        } catch (IOException e) {
            Logger.error("get error failed ", e);
            // The returned text is the exception message, which may be null when the exception
            // carries none.
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
