/*
 * Glide bitmap transformation that crops images to a circle by handing the pool, bitmap and target
 * size to TransformationUtils.circleCrop. All instances count as the same transformation: equals
 * accepts any CropCircleTransformation, hashCode is a fixed constant, and updateDiskCacheKey
 * writes only the bytes of ID.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;
import androidx.annotation.NonNull;

@Deprecated
public class CropCircleTransformation extends BitmapTransformation {

    /**
     * VERSION is part of ID, so changing it changes the bytes written by updateDiskCacheKey, and
     * results cached under the old key are no longer matched.
     */
    public static final int VERSION = 1;
    public static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation." + VERSION;

    public CropCircleTransformation() {
        super(0);
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return 1288474723;
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }
}
