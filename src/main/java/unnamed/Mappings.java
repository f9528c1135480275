/*
 * Runtime-visible, documented annotation for methods and constructors that carries string arrays.
 * It can be written several times on one element, because it is marked repeatable with Container
 * as its holder. It is tied to MappingQualifier through QualifiedBy.
 */
package unnamed;

import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@java.lang.annotation.Target({java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.CONSTRUCTOR})
@java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Documented
@QualifiedBy(qualifier = MappingQualifier.class)
@java.lang.annotation.Repeatable(Mappings.Container.class)
@GeneratedMarker
public @interface Mappings {

    @Target({java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.CONSTRUCTOR})
    @java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
    @java.lang.annotation.Documented
    @GeneratedMarker
    @QualifiedBy(qualifier = MappingQualifier.class)
    @interface Container {
        // The Java compiler puts repeated Mappings uses on one element into this array when it
        // wraps them in a Container.
        Mappings[] value();
    }

    // Marked as an alias of value and as a hint, so callers may give the strings through either
    // name.
    @AliasOf("value")
    @Hint
    String[] map();

    String[] value();
}
