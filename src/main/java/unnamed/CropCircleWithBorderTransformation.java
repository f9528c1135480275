/*
 * Glide bitmap transformation that crops an image to a circle and strokes a colored ring along its
 * edge. Border width and color are its only state. They drive equals, hashCode and the disk cache
 * key, so instances with equal values are treated as the same transformation. The no-argument
 * constructor uses DensityConverter's conversion of 4 and black.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;
import androidx.annotation.NonNull;

public class CropCircleWithBorderTransformation extends BitmapTransformation {

    public static final int VERSION = 1;
    /**
     * Prefixes every disk cache key, so changing VERSION changes all keys produced here.
     */
    public static final String ID =
            "jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation." + VERSION;

    public final int borderWidth;
    public final int borderColor;

    public CropCircleWithBorderTransformation(int borderWidth, @ColorInt int borderColor) {
        super(0);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    public CropCircleWithBorderTransformation() {
        super(0);
        this.borderWidth = DensityConverter.toPixels(4);
        this.borderColor = Color.BLACK;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CropCircleWithBorderTransformation) {
            CropCircleWithBorderTransformation other = (CropCircleWithBorderTransformation) o;
            return other.borderWidth == borderWidth && other.borderColor == borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built only from width and color, which matches equals. For example, width 4 and color 0
        // give 400 + 882652245 + 0 + 10 = 882652655.
        return borderWidth * 100 + 882652245 + borderColor + 10;
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        setCanvasBitmapDensity(toTransform, bitmap);


        // Border
        Paint paint;
        paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);

        // Draw border
        Canvas canvas2 = new Canvas(bitmap);
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside the bitmap. For example, 200x200 output with width 8 gives radius
        // 100 - 4 = 96.
        canvas2.drawCircle(outWidth / 2.0f, outHeight / 2.0f,
                Math.max(outWidth, outHeight) / 2.0f - borderWidth / 2.0f,
                paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and color are appended as decimal text after ID, so the key changes when either
        // value changes.
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Key.CHARSET));
    }
}
