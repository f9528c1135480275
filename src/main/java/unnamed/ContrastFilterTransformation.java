/*
 * Glide transformation that runs a GPUImage contrast filter with a fixed contrast value. The
 * constructor sets the filter's contrast once. equals, hashCode and the disk cache key are all
 * derived from that same value, so two transformations with equal contrast share cached results.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import androidx.annotation.NonNull;

public class ContrastFilterTransformation extends BaseGpuFilterTransformation {
    public static final int VERSION = 1;
    public static final String ID = "jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation.1";
    public final float contrast;

    public ContrastFilterTransformation() {
        // A contrast of 1.0 is used when none is given.
        this(1.0f);
    }

    public ContrastFilterTransformation(float contrast) {
        super(new GPUImageContrastFilter());
        this.contrast = contrast;
        ((GPUImageContrastFilter) getFilter()).setContrast(this.contrast);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContrastFilterTransformation
                && Float.compare(((ContrastFilterTransformation) o).contrast, this.contrast) == 0;
    }

    @Override
    public int hashCode() {
        // The contrast is scaled by ten and truncated, so 1.25 and 1.29 both add 12 and hash
        // alike, while equals still tells them apart.
        return -306633601 + ((int) (this.contrast * 10.0f));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the float's string form, for example ID plus "1.5" for 1.5f,
        // encoded with Key.CHARSET.
        messageDigest.update((ID + this.contrast).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "ContrastFilterTransformation(contrast=" + this.contrast + ")";
    }
}
