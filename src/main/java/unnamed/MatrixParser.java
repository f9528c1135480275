/*
 * Abstract base that wraps a LuminanceSource and exposes its width and height. Subclasses supply
 * decoding into a BitMatrix, extraction of a single row into a BitArray, and a method that takes
 * another source.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public abstract class MatrixParser {

    public final LuminanceSource matrix;

    public MatrixParser(LuminanceSource matrix) {
        this.matrix = matrix;
    }

    public final int getHeight() {
        return matrix.height;
    }

    public final LuminanceSource getBitMatrix() {
        return matrix;
    }

    public final int getWidth() {
        return matrix.width;
    }

    public abstract MatrixParser withMatrix(LuminanceSource bitMatrix);

    public abstract BitMatrix decode() throws NotFoundException;

    public abstract BitArray getRow(int rowNumber, BitArray row) throws NotFoundException;

}
