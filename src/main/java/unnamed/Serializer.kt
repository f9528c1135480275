/*
 * Serializer joins the sle and im3 contracts and declares that a() returns vke.
 */
package unnamed

public interface Serializer<T> : sle<T>, im3<T> {
    public override fun a(): vke
}
