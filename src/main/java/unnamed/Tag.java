/*
 * Annotation type with no elements; with no Retention declared, Java's default of class-file
 * retention applies.
 */
package unnamed;

public @interface Tag {
}
