/*
 * Empty marker interface annotated with @Experimental2; it declares no members.
 */
package unnamed;

@Experimental2
public interface ServiceMarker {
}
