/*
 * Holds four integer audio settings as an immutable value and turns them into a platform
 * AudioAttributes on demand. Values come from the nested Builder or the four-argument constructor.
 * getAudioAttributes builds the platform object once and caches it in the only mutable field.
 * equals and hashCode read only the four integers, so two wrappers with the same settings match
 * whether or not either has built its cache.
 */
package unnamed;

import android.media.AudioAttributes;
import androidx.annotation.Nullable;

public final class AudioAttributesWrapper {
    /**
     * Built from the Builder defaults, so it equals any wrapper with contentType 0, flags 0, usage
     * 1 and allowedCapturePolicy 1.
     */
    public static final AudioAttributesWrapper DEFAULT = new Builder().build();
    public final int allowedCapturePolicy;
    @Nullable
    public AudioAttributes audioAttributes;
    public final int contentType;
    public final int flags;
    public final int usage;

    public static final class Builder {
        public int contentType = 0;
        public int flags = 0;
        public int usage = 1;
        public int allowedCapturePolicy = 1;

        public Builder setContentType2(int i) {
            this.contentType = i;
            return this;
        }

        public Builder setFlags2(int i) {
            this.flags = i;
            return this;
        }

        public Builder setUsage2(int i) {
            this.usage = i;
            return this;
        }

        public Builder setAllowedCapturePolicy(int i) {
            this.allowedCapturePolicy = i;
            return this;
        }

        public AudioAttributesWrapper build() {
            return new AudioAttributesWrapper(this.contentType, this.flags, this.usage, this.allowedCapturePolicy);
        }
    }

    /**
     * Arguments are taken as contentType, flags, usage, allowedCapturePolicy, which is the order
     * build passes them in.
     */
    public AudioAttributesWrapper(int i, int i2, int i3, int i4) {
        this.contentType = i;
        this.flags = i2;
        this.usage = i3;
        this.allowedCapturePolicy = i4;
    }

    @RequiresApi(21)
    public AudioAttributes getAudioAttributes() {
        if (this.audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
            // The capture policy is applied only on SDK 29 and later; on older versions the built
            // attributes carry no capture policy from this wrapper.
            if (Util.SDK_INT >= 29) {
                builder.setAllowedCapturePolicy(this.allowedCapturePolicy);
            }
            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AudioAttributesWrapper.class != obj.getClass()) {
            return false;
        }
        AudioAttributesWrapper audioAttributesWrapper = (AudioAttributesWrapper) obj;
        return this.contentType == audioAttributesWrapper.contentType && this.flags == audioAttributesWrapper.flags && this.usage == audioAttributesWrapper.usage && this.allowedCapturePolicy == audioAttributesWrapper.allowedCapturePolicy;
    }

    @Override
    public int hashCode() {
        // Worked for DEFAULT: (0+527)*31=16337, +0, *31=506447, +1=506448, *31=15699888, +1 gives
        // 15699889.
        return ((((((this.contentType + 527) * 31) + this.flags) * 31) + this.usage) * 31) + this.allowedCapturePolicy;
    }
}
