/*
 * Mutable holder of a segment's running length and its current mode, which starts as NUMERIC with
 * length zero. addLength accumulates, setLength overwrites, and the set methods switch the mode
 * that the matching is-methods test.
 */
package unnamed;

/**
 * <p>Represents the state of a segment.</p>
 *
 */
public final class SegmentState {

  public int length = 0;
  public Mode mode = Mode.NUMERIC;

  public int getLength() {
    return length;
  }

  public void addLength(int length) {
    // Negative amounts shrink the total, and sums past Integer.MAX_VALUE wrap around to negative
    // values.
    this.length += length;
  }

  public boolean isAlpha() {
    return mode == Mode.ALPHA;
  }

  public boolean isIso646() {
    return mode == Mode.ISO_IEC_646;
  }

  public boolean isNumeric() {
    return mode == Mode.NUMERIC;
  }

  public void setAlpha() {
    this.mode = Mode.ALPHA;
  }

  public void setIso646() {
    this.mode = Mode.ISO_IEC_646;
  }

  public void setNumeric() {
    this.mode = Mode.NUMERIC;
  }

  public void setLength(int length) {
    this.length = length;
  }

  /**
   * Each constant passes 0 to a constructor that discards it, so a constant carries nothing but
   * its identity.
   */
  public enum Mode {
    NUMERIC(0),
    ALPHA(0),
    ISO_IEC_646(0);

    Mode() {}

    Mode(int i) {}
  }
}
