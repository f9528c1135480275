package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue & 0xff at each location.
 */
public final class ByteMatrix {

  public final byte[][] cells;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    // Rows are indexed by y, so the array holds height rows of width bytes, while get and set take
    // (x, y) in that order.
    cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public byte get(int x, int y) {
    return cells[y][x];
  }

  // Range: -128 to 127
  public byte[][] getCells() {
    // Returns the backing array itself, so writes through it change this matrix.
    return cells;
  }

  public void set(int x, int y, byte value) {
    cells[y][x] = value;
  }

  public void set(int x, int y, int value) {
    // Keeps only the low 8 bits: 300 is stored as 44, and 200 reads back as -56.
    cells[y][x] = (byte) value;
  }

  public void set(int x, int y, boolean value) {
    cells[y][x] = (byte) (value ? 1 : 0);
  }

  public void fill(byte value) {
    for (byte[] aCell : cells) {
      Arrays.fill(aCell, value);
    }
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = cells[y];
      for (int x = 0; x < width; ++x) {
        // Only 0 and 1 print as digits. Every other value prints as blanks, so each cell stays two
        // characters wide.
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
