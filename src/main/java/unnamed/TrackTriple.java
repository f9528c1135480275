/*
 * Holds three tracks taken from the first three array slots. A shorter array throws
 * ArrayIndexOutOfBoundsException, and any later entries are ignored.
 */
package unnamed;

public final class TrackTriple {
    public final Track first;
    public final Track second;
    public final Track third;

    public TrackTriple(Track[] trackArray) {
        this.first = trackArray[0];
        this.second = trackArray[1];
        this.third = trackArray[2];
    }

    public Track getFirst() {
        return this.first;
    }

    public Track getSecond() {
        return this.second;
    }

    public Track getThird() {
        return this.third;
    }
}
