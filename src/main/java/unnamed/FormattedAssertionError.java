/*
 * AssertionError whose equals and hashCode come from toString, so two instances with the same
 * class and message text compare equal. Static helpers join arbitrary items into text.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class FormattedAssertionError extends AssertionError {

    public static String joinArgs(String separator, Object... args) {
        return joinItems(separator, Arrays.asList(args));
    }

    /**
     * The separator goes only between items: [a, b] with ", " gives "a, b", and nothing is
     * appended for an empty collection.
     */
    public static String joinItems(String separator, Collection<Object> collection) {
        final StringBuilder builder = new StringBuilder();
        Iterator<Object> iterator = collection.iterator();
        while (iterator.hasNext()) {
            builder.append(safeToString(iterator.next()));
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
    public static final long serialVersionUID = 1L;

    public FormattedAssertionError(Throwable error, String failureMsg, Object... args) {
        super(String.format("", failureMsg, joinArgs(", ", args)));
        initCause(error);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FormattedAssertionError &&
                this.toString().equals(obj.toString());
    }

    /**
     * A toString that throws yields a placeholder instead of breaking message building.
     */
    public static String safeToString(Object obj) {
        try {
            return String.valueOf(obj);
        } catch (Throwable e){
            return "[toString failed]";
        }
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }
}
