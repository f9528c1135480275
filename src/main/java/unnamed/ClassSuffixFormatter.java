package unnamed;

public final class ClassSuffixFormatter {
    // Appends the object's class and the suffix, then returns the builder's whole text.
    public static String format(Object o, StringBuilder builder, String suffix) {
        builder.append(o.getClass());
        builder.append(suffix);
        return builder.toString();
    }
}
