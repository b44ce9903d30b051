package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Stand-in for the spam check server behind SmsApiService (POST api/check_spam), which can't be had. A JDK
 * HttpServer on 127.0.0.1. It takes CheckSpamRequest's JSON {content, timestamp, signature}, refuses a request
 * whose signature is not sha256(content + timestamp + salt) as the app makes it (403, status false), and judges
 * the content by a word list kept beside it (stubs/spam/words.txt: one word or phrase a line, # comments): the
 * content is spam when it holds one of them as whole words, in any case. It answers in BaseResponse's form with
 * CheckSpamResponse as data: {status, message, data: {text, is_spam}}.
 *
 * Start: java -cp GSON_JAR stubs/java/standin/server/SpamCheckServer.java [port] [words file], then point
 * NetworkConfig.smsApiBaseUrl at the printed base URL. Tests call start(wordsFile, 0) in-process.
 */
public final class SpamCheckServer {
    /** The salt that CheckSpamRequest signs with. */
    public static final String SALT = "SPAM_SIGNATURE_SALT_PLACEHOLDER";

    private final List<Pattern> rules = new ArrayList<>();
    private final HttpServer server;

    private SpamCheckServer(File words, int port) throws IOException {
        for (String line : Files.readAllLines(words.toPath(), StandardCharsets.UTF_8)) {
            String rule = line.trim().toLowerCase(Locale.ROOT);
            if (rule.isEmpty() || rule.startsWith("#")) continue;
            rules.add(Pattern.compile("\\b" + Pattern.quote(rule).replace(" ", "\\E\\s+\\Q") + "\\b"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/check_spam", this::checkSpam);
        server.start();
    }

    public static SpamCheckServer start(File words, int port) throws IOException {
        return new SpamCheckServer(words, port);
    }

    /** The value for NetworkConfig.smsApiBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        File words = new File(args.length > 1 ? args[1] : "stubs/spam/words.txt");
        System.out.println("spam check at " + start(words, port).baseUrl());
    }

    /** Whether [content] holds one of the listed words or phrases. */
    public boolean isSpam(String content) {
        String text = content.toLowerCase(Locale.ROOT);
        for (Pattern rule : rules) {
            if (rule.matcher(text).find()) return true;
        }
        return false;
    }

    private void checkSpam(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        int code = 200;
        try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = "POST".equals(ex.getRequestMethod()) ? JsonParser.parseReader(in).getAsJsonObject() : null;
            if (request == null || !request.has("content") || !request.has("timestamp") || !request.has("signature")) {
                code = 400;
                answer.addProperty("status", false);
                answer.addProperty("message", "content, timestamp and signature are needed");
            } else {
                String content = request.get("content").getAsString();
                String signed = content + request.get("timestamp").getAsLong() + SALT;
                if (!sha256(signed).equals(request.get("signature").getAsString())) {
                    code = 403;
                    answer.addProperty("status", false);
                    answer.addProperty("message", "invalid signature");
                } else {
                    JsonObject data = new JsonObject();
                    data.addProperty("text", true);
                    data.addProperty("is_spam", isSpam(content));
                    answer.addProperty("status", true);
                    answer.addProperty("message", "success");
                    answer.add("data", data);
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            answer.addProperty("status", false);
            answer.addProperty("message", "malformed request");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
