/*
 * Empty marker interface, annotated with Experimental2, that declares no members.
 */
package unnamed;

@Experimental2
public interface InternalMarker {}
