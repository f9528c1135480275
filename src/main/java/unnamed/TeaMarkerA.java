/*
 * Marker interface with no members, annotated @Experimental2.
 */
package unnamed;

@Experimental2
public interface TeaMarkerA {
}
