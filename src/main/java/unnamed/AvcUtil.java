/*
 * Helpers for H.264/AVC byte streams in which each NAL unit is preceded by the four-byte start
 * code 00 00 00 01. They find and split units by that code, prepend it to a slice, build an
 * "avc1." codec string, read two Exp-Golomb values from an SPS, and build or recognise one-byte
 * codec-specific data. splitNalUnits depends on findStartCode and isStartCodeAt, and toBooleanCsd
 * produces the form that isSingleByteOneCsd checks for.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.annotation.Nullable;

public final class AvcUtil {
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};

    /**
     * Each int becomes at least two upper-case hex digits, so (100, 0, 40) gives "avc1.640028". A
     * value above 255 adds a digit, for example 256 gives "100", and the result no longer has six
     * digits.
     */
    public static String buildAvcCodecString(int i, int i2, int i3) {
        return String.format("avc1.%02X%02X%02X", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
    }

    /**
     * Scans forward from i one byte at a time and returns the first matching offset, or -1 if
     * there is none. isStartCodeAt needs a byte after the code, so a code that ends exactly at the
     * end of the array is not reported.
     */
    public static int findStartCode(byte[] bArr, int i) {
        int length = bArr.length - NAL_START_CODE.length;
        while (i <= length) {
            if (isStartCodeAt(bArr, i)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * True only for a list holding exactly one array that is one byte long with value 1, which is
     * what toBooleanCsd(true) returns.
     */
    public static boolean isSingleByteOneCsd(List<byte[]> list) {
        if (list.size() != 1 || list.get(0).length != 1 || list.get(0)[0] != 1) {
            return false;
        }
        return true;
    }

    public static boolean isStartCodeAt(byte[] bArr, int i) {
        // There must be more than four bytes from i to the end. For a 10-byte array, offsets 0 to
        // 5 can match and offset 6 returns false.
        if (bArr.length - i <= NAL_START_CODE.length) {
            return false;
        }
        int i2 = 0;
        while (true) {
            byte[] bArr2 = NAL_START_CODE;
            if (i2 >= bArr2.length) {
                return true;
            }
            if (bArr[i + i2] != bArr2[i2]) {
                return false;
            }
            i2++;
        }
    }

    /**
     * The result is 4 + i2 bytes long. For example, 10 bytes starting at offset i give a 14-byte
     * array. An out-of-range i or i2 makes System.arraycopy throw.
     */
    public static byte[] prependStartCode(byte[] bArr, int i, int i2) {
        byte[] bArr2 = NAL_START_CODE;
        byte[] bArr3 = new byte[bArr2.length + i2];
        System.arraycopy(bArr2, 0, bArr3, 0, bArr2.length);
        System.arraycopy(bArr, i, bArr3, NAL_START_CODE.length, i2);
        return bArr3;
    }

    public static Pair<Integer, Integer> parseSpsSize(byte[] bArr) {
        ExpGolombReader expGolombReader = new ExpGolombReader(bArr);
        // The 9-bit and 20-bit skips are fixed, so the input must match the bit layout these
        // offsets assume. The pair returned holds the signed value first and the unsigned value
        // second.
        expGolombReader.skipBits(9);
        int firstValue = expGolombReader.readUnsignedExpGolomb();
        expGolombReader.skipBits(20);
        return Pair.create(Integer.valueOf(expGolombReader.readSignedExpGolomb()), Integer.valueOf(firstValue));
    }

    @Nullable
    public static byte[][] splitNalUnits(byte[] bArr) {
        // Returns null unless the data begins with a start code at offset 0.
        if (!isStartCodeAt(bArr, 0)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int i = 0;
        do {
            arrayList.add(Integer.valueOf(i));
            // Each search begins four bytes past the previous start, so the code just found is not
            // matched again.
            i = findStartCode(bArr, NAL_START_CODE.length + i);
        } while (i != -1);
        byte[][] bArr2 = new byte[arrayList.size()][];
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            int intValue = ((Integer) arrayList.get(i2)).intValue();
            if (i2 < arrayList.size() - 1) {
                i = ((Integer) arrayList.get(i2 + 1)).intValue();
            } else {
                i = bArr.length;
            }
            // Each unit runs from its own start code to the next one, or to the end of the array.
            // For 00 00 00 01 AA BB 00 00 00 01 CC the offsets are 0 and 6, which gives units of 6
            // and 5 bytes, each including its start code.
            byte[] bArr3 = new byte[i - intValue];
            System.arraycopy(bArr, intValue, bArr3, 0, bArr3.length);
            bArr2[i2] = bArr3;
        }
        return bArr2;
    }

    /**
     * Wraps a single byte, 1 for true and 0 for false, in an immutable one-element list.
     */
    public static List<byte[]> toBooleanCsd(boolean z) {
        byte[] bArr;
        if (z) {
            bArr = new byte[]{1};
        } else {
            bArr = new byte[]{0};
        }
        return Collections.singletonList(bArr);
    }
}
