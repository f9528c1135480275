/*
 * Scores a grid of cells for QR mask choice; each penalty method reads a ByteMatrix, treating 1 as
 * dark, and returns a weighted count. totalPenalty sums only the row and column run penalties, so
 * the block, finder and balance penalties must be added by callers. isMasked tells whether mask
 * pattern 0 to 7 applies at (x, y), and the two white-run helpers back the finder check.
 */
package unnamed;

public final class QrMaskPenalty {
    public static final int RUN_WEIGHT = 3;
    public static final int BLOCK_WEIGHT = 3;
    public static final int FINDER_WEIGHT = 40;
    public static final int BALANCE_WEIGHT = 10;

    public static int totalPenalty(ByteMatrix cells) {
        int xPenalty = runPenalty(cells, true);
        return xPenalty + runPenalty(cells, false);
    }

    public static int runPenalty(ByteMatrix cells, boolean keysAreX) {
        // With keysAreX true, key walks the first array index up to height and val the second;
        // false swaps them and reads byteMatrix[val][key].
        int keys = keysAreX ? cells.height : cells.width;
        int values = keysAreX ? cells.width : cells.height;
        byte[][] byteMatrix = cells.cells;
        int result = 0;
        for (int key = 0; key < keys; key++) {
            int runLength = 0;
            byte lastValue = -1;
            for (int val = 0; val < values; val++) {
                byte value = keysAreX ? byteMatrix[key][val] : byteMatrix[val][key];
                if (value == lastValue) {
                    runLength++;
                    continue;
                }
                // A run of 5 scores RUN_WEIGHT, and each further cell adds 1: a run of 7 adds 3 +
                // 2 = 5.
                if (runLength >= 5) {
                    result += RUN_WEIGHT + (runLength - 5);
                }
                runLength = 1;
                lastValue = value;
            }
            // Scores the run still open at the end of the line, which the inner loop never closes.
            if (runLength >= 5) {
                result += RUN_WEIGHT + (runLength - 5);
            }
        }
        return result;
    }

    public static int blockPenalty(ByteMatrix cells) {
        int result = 0;
        byte[][] byteMatrix = cells.cells;
        int width = cells.width;
        int height = cells.height;

        // Stops one short in each direction so x + 1 and y + 1 stay inside; overlapping 2x2
        // squares count separately, so a solid 3x3 area counts 4.
        for (int y = 0; y < height - 1; y++) {
            byte[] bitsY = byteMatrix[y];
            for (int x = 0; x < width - 1; x++) {
                byte value = bitsY[x];
                if (value == bitsY[x + 1] &&
                        value == byteMatrix[y + 1][x] &&
                        value == byteMatrix[y + 1][x + 1]) {
                    result++;
                }
            }
        }
        return BLOCK_WEIGHT * result;
    }

    public static int finderPenalty(ByteMatrix cells) {
        int result = 0;

        byte[][] byteMatrix = cells.cells;
        int width = cells.width;
        int height = cells.height;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] bits = byteMatrix[y];

                // Look for a dark-light-dark-dark-dark-light-dark run with four light cells
                // before or after it, first along the row, then along the column.
                if (x + 6 < width &&
                        bits[x] == 1 &&
                        bits[x + 1] == 0 &&
                        bits[x + 2] == 1 &&
                        bits[x + 3] == 1 &&
                        bits[x + 4] == 1 &&
                        bits[x + 5] == 0 &&
                        bits[x + 6] == 1 &&
                        (isWhiteRun(bits, x - 4, x) || isWhiteRun(bits, x + 7, x + 11))) {
                    result++;
                }

                // y + 6 < height keeps all seven rows inside; the white-run helpers reject windows
                // that fall off either end.
                if (y + 6 < height &&
                        byteMatrix[y][x] == 1 &&
                        byteMatrix[y + 1][x] == 0 &&
                        byteMatrix[y + 2][x] == 1 &&
                        byteMatrix[y + 3][x] == 1 &&
                        byteMatrix[y + 4][x] == 1 &&
                        byteMatrix[y + 5][x] == 0 &&
                        byteMatrix[y + 6][x] == 1 &&
                        (isWhiteColumnRun(byteMatrix, x, y - 4, y) ||
                                isWhiteColumnRun(byteMatrix, x, y + 7, y + 11))) {
                    result++;
                }
            }
        }
        return result * FINDER_WEIGHT;
    }

    public static int balancePenalty(ByteMatrix cells) {
        int blackCount = 0;
        byte[][] byteMatrix = cells.cells;
        int width = cells.width;
        int height = cells.height;

        for (int y = 0; y < height; y++) {
            byte[] bits = byteMatrix[y];
            for (int j = 0; j < width; j++) {
                if (bits[j] == 1) {
                    blackCount++;
                }
            }
        }
        int total = cells.height * cells.width;
        // Measures the dark share's distance from half in whole 5% steps, rounding down: with 100
        // cells and 60 dark, |120 - 100| * 10 / 100 = 2, so the penalty is 20.
        int fivePercentVariances = Math.abs(blackCount * 2 - total) * 10 / total;
        return fivePercentVariances * BALANCE_WEIGHT;
    }

    /**
     * Returns true where the pattern's formula gives 0; for example pattern 0 applies at (1, 1),
     * since 2 & 1 is 0, but not at (1, 2).
     */
    public static boolean isMasked(int maskPattern, int x, int y) {
        int intermediate;
        int temp;

        switch (maskPattern) {
            case 0:
                intermediate = x + y;
                temp = intermediate & 0x1;
                break;
            case 1:
                temp = y & 0x1;
                break;
            case 2:
                temp = x % 3;
                break;
            case 3:
                temp = (x + y) % 3;
                break;
            case 4:
                temp = ((y / 2) + (x / 3)) & 0x1;
                break;
            case 5:
                intermediate = x * y;
                // Both terms are non-negative, so pattern 5 needs x * y divisible by 6; unlike
                // pattern 6 there is no final & 0x1.
                temp = (intermediate & 0x1) + (intermediate % 3);
                break;
            case 6:
                intermediate = x * y;
                temp = ((intermediate & 0x1) + (intermediate % 3)) & 0x1;
                break;
            case 7:
                temp = (((x * y) % 3) + ((x + y) & 0x1)) & 0x1;
                break;
            default:
                // A pattern outside 0 to 7 is passed to ErrorUtils.report, and false is returned
                // if that call returns.
                ErrorUtils.report(MessageBuilder.build("Invalid mask pattern: ", maskPattern));
                return false;
        }

        return temp == 0;
    }

    public static boolean isWhiteRun(byte[] data, int start, int end) {
        // end is exclusive; a window that starts before 0 or ends past the array counts as not
        // white, so near an edge only the in-range side can match.
        if (start < 0 || data.length < end) {
            return false;
        }

        for (int i = start; i < end; i++) {
            if (data[i] == 1) {
                return false;
            }
        }

        return true;
    }

    public static boolean isWhiteColumnRun(byte[][] data, int column, int start, int end) {
        // Same bounds rule as isWhiteRun but down the given column; data.length is the row count.
        if (start < 0 || data.length < end) {
            return false;
        }

        for (int i = start; i < end; i++) {
            if (data[i][column] == 1) {
                return false;
            }
        }

        return true;
    }
}
