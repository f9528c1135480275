/*
 * Empty interface whose only content is the MarkerTag annotation.
 */
package unnamed;

@MarkerTag
public interface MarkerInterface {}
