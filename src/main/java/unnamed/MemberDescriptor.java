/*
 * Holds reflected member metadata in final fields that are set only by the constructor: declaring
 * class, Method and/or Field, name, owner name, value class, generic type, flag word and
 * descriptor. The getters return these fields unchanged. getAnnotation looks on the method first
 * and falls back to the field. hasFlag tests one fixed bit of the flag word.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * 成员描述符
 */
public class MemberDescriptor {
    /**
     * 成员所属的类
     */
    public final Class<?> declaringClass;
    /**
     * 成员名称（方法名或字段名）
     */
    public final String name;
    /**
     * 成员的值类型
     */
    public final Class<?> returnClass;
    /**
     * 成员的通用类型
     */
    public final Type genericType;
    /**
     * 成员的标志位
     */
    public final long flags;
    /**
     * 成员描述符
     */
    public final String descriptor;
    /**
     * 成员所属的类名
     */
    public final String ownerName;
    /**
     * 成员的方法对象
     */
    public final Method method;
    /**
     * 成员的字段对象
     */
    public final Field field;

    /**
     * No argument is checked; method or field may be null, and getAnnotation copes with either
     * being absent.
     */
    public MemberDescriptor(Class<?> declaringClass
            , Method method, Field field
            , String name
            , String ownerName
            , Class<?> returnClass
            , Type genericType
            , long flags
            , String descriptor)
    {
        this.declaringClass = declaringClass;
        this.method = method;
        this.field = field;
        this.name = name;
        this.ownerName = ownerName;
        this.returnClass = returnClass;
        this.genericType = genericType;
        this.flags = flags;
        this.descriptor = descriptor;
    }

    /**
     * The method's annotation wins when both carry one; the result is null if neither is set or
     * neither has the annotation.
     */
    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        T annotation = null;
        if (method != null) {
            annotation = method.getAnnotation(annotationClass);
        }

        // The field is consulted only after the method yields nothing, so a member with just a
        // field still finds its annotation.
        if (annotation == null && field != null) {
            annotation = field.getAnnotation(annotationClass);
        }

        return annotation;
    }

    public Class<?> getDeclaringClass() {
        return declaringClass;
    }

    public long getFlags() {
        return flags;
    }

    public Field getField() {
        return field;
    }

    public Class<?> getReturnClass() {
        return returnClass;
    }

    public Type getGenericType() {
        return genericType;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Method getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public boolean hasFlag() {
        // The mask is 1L << 50, so flags 0x4000000000001 gives true and flags 1 gives false.
        return (flags & 0x4000000000000L) != 0L;
    }
}
