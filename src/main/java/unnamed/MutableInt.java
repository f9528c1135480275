/*
 * Holds a single int that can be read, replaced or changed in place, using plain unsynchronized
 * reads and writes of the public value field. Equality and hash code follow the current value, so
 * changing it while the object sits in a hash-based collection leaves it in the wrong bucket.
 */
package unnamed;

import java.io.Serializable;

@BuildTarget
@CompatibilityMarker
public final class MutableInt implements Serializable {
    public int value;

    public MutableInt(int value) {
        this.value = value;
    }

    public void add(int delta) {
        this.value += delta;
    }

    public int addAndGet(int delta) {
        // The sum wraps on overflow as Java int arithmetic does, so Integer.MAX_VALUE plus 1
        // stores and returns Integer.MIN_VALUE.
        int result = this.value + delta;
        this.value = result;
        return result;
    }

    public int get() {
        return this.value;
    }

    public int getAndSet(int newValue) {
        int previous = this.value;
        this.value = newValue;
        return previous;
    }

    public void set(int newValue) {
        this.value = newValue;
    }

    @Override
    public boolean equals(@NullableObject Object obj) {
        return (obj instanceof MutableInt) && ((MutableInt) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return Integer.toString(this.value);
    }
}
