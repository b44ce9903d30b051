package com.android.messenger.color.core.base_simple.utils;

import android.content.Context;
import android.net.Uri;
import com.android.messenger.color.core.base_simple.extensions.Context_BlockedKt;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Reads a list of numbers to block (as the blocked numbers export writes it: one number a line; commas
 * also separate) and adds each to the system's block list. A piece that is not a phone number (digits with
 * an optional leading +, spaces, dashes, dots, brackets, or a * wildcard) is skipped. The import fails
 * when the file can't be read or holds no number at all.
 */
public final class BlockedNumbersImporter {
    private static final Pattern NUMBER = Pattern.compile("\\+?[0-9*() .-]*[0-9*][0-9*() .-]*");

    private final Context context;

    public BlockedNumbersImporter(Context context) {
        this.context = context;
    }

    public BlockedNumbersImporter$ImportResult importBlockedNumbers(Uri uri) {
        int imported = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                for (String piece : line.split(",")) {
                    String number = piece.trim();
                    if (number.isEmpty() || !NUMBER.matcher(number).matches()) continue;
                    Context_BlockedKt.addBlockedNumber(context, number);
                    imported++;
                }
            }
        } catch (Exception e) {
            return BlockedNumbersImporter$ImportResult.IMPORT_FAIL;
        }
        return imported > 0 ? BlockedNumbersImporter$ImportResult.IMPORT_OK : BlockedNumbersImporter$ImportResult.IMPORT_FAIL;
    }
}
