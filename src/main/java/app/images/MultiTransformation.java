/*
 * Chains several Transformation objects into one: transform feeds each result into the next,
 * equality and hashing follow the ordered list, and the disk-cache key is built from each member's
 * digest update in list order.
 */
package app.images;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List<Transformation> transformations;

    public MultiTransformation(Transformation... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList keeps the given array as a fixed-size backing list, so the order passed in
        // is the order applied and hashed.
        this.transformations = Arrays.asList(transformations);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) o;
            return this.transformations.equals(other.transformations);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.transformations.hashCode();
    }

    @Override // app.images.Transformation
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // With A then B: A turns the input into r1, and nothing is recycled because previous is
        // still the input. B turns r1 into r2; r1 is neither the input nor r2, so it is recycled,
        // and r2 is returned. A step that returns its input unchanged skips recycling.
        Resource previous = resource;
        for (Transformation transformation : this.transformations) {
            Resource transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Intermediate results that are neither the input nor the new result are recycled.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override // app.images.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator<Transformation> it = this.transformations.iterator();
        while (it.hasNext()) {
            Transformation transformation = it.next();
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
