/*
 * Empty marker interface that carries two annotations and declares no members.
 */
package unnamed;

@ElementaryAnnotation
@SerializableAnnotation
public interface ApiSurface {
}
