/*
 * Decides whether an input looks like an MP4-family file by walking its boxes from the current
 * read position. The fragmented and non-fragmented checks both call sniffBoxes. It reads each box
 * header, checks the brands in ftyp, steps into moov and passes over the bodies of other boxes,
 * and it stops at moof or mvex. A result of true needs a supported brand and a fragmented state
 * that matches the one requested.
 */
package unnamed;

import java.io.IOException;

public final class Mp4BoxSniffer {
    public static final int MAX_SNIFF_BYTES = 4096;

    public static final int[] SUPPORTED_BRANDS = {};

    /**
     * brand packs four characters into a big-endian int, so shifting out the low byte leaves the
     * first three.
     */
    public static boolean isSupportedBrand(int brand) {
        // any brand starting with "3gp"
        if (brand >>> 8 == 3368816) {
            return true;
        }
        for (int supportedBrand : SUPPORTED_BRANDS) {
            if (supportedBrand == brand) {
                return true;
            }
        }
        return false;
    }

    public static boolean sniffFragmented(ExtractorInput input) throws IOException {
        return sniffBoxes(input, true);
    }

    public static boolean sniffBoxes(ExtractorInput input, boolean fragmented) throws IOException {
        long length = input.getLength();
        // Searches at most 4096 bytes, or the whole input when its length is known and shorter; a
        // length of -1 means unknown.
        int bytesToSearch = (int) ((length == -1 || length > 4096) ? 4096 : length);
        ExpGolombReader expGolombReader = new ExpGolombReader(64);
        boolean foundGoodFileType = false;
        int bytesSearched = 0;
        boolean isFragmented = false;
        while (true) {
            if (bytesSearched >= bytesToSearch) {
                break;
            }
            int headerSize = 8;
            expGolombReader.reset(8);
            // A false result from the header read ends the walk.
            if (!input.l(expGolombReader.data, 0, 8, true)) {
                break;
            }
            long atomSize = expGolombReader.readUnsignedInt();
            int atomType = expGolombReader.readInt();
            if (atomSize == 1) {
                // 64-bit box size follows the type
                input.j(expGolombReader.data, 8, 8);
                expGolombReader.setPosition(16);
                atomSize = expGolombReader.readUnsignedLongToLong();
                // The header is now 16 bytes, and later checks subtract that from the box size.
                headerSize = 16;
            } else {
                if (atomSize == 0) {
                    // box extends to the end of the input
                    long inputLength = input.getLength();
                    // When the length is unknown the size stays 0, which is smaller than the
                    // header, so the input is rejected below.
                    if (inputLength != -1) {
                        atomSize = 8 + (inputLength - input.n());
                    }
                }
            }
            long headerLength = headerSize;
            // A box smaller than its own header is malformed, so the input is rejected; for
            // example, size 4 with an 8-byte header.
            if (atomSize < headerLength) {
                return false;
            }
            bytesSearched += headerSize;
            if (atomType == 1836019574) {
                // "moov": its children are searched as well
                bytesToSearch += (int) atomSize;
                // moov's body is not passed over, so the next headers read are its children. The
                // limit grows by its size but never goes past a known input length.
                if (length != -1 && bytesToSearch > length) {
                    bytesToSearch = (int) length;
                }
            } else {
                if (atomType == 1836019558 || atomType == 1836475768) {
                    // "moof" or "mvex"
                    isFragmented = true;
                    break;
                } else {
                    // A box whose body would end at or past the limit ends the walk unread. For
                    // example, limit 4096, 8 bytes searched and a 5000-byte box give 8+5000-8 =
                    // 5000, which is at least 4096.
                    if ((bytesSearched + atomSize) - headerLength >= bytesToSearch) {
                        break;
                    }
                    int atomDataSize = (int) (atomSize - headerLength);
                    bytesSearched += atomDataSize;
                    if (atomType == 1718909296) {
                        // "ftyp"
                        if (atomDataSize < 8) {
                            return false;
                        }
                        expGolombReader.reset(atomDataSize);
                        input.j(expGolombReader.data, 0, atomDataSize);
                        // Each 4-byte word is one entry, so 18 bytes give 4 words and the last 2
                        // bytes are ignored.
                        int brandCount = atomDataSize / 4;
                        for (int brandIndex = 0; brandIndex < brandCount; brandIndex++) {
                            // Word 1 is the minor version, not a brand, so it is skipped; words 0
                            // and 2 onward are brand codes.
                            if (brandIndex == 1) {
                                expGolombReader.skipBytes(4);
                            } else if (isSupportedBrand(expGolombReader.readInt())) {
                                foundGoodFileType = true;
                                break;
                            }
                        }
                        // An ftyp with no supported brand rejects the input at once.
                        if (!foundGoodFileType) {
                            return false;
                        }
                    } else {
                        // Bodies of other box types go to input.o with their size; empty bodies
                        // are left alone.
                        if (atomDataSize != 0) {
                            input.o(atomDataSize);
                        }
                    }
                }
            }
        }
        // Running out of bytes without an ftyp gives false. When a non-fragmented file is
        // requested, a moof or mvex box also gives false, even after a good ftyp.
        return foundGoodFileType && fragmented == isFragmented;
    }

    public static boolean sniffNonFragmented(ExtractorInput input) throws IOException {
        return sniffBoxes(input, false);
    }
}
