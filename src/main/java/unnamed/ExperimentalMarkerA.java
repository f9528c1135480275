/*
 * Empty marker interface carrying only the Experimental2 annotation.
 */
package unnamed;

@Experimental2
public interface ExperimentalMarkerA {}
