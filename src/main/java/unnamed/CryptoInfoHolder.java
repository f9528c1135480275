/*
 * Mirrors sample encryption parameters both in its own public fields and in one framework
 * MediaCodec.CryptoInfo, so the codec can be handed that object directly. setCryptoInfo copies
 * every value into both places. addClearBytes grows the clear-byte count of the first subsample;
 * when no array exists it creates a one-element array and shares it with the framework object. On
 * API 24 and above, the pattern reaches the framework object through PatternHolder, which the
 * constructor builds once around the same CryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;
import androidx.annotation.Nullable;

public final class CryptoInfoHolder {
    @Nullable
    public byte[] key;
    @Nullable
    public int[] numBytesOfClearData;
    @Nullable
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;

    @Nullable
    public final PatternHolder patternHolder;
    /**
     * Created once and reused; both getters return this same instance, so callers see every later
     * update.
     */
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    public int encryptedBlocks;
    public int clearBlocks;

    @MinSdk(24)
    public static final class PatternHolder {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo info) {
            cryptoInfo = info;
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public static void setPatternOf(PatternHolder instance, int encryptedBlocks, int clearBlocks) {
            instance.setPattern(encryptedBlocks, clearBlocks);
        }

        public final void setPattern(int encryptedBlocks, int clearBlocks) {
            pattern.set(encryptedBlocks, clearBlocks);
            cryptoInfo.setPattern(pattern);
        }
    }

    public CryptoInfoHolder() {
        // Left null below API 24, where CryptoInfo.Pattern does not exist; setCryptoInfo checks
        // the same level before using it.
        patternHolder = Util.sdkInt >= 24 ? new PatternHolder(frameworkCryptoInfo) : null;
    }

    public MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return frameworkCryptoInfo;
    }

    @Deprecated
    public MediaCodec.CryptoInfo getFrameworkCryptoInfoDeprecated() {
        return frameworkCryptoInfo;
    }

    public void addClearBytes(int numBytes) {
        // Adding zero changes nothing, so no array is allocated.
        if (numBytes == 0) {
            return;
        }
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            frameworkCryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        // For example, a first entry of 10 plus 6 leaves 16, and the framework object sees it
        // because both hold the same array.
        numBytesOfClearData[0] = numBytesOfClearData[0] + numBytes;
    }

    public void setCryptoInfo(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptedBlocks, int clearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        MediaCodec.CryptoInfo cryptoInfo = this.frameworkCryptoInfo;
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Util.sdkInt >= 24) {
            this.patternHolder.setPattern(encryptedBlocks, clearBlocks);
        }
    }

    @Nullable
    public byte[] iv;
    public int mode;
}
