/*
 * Holds one non-null string, and equality, hash code and printed form all come from that string.
 */
package unnamed;

public final class ValueMetadata extends Metadata2 {
    public final String value;

    public ValueMetadata(String str) {
        if (str != null) {
            this.value = str;
        } else {
            NullPointerHelper.throwNullPointer("Null value");
            // throw null makes this branch end abruptly in every case. Java needs that so the
            // final field counts as assigned on every path that continues.
            throw null;
        }
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any Metadata2 whose getValue is equal, not just a ValueMetadata, so equality
        // holds across Metadata2 types.
        if (obj instanceof Metadata2) {
            return this.value.equals(((Metadata2) obj).getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The string's hash is XORed with 1000003, so equal values give equal hash codes.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return ErrorMessageBuilder.build(new StringBuilder("ImmutableEntryMetadata{value="), this.value, "}");
    }
}
