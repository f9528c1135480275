/*
 * Glide bitmap transformation that center-crops an image to a square whose side is the larger of
 * the requested width and height. Each transform call stores that side in the mutable size field.
 * Equality, hash code, string form and disk cache key all read size, so they depend on the most
 * recent transform.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;
import androidx.annotation.NonNull;

public class CropSquareTransformation extends BitmapTransformation {
    public static final String ID = "jp.wasabeef.glide.transformations.CropSquareTransformation.1";
    public static final int VERSION = 1;
    public int size;

    public CropSquareTransformation() {
        super(0);
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // For a 300 by 200 request the side is 300, so the result is 300 by 300 whatever the
        // source shape.
        int max = Math.max(outWidth, outHeight);
        this.size = max;
        return TransformationUtils.centerCrop(bitmapPool, bitmap, max, max);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CropSquareTransformation) && ((CropSquareTransformation) obj).size == this.size;
    }

    public int hashCode() {
        return (this.size * 10) + (-789843280);
    }

    public String toString() {
        return StringBuilders.appendAndFinish(new StringBuilder("CropSquareTransformation(size="), this.size, ")");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes are the ID string followed by the decimal size, encoded with Key.CHARSET.
        messageDigest.update((ID + this.size).getBytes(Key.CHARSET));
    }
}
