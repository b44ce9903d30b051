/*
 * Builds a NinePatchDrawable from raw image bytes read from a file or from an app asset. Both
 * methods pass the open stream to NinePatchChunk.createChunkFromRawBitmap. They then ask the
 * result for a drawable named after the file name or the asset path. Any exception along the way
 * is logged and turned into a null return, so callers must check for null.
 */
package com.android.messenger.color.core.utility.ninepatch;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class NinePatchBitmapFactory {
    public static NinePatchDrawable createNinePatchFile(Context context, File file) {
        // Try-with-resources closes the stream even when chunk creation throws.
        try (InputStream newInputStream = Files.newInputStream(file.toPath())) {
            ImageLoadingResult createChunkFromRawBitmap = NinePatchChunk.createChunkFromRawBitmap(context, newInputStream);
            newInputStream.close();
            return createChunkFromRawBitmap.getNinePatchDrawable(context.getResources(), file.getName());
        } catch (Exception e) {
            Log.e("NinePatchBitmapFactory", "createNinePatchFile: ", e);
            // Read, parse and drawable errors all end here as null rather than propagating.
            return null;
        }
    }

    public static NinePatchDrawable createNinePatchAssets(Context context, String assetPath) {
        // assetPath is relative to the app's assets, and the same string becomes the drawable's
        // name.
        try (InputStream open = context.getAssets().open(assetPath)) {
            ImageLoadingResult createChunkFromRawBitmap = NinePatchChunk.createChunkFromRawBitmap(context, open);
            open.close();
            return createChunkFromRawBitmap.getNinePatchDrawable(context.getResources(), assetPath);
        } catch (Exception e) {
            Log.e("NinePatchBitmapFactory", "createNinePatchFile: ", e);
            return null;
        }
    }
}
