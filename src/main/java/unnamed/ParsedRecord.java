/*
 * Immutable RecordData holding a kind and five nullable strings. The getters return the fields
 * unchanged. equals compares field by field against any RecordData through its getters, with two
 * nulls counting as equal, and hashCode mixes the same six fields in the same order.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ParsedRecord extends RecordData {
    @Nullable
    public final TaskContext kind;
    @Nullable
    public final String identifier;
    @Nullable
    public final String label;
    @Nullable
    public final String summary;
    @Nullable
    public final String iconUrl;
    @Nullable
    public final String detail;

    /**
     * The arguments map in order to kind, identifier, label, summary, iconUrl and detail; any of
     * them may be null.
     */
    public ParsedRecord(@Nullable TaskContext o, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5) {
        this.kind = o;
        this.identifier = str;
        this.label = str2;
        this.summary = str3;
        this.iconUrl = str4;
        this.detail = str5;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RecordData, not only ParsedRecord, so equality depends only on the six
        // getter values.
        if (o instanceof RecordData) {
            RecordData o2 = (RecordData) o;
            TaskContext o3 = this.kind;
            // Each step is null-safe: a null field matches only a null getter value; otherwise
            // equals on the field decides.
            if (o3 != null ? o3.equals(o2.getKind()) : o2.getKind() == null) {
                String str = this.identifier;
                if (str != null ? str.equals(o2.getIdentifier()) : o2.getIdentifier() == null) {
                    String str2 = this.label;
                    if (str2 != null ? str2.equals(o2.getLabel()) : o2.getLabel() == null) {
                        String str3 = this.summary;
                        if (str3 != null ? str3.equals(o2.getSummary()) : o2.getSummary() == null) {
                            String str4 = this.iconUrl;
                            if (str4 != null ? str4.equals(o2.getIconUrl()) : o2.getIconUrl() == null) {
                                String str5 = this.detail;
                                if (str5 == null) {
                                    if (o2.getDetail() == null) {
                                        return true;
                                    }
                                } else if (str5.equals(o2.getDetail())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any field differs or the argument is not a RecordData, which includes null.
        return false;
    }


    @Override
    @Nullable
    public String getIdentifier() {
        return this.identifier;
    }


    @Override
    @Nullable
    public TaskContext getKind() {
        return this.kind;
    }


    @Override
    @Nullable
    public String getLabel() {
        return this.label;
    }


    @Override
    @Nullable
    public String getSummary() {
        return this.summary;
    }


    @Override
    @Nullable
    public String getDetail() {
        return this.detail;
    }


    @Override
    @Nullable
    public String getIconUrl() {
        return this.iconUrl;
    }


    @Override
    public int hashCode() {
        TaskContext o = this.kind;
        // Null fields count as 0. With kind null this term is 1000003 * 1000003, which overflows
        // int and wraps around as part of the mixing.
        int i = ((o == null ? 0 : o.hashCode()) ^ 1000003) * 1000003;
        String str = this.identifier;
        int i2 = str == null ? 0 : str.hashCode();
        String str2 = this.label;
        int hashCode = str2 == null ? 0 : str2.hashCode();
        String str3 = this.summary;
        int hashCode2 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.iconUrl;
        int hashCode3 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.detail;
        // Each later field is folded in as (acc ^ h) * 1000003, and detail is xored last with no
        // final multiply, so field order changes the result while objects equal by equals hash
        // alike.
        return ((((((((i ^ i2) * 1000003) ^ hashCode) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ (str5 != null ? str5.hashCode() : 0);
    }
}
