package com.brivono.fs.trframework;

/**
 * Parses numbers and returns a default value if parsing fails
 */
class NumberParser {
    /**
     * Any failure gives the default, including null input or overflow. For example, "2147483648"
     * returns defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ex) {
            //suppress
        }

        return defaultValue;
    }

    public static Integer parseIntegerOrDefault(String value, Integer defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ex) {
            //suppress
        }

        return defaultValue;
    }

    /**
     * An out-of-range radix also gives the default. For example, ("ff", 16, -1) gives 255.
     */
    public static int parseRadixIntOrDefault(String value, int radix, int defaultValue) {
        try {
            return Integer.parseInt(value, radix);
        } catch (Exception ex) {
            //suppress
        }

        return defaultValue;
    }

    public static long parseRadixLongOrDefault(String value, int radix, long defaultValue) {
        try {
            return Long.parseLong(value, radix);
        } catch (Exception ex) {
            //suppress
        }

        return defaultValue;
    }

    /**
     * The digits are parsed as base 16 with no prefix allowed, so "0x1f" gives defaultValue.
     */
    public static Long parseHexLong(String value, Long defaultValue) {
        try {
            return Long.parseLong(value, 16);
        } catch (Exception ex) {
            //suppress
        }

        return defaultValue;
    }

    /**
     * Tests a mask for a flag defined as all powers of 2.
     *
     * @param mask - the mask to test
     * @param flag - the flag as a power of 2
     * @return True if the mask has that flag.
     */
    public static boolean hasFlag(int mask, int flag) {
        // Every bit of the flag must be set. (0x0C, 0x04) is true, but (0x04, 0x0C) is false.
        return (mask & flag) == flag;
    }
}
