/*
 * Empty abstract AbstractBase subtype that only adds the AnnotatedPrimitive annotation.
 */
package unnamed;

@AnnotatedPrimitive
public abstract class AbstractMarker extends AbstractBase {
}
