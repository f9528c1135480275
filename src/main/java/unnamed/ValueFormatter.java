/*
 * Produces a String from a member descriptor, a value, text and an extra argument.
 */
package unnamed;

public interface ValueFormatter extends ValueFunction
{
	String format(MemberDescriptor descriptor, Object value, String text, Object extra);
}
