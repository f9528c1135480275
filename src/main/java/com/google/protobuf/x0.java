/*
 * Renders a lite protobuf message as indented text by reflecting over the no-argument methods its
 * class declares. c visits getters in alphabetical order and sorts each one as a repeated field
 * (returns List), a map field (public, non-deprecated, returns Map) or a singular field (needs a
 * matching set method). It passes each value to d, which writes one "name: value" line per element
 * and recurses into nested messages and map entries, adding two spaces of indent per level. A
 * singular field with no has-method is printed only when e finds it non-default. Extensions follow
 * under their bracketed field number, then unknown fields; a adds a "# name" header first.
 */
package com.google.protobuf;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import unnamed.StringSlices;
import unnamed.TextEscaper;

public final class x0 {
    public static String a(p message, String messageName) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("# ").append(messageName);
        c(message, buffer, 0);
        return buffer.toString();
    }

    /**
     * Turns camelCase into snake_case by writing "_" before each uppercase letter and lowercasing
     * it, so "fooBar" gives "foo_bar"; a leading capital would give a leading underscore, which c
     * avoids by lowercasing the first letter first.
     */
    public static final String b(String text) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            final char ch = text.charAt(i);
            if (Character.isUpperCase(ch)) {
                buffer.append("_");
            }
            buffer.append(Character.toLowerCase(ch));
        }
        return buffer.toString();
    }

    public static void c(p message, StringBuilder buffer, int indent) {
        // Build a map of methods on the message we care about.
        Map<String, Method> regularGetters = new HashMap<String, Method>();
        Map<String, Method> allMethods = new HashMap<String, Method>();
        // The TreeSet removes duplicate names and fixes the output order alphabetically by getter
        // name.
        Set<String> getters = new TreeSet<String>();

        for (Method method : message.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);

            if (method.getParameterTypes().length == 0) {
                regularGetters.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getters.add(method.getName());
                }
            }
        }
        for (final String getter : getters) {
            // Every name in getters starts with "get", so suffix is the getter name with that
            // prefix removed.
            final String suffix = getter.startsWith("get") ? getter.substring(3) : getter;

            // Repeated fields are represented by a method returning a List,
            // like "List<Foo> getBarList()".
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                // "OrBuilderList" getters are ruled out above, so builder views of a repeated
                // field are not printed a second time.
                final String name = suffix.substring(0, 1).toLowerCase() + StringSlices.slice(suffix, 4, 1);
                final Method listGetter = regularGetters.get(getter);
                // The return type must be exactly List; any other getter ending in "List" falls
                // through to the map and singular checks.
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    d(buffer, indent, b(name), GeneratedMessageLite.invokeOrDie(listGetter, message));
                    // continue keeps a printed repeated field from being printed again by the
                    // singular branch below.
                    continue;
                }
            }

            // Map fields are represented by a public, non-deprecated method returning a Map.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                final String name = suffix.substring(0, 1).toLowerCase() + StringSlices.slice(suffix, 3, 1);
                final Method mapGetter = regularGetters.get(getter);
                // Deprecated or non-public Map getters are passed over here and fall through to
                // the singular checks.
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(mapGetter.getModifiers())) {
                    d(buffer, indent, b(name), GeneratedMessageLite.invokeOrDie(mapGetter, message));
                    continue;
                }
            }

            // Singular fields are represented by a method like "Foo getBar()"
            if (allMethods.get("set" + suffix) == null) {
                // A getter counts as a singular field only if a method named "set" plus the same
                // suffix exists.
                continue;  // Not a normal field getter.
            }
            // getFooBytes is skipped whenever getFoo also exists, so a string field is not printed
            // a second time as raw bytes.
            if (suffix.endsWith("Bytes")
                    && getters.contains("get" + StringSlices.slice(suffix, 5, 0))) {
                continue;  // Bytes field; skip.
            }

            final String name = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
            final Method getMethod = regularGetters.get("get" + suffix);
            final Method hasMethod = regularGetters.get("has" + suffix);
            if (getMethod != null) {
                Object value = GeneratedMessageLite.invokeOrDie(getMethod, message);
                // Fields with a has-method print when it returns true; otherwise e decides, so an
                // int field without hasFoo is left out while it is 0.
                final boolean hasValue = hasMethod == null ?
                        !e(value) : (Boolean) GeneratedMessageLite.invokeOrDie(hasMethod, message);
                if (hasValue) {
                    d(buffer, indent, b(name), value);
                }
            }
        }
        // Extensions
        if (message instanceof GeneratedMessageLite.ExtendableMessage) {
            Iterator<Map.Entry<GeneratedMessageLite.ExtensionDescriptor, Object>> iter =
                    ((GeneratedMessageLite.ExtendableMessage) message).extensions.F();
            while (iter.hasNext()) {
                Map.Entry<GeneratedMessageLite.ExtensionDescriptor, Object> entry = iter.next();
                // Extensions print as "[number]" because only the descriptor's field number is
                // used, not a name.
                final int extensionNumber = entry.getKey().number;
                d(buffer, indent, "[" + extensionNumber + "]", entry.getValue());
            }
        }
        // Unknown fields.
        final UnknownFieldSetLite unknownFields = ((GeneratedMessageLite<?,?>) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.printWithIndent(buffer, indent);
        }
    }

    /** Outputs a textual representation of the value of given field value. */
    public static final void d(StringBuilder buffer, int indent,
                                        String name, Object value) {
        // A List or Map is expanded under the same name, so a list [1, 2] named "x" gives the
        // lines "x: 1" and "x: 2".
        if (value instanceof List<?>) {
            for (final Object object : (List<?>) value) {
                d(buffer, indent, name, object);
            }
            return;
        }
        if (value instanceof Map<?, ?>) {
            for (final Object object : ((Map<?, ?>) value).entrySet()) {
                d(buffer, indent, name, object);
            }
            return;
        }
        // Each entry starts on a new line, which is why a writes its header without a trailing
        // newline.
        buffer.append('\n');
        for (int i = 0; i < indent; i++) {
            buffer.append(' ');
        }
        buffer.append(name);
        if (value instanceof String) {
            buffer.append(": \"");
            buffer.append(TextEscaper.escapeText((String) value));
            buffer.append('"');
        } else if (value instanceof ByteString) {
            buffer.append(": \"");
            buffer.append(TextEscaper.escapeBytes((ByteString) value));
            buffer.append('"');
        } else if (value instanceof GeneratedMessageLite<?, ?>) {
            buffer.append(" {");
            // A nested message is printed between braces two spaces deeper, and its closing brace
            // lines up with the field name.
            c((GeneratedMessageLite<?, ?>) value, buffer, indent + 2);
            buffer.append("\n");
            for (int i = 0; i < indent; i++) {
                buffer.append(' ');
            }
            buffer.append("}");
        } else if (value instanceof Map.Entry<?, ?>) {
            // A map entry is printed as a nested block with "key" and "value" children, one block
            // per entry.
            buffer.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            d(buffer, indent + 2, "key", entry.getKey());
            d(buffer, indent + 2, "value", entry.getValue());
            buffer.append("\n");
            for (int i = 0; i < indent; i++) {
                buffer.append(' ');
            }
            buffer.append("}");
        } else {
            // Any other value, such as a number, boolean or enum, is printed with toString and no
            // quotes.
            buffer.append(": ").append(value.toString());
        }
    }

    /**
     * Returns true when o equals its type's default: false, 0, 0.0, an empty string or ByteString,
     * the default instance (by identity) or an enum's first constant; types not listed, such as
     * Long, return false and so always count as set.
     */
    public static boolean e(Object o) {
        if (o instanceof Boolean) {
            return ((Boolean) o) == false;
        } else if (o instanceof Integer) {
            return ((Integer) o).intValue() == 0;
        } else if (o instanceof Float) {
            return ((Float) o).floatValue() == 0.0f;
        } else if (o instanceof Double) {
            return ((Double) o).doubleValue() == 0.0;
        } else if (o instanceof String) {
            return o.equals("");
        } else if (o instanceof ByteString) {
            return o.equals(ByteString.EMPTY);
        } else if (o instanceof p) {
            return o == ((p) o).getDefaultInstanceForType();
        } else if (o instanceof Enum<?>) {
            return ((Enum<?>)o).ordinal() == 0;
        }
        return false;
    }
}
