/*
 * Writes a reflected BigDecimal field as a JSON decimal, using this writer's feature bits and
 * decimal format. writeValue writes the value as read, null included. writeIfPresent writes the
 * field name before the value.
 */
package unnamed;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public final class BigDecimalFieldWriter<T> extends AbstractFieldWriter<T> {
    public BigDecimalFieldWriter(String name, int ordinal, long features, String format, String label, Field field) {
        super(name, ordinal, features, format, label, BigDecimal.class, BigDecimal.class, field, null);
    }

    @Override
    public void writeValue(JsonStreamWriter w2, T object) {
        w2.writeDecimal((BigDecimal) readValue(object), this.features, this.decimalFormat);
    }

    @Override
    public boolean writeIfPresent(JsonStreamWriter w2, T object) {
        BigDecimal value = (BigDecimal) readValue(object);
        // A null value is skipped only when neither this writer's features nor the stream
        // context's features carry the WriteNulls bit. Otherwise the null is handed to
        // writeDecimal.
        if (value == null && ((this.features | w2.context.features) & JsonStreamWriter.Option.WriteNulls.mask) == 0) {
            return false;
        }
        writeFieldName(w2);
        w2.writeDecimal(value, this.features, this.decimalFormat);
        return true;
    }
}
