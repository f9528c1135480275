/*
 * Empty marker interface that carries only the Experimental2 annotation.
 */
package unnamed;

@Experimental2
public interface MarkerAnnotated {
}
