/*
 * Fluent builder that collects OpenTelemetry attributes in one AttributesBuilderBase and pairs
 * them with an optional name when con() is called. Each put method skips its write when a required
 * argument is null and returns this, so calls chain; removeMatching and setName chain too. con()
 * checks nothing, so a null name goes straight to NamedAttributes.create.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;

import java.util.function.Predicate;

public class NamedAttributesBuilder {
    @MayBeNull
    public String name;
    /**
     * The one builder shared by every put, removeMatching and con(); it is final and never
     * replaced.
     */
    public final AttributesBuilderBase builder = new AttributesBuilderImpl();

    //生成带名称的属性集合（属性，名称）
    public NamedAttributes con() {
        return NamedAttributes.create(builder.build(), name);
    }

    //存储key为Long类型、value为int的属性
    public NamedAttributesBuilder putLongAttribute(AttributeKey<Long> key, int value) {
        // An AttributeKey whose name is empty is dropped as well as a null one, unlike the
        // String-keyed methods, which pass an empty key string on.
        if (key != null && key.getKey() != null && !key.getKey().isEmpty()) {
            builder.putKeyInt(key, value);
        }

        return this;
    }

    //存储泛形属性
    public <T> NamedAttributesBuilder putAttribute(AttributeKey<T> key, T value) {
        // A null value is skipped rather than passed to the builder, so an existing entry under
        // that key stays as it was.
        if (key != null && key.getKey() != null && !key.getKey().isEmpty() && value != null) {
            builder.putKey(key, value);
        }

        return this;
    }

    //存储该String，该Double
    public NamedAttributesBuilder putDouble(String key, double value) {
        // A primitive value cannot be null, so only the key is checked; an empty key string still
        // reaches the builder.
        if (key != null) {
            builder.putDouble(key, value);
        }

        return this;
    }

    //存储该String，该Long
    public NamedAttributesBuilder putLong(String key, long value) {
        if (key != null) {
            builder.putLong(key, value);
        }

        return this;
    }

    //存储该String一一对应String
    public NamedAttributesBuilder putString(String key, String value) {
        if (key != null && value != null) {
            builder.putString(key, value);
        }

        return this;
    }

    //存储该String，该boolean
    public NamedAttributesBuilder putBoolean(String key, boolean value) {
        if (key != null) {
            builder.putBoolean(key, value);
        }

        return this;
    }

    //存储该String和若干Double组
    public NamedAttributesBuilder putDoubleArray(final String key, double... value) {
        // An empty varargs array is not filtered out and still reaches the builder.
        if (key != null && value != null) {
            builder.putDoubleArray(key, value);
        }

        return this;
    }

    //存储该String和若干Long组
    public NamedAttributesBuilder putLongArray(String key, long... value) {
        if (key != null && value != null) {
            builder.putLongArray(key, value);
        }

        return this;
    }

    //存储该String和若干String组
    public NamedAttributesBuilder putStringArray(String key, String... values) {
        if (key != null && values != null) {
            builder.putStringArray(key, values);
        }

        return this;
    }

    //存储该String和若干Boolean组
    public NamedAttributesBuilder putBooleanArray(String key, boolean... values) {
        if (key != null && values != null) {
            builder.putBooleanArray(key, values);
        }

        return this;
    }

    //存储NamedAttributes中的属性
    public NamedAttributesBuilder putEventAttributes(NamedAttributes e) {
        if (e != null) {
            // Only the attributes are copied; the other object's name is not taken over.
            builder.putAll(e.attributes());
        }

        return this;
    }

    //传入Attributes
    public NamedAttributesBuilder putAll(final Attributes attributes) {
        if (null != attributes) {
            builder.putAll(attributes);
        }
        return this;
    }

    //移除所有匹配的
    public NamedAttributesBuilder removeMatching(final Predicate<AttributeKey<?>> predicate) {
        // No null check here: the predicate goes straight to the builder.
        builder.removeIf(predicate);
        return this;
    }

    //修改名称
    public NamedAttributesBuilder setName(final String name) {
        this.name = name;
        return this;
    }
}
