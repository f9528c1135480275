/*
 * Blurs the RGB channels of a bitmap, either in place or on a mutable copy. A window of 2*radius+1
 * pixels with triangular weights slides along each row and then down each column. Each move
 * updates running sums, so the work per pixel stays the same at any radius. A lookup table turns
 * each weighted sum into an average, and the alpha of the pixels read at the start is kept.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class BitmapStackBlur {
    // Stack blur: a horizontal pass into per-channel buffers, then a vertical pass back into the pixels.
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // With canReuseInBitmap the caller's bitmap is changed and returned, so it must be mutable
        // for setPixels. Otherwise a mutable copy is blurred and the input stays as it was.
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        // A radius below 1 returns null, not a bitmap, and no pixels are read, so callers must
        // check the result.
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        int diameter = radius + radius;
        int stackSize = diameter + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] offsets = new int[Math.max(width, height)];
        // halfSum is radius+1, and divisor = (radius+1)^2 is the total of the weights
        // radius+1-|offset|. For example, radius 2 gives weights 1,2,3,2,1, which add up to 9.
        int halfSum = diameter + 2 >> 1;
        int divisor = halfSum * halfSum;
        // The table covers every weighted sum a channel can reach, at most 255*divisor, so
        // divideTable[sum] gives sum/divisor with no division per pixel. With divisor 9 the table
        // has 2304 entries and the largest sum is 2295.
        int tableSize = divisor * 256;
        int[] divideTable = new int[tableSize];
        for (int index = 0; index < tableSize; index++) {
            divideTable[index] = index / divisor;
        }
        // stack is a ring of stackSize RGB triples that holds the pixels now inside the window.
        int[][] stack = (int[][]) Array.newInstance(int.class, stackSize, 3);
        int radiusPlusOne = radius + 1;
        int pixelIndex = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redSum = 0;
            // Fills the window for x = 0. Offsets left of the row repeat its first pixel, and
            // offsets past its end are clamped to its last pixel. Offsets up to 0, the left half
            // plus the centre, go into the out sums, and positive offsets go into the in sums.
            for (int offset = -radius; offset <= radius; offset++) {
                int pixel = pixels[Math.min(widthMax, Math.max(offset, 0)) + pixelIndex];
                int[] entry = stack[offset + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(offset);
                int red = entry[0];
                redSum = red * weight + redSum;
                int green = entry[1];
                greenSum = green * weight + greenSum;
                int blue = entry[2];
                blueSum = weight * blue + blueSum;
                if (offset > 0) {
                    redInSum += red;
                    greenInSum += green;
                    blueInSum += blue;
                } else {
                    redOutSum += red;
                    greenOutSum += green;
                    blueOutSum += blue;
                }
            }
            // stackPointer marks the centre slot. The slot radius places behind it, modulo
            // stackSize, holds the oldest pixel, the left-most one in the window.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[pixelIndex] = divideTable[redSum];
                greens[pixelIndex] = divideTable[greenSum];
                blues[pixelIndex] = divideTable[blueSum];
                // Slides the window one pixel. Subtracting outSum lowers the weight of each pixel
                // at or left of the centre by one. Adding inSum, which now includes the entering
                // pixel, raises the weight of each pixel right of the centre by one.
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                // The oldest slot leaves outSum and is then reused for the entering pixel.
                int[] entry = stack[(stackPointer - radius + stackSize) % stackSize];
                int newRedOutSum = redOutSum - entry[0];
                int newGreenOutSum = greenOutSum - entry[1];
                int newBlueOutSum = blueOutSum - entry[2];
                // The entering column, x+radius+1 clamped to the last column, depends only on x.
                // The first row fills offsets and every later row reuses it.
                if (y == 0) {
                    offsets[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[rowOffset + offsets[x]];
                int red = entry[0] = (pixel & 0xff0000) >> 16;
                int green = entry[1] = (pixel & 0xff00) >> 8;
                int blue = entry[2] = pixel & 0xff;
                int newRedInSum = redInSum + red;
                int newGreenInSum = greenInSum + green;
                int newBlueInSum = blueInSum + blue;
                redSum = newRedSum + newRedInSum;
                greenSum = newGreenSum + newGreenInSum;
                blueSum = newBlueSum + newBlueInSum;
                stackPointer++;
                stackPointer %= stackSize;
                // The new centre slot moves from the in sums to the out sums, which keeps the
                // split ready for the next step.
                int[] next = stack[stackPointer % stackSize];
                int nextRed = next[0];
                redOutSum = newRedOutSum + nextRed;
                int nextGreen = next[1];
                greenOutSum = newGreenOutSum + nextGreen;
                int nextBlue = next[2];
                blueOutSum = newBlueOutSum + nextBlue;
                redInSum = newRedInSum - nextRed;
                greenInSum = newGreenInSum - nextGreen;
                blueInSum = newBlueInSum - nextBlue;
                pixelIndex++;
            }
            rowOffset += width;
        }
        // Columns read the buffers from the horizontal pass, so this pass must start only after
        // every row is done. The same weights and divideTable apply here.
        for (int x = 0; x < width; x++) {
            int offset = -radius;
            int rowStart = offset * width;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redSum = 0;
            for (; offset <= radius; offset++) {
                // rowStart begins radius rows above the top, and max(0, rowStart) repeats row 0
                // there. It stops moving once offset reaches heightMax, so offsets past the bottom
                // repeat the last row.
                int index = Math.max(0, rowStart) + x;
                int[] entry = stack[offset + radius];
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                int weight = radiusPlusOne - Math.abs(offset);
                redSum = reds[index] * weight + redSum;
                greenSum = greens[index] * weight + greenSum;
                blueSum = blues[index] * weight + blueSum;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (offset < heightMax) {
                    rowStart += width;
                }
            }
            int targetIndex = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // keep alpha, replace the color channels
                pixels[targetIndex] = pixels[targetIndex] & ~0xffffff | divideTable[redSum] << 16 | divideTable[greenSum] << 8 | divideTable[blueSum];
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                int[] entry = stack[(stackPointer - radius + stackSize) % stackSize];
                int newRedOutSum = redOutSum - entry[0];
                int newGreenOutSum = greenOutSum - entry[1];
                int newBlueOutSum = blueOutSum - entry[2];
                if (x == 0) {
                    // offsets is reused to hold the start of each row, the row number times width.
                    // Its length, max(width, height), fits both uses. For example, height 10,
                    // radius 2, width 4 and y = 8 give min(11, 9)*4 = 36.
                    offsets[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                }
                int index = x + offsets[y];
                int red = entry[0] = reds[index];
                int green = entry[1] = greens[index];
                int blue = entry[2] = blues[index];
                int newRedInSum = redInSum + red;
                int newGreenInSum = greenInSum + green;
                int newBlueInSum = blueInSum + blue;
                redSum = newRedSum + newRedInSum;
                greenSum = newGreenSum + newGreenInSum;
                blueSum = newBlueSum + newBlueInSum;
                stackPointer++;
                stackPointer %= stackSize;
                int[] next = stack[stackPointer];
                int nextRed = next[0];
                redOutSum = newRedOutSum + nextRed;
                int nextGreen = next[1];
                greenOutSum = newGreenOutSum + nextGreen;
                int nextBlue = next[2];
                blueOutSum = newBlueOutSum + nextBlue;
                redInSum = newRedInSum - nextRed;
                greenInSum = newGreenInSum - nextGreen;
                blueInSum = newBlueInSum - nextBlue;
                targetIndex += width;
            }
        }
        // Writes the result into bitmap, which is either the caller's bitmap or the copy made
        // above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
