/*
 * Holds an 8-bit luminance plane and serves single rows, the full matrix or cropped views of it.
 * Crops share one byte array and record only a left/top offset plus a smaller width and height.
 * Reads index that array as (top + y) * dataWidth + left, and bytes are copied only when getRow or
 * getMatrix runs.
 */
package unnamed;

public final class ArgbLuminanceSource extends LuminanceSource {
    public final int dataHeight;
    public final int dataWidth;
    public final byte[] luminances;
    public final int left;
    public final int top;

    public ArgbLuminanceSource(int width, int height, int[] pixels) {
        super(width, height);
        this.dataWidth = width;
        this.dataHeight = height;
        this.left = 0;
        this.top = 0;
        int size = width * height;
        this.luminances = new byte[size];
        for (int offset = 0; offset < size; offset++) {
            int pixel = pixels[offset];
            // Luminance is (R + 2G + B) / 4, and the middle mask yields green already doubled. For
            // 0xFF102030 that is 16 + 64 + 48 = 128, then /4 = 32. White gives 255, which is
            // stored as byte -1.
            this.luminances[offset] = (byte) (((((pixel >> 16) & 255) + ((pixel >> 7) & 510)) + (pixel & 255)) / 4);
        }
    }

    public ArgbLuminanceSource(byte[] luminances, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        // The crop's right and bottom edges must stay inside the data dimensions.
        if (left + width > dataWidth || top + height > dataHeight) {
            ErrorUtils.fail("Crop rectangle does not fit within image data.");
            throw null;
        }
        this.luminances = luminances;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getMatrix() {
        int width = this.width;
        int height = this.height;
        if (width == this.dataWidth && height == this.dataHeight) {
            // When the view is uncropped, the internal array itself is returned, not a copy.
            return this.luminances;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = (this.top * this.dataWidth) + this.left;
        if (width == this.dataWidth) {
            System.arraycopy(this.luminances, inputOffset, matrix, 0, area);
            return matrix;
        }
        // Example: with dataWidth 10, left 2, top 3 and width 4, copying starts at offset 32 and
        // takes 4 bytes per row, stepping 10 each row.
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(this.luminances, inputOffset, matrix, outputOffset, width);
            inputOffset += this.dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.height) {
            ErrorUtils.fail(MessageBuilder.concat("Requested row is outside the image: ", y));
            return null;
        }
        int width = this.width;
        // A passed-in row that is long enough is reused, and its bytes past width keep their old
        // contents.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        int offset = ((this.top + y) * this.dataWidth) + this.left;
        System.arraycopy(this.luminances, offset, row, 0, width);
        return row;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        // The offsets are added to this view's own, so nested crops are relative to the current
        // view.
        return new ArgbLuminanceSource(this.luminances, this.dataWidth, this.dataHeight, this.left + left, this.top + top, width, height);
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }
}
