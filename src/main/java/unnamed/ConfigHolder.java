/*
 * Holds public configuration fields, two of which name classes that are built by reflection on
 * demand. createComponent and createLink each check that the stored class is set and assignable to
 * the expected result type, then call its no-argument constructor; any failure yields null rather
 * than an exception. reset returns the fields to zero, false or null.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.Locale;

public class ConfigHolder {
    public f71 createComponent() {
        Class<?> cls = this.componentFactoryClass;
        if (cls == null || !f71.class.isAssignableFrom(cls)) {
            return null;
        }
        try {
            // getDeclaredConstructor finds the no-parameter constructor whatever its visibility,
            // and setAccessible lets a private or package-private one be invoked.
            Constructor<?> constructor = cls.getDeclaredConstructor(new Class[0]);
            constructor.setAccessible(true);
            return (f71) constructor.newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same steps as createComponent, applied to the link factory class and returning
     * DescriptorFactory.
     */
    public DescriptorFactory createLink() {
        Class<?> cls = this.linkFactoryClass;
        if (cls == null || !DescriptorFactory.class.isAssignableFrom(cls)) {
            return null;
        }
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor(new Class[0]);
            constructor.setAccessible(true);
            return (DescriptorFactory) constructor.newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /** Clears all settings except {@link #pattern}. */
    public void reset() {
        // Because both factory classes become null, createComponent and createLink return null
        // until a class is set again.
        this.componentFactoryClass = null;
        this.linkFactoryClass = null;
        this.label = null;
        this.keyType = null;
        this.displayName = null;
        this.locale = null;
        this.aliases = null;
        this.name = null;
        this.verbose = false;
        this.valueType = null;
        this.description = null;
        this.elementType = null;
        this.group = null;
        this.enabled = false;
        this.priority = 0;
        this.nullable = false;
        this.required = false;
        this.timeout = 0L;
    }

    public static final long BIT_48 = 281474976710656L;
    public static final long BIT_49 = 562949953421312L;
    public static final long BIT_50 = 1125899906842624L;
    public static final long BIT_51 = 2251799813685248L;
    public static final long BIT_52 = 4503599627370496L;
    public static final long BIT_55 = 36028797018963968L;
    public static final long BIT_56 = 72057594037927936L;
    public static final long BIT_57 = 144115188075855872L;
    public static final long BIT_58 = 288230376151711744L;
    public static final long BIT_61 = 2305843009213693952L;
    public static final long BIT_62 = 4611686018427387904L;

    public Class<?> componentFactoryClass;
    public Class<?> linkFactoryClass;
    public String label;
    public Class<?> keyType;

    public String displayName;

    public Locale locale;

    public String[] aliases;

    public String name;

    public boolean verbose;

    public String pattern;

    public Class<?> valueType;

    public String description;

    public Class<?> elementType;

    public String group;

    public boolean enabled;

    public int priority;

    public boolean nullable;

    public boolean required;

    public long timeout;
}
