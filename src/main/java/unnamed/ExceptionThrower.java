/*
 * Always throws jy, whose message is message followed by unknownFieldSet.toString(); it never
 * returns normally.
 */
package unnamed;

public final class ExceptionThrower
{
  public static void throwWithMessage(String message, com.xiaomi.push.ft unknownFieldSet)
      throws com.xiaomi.push.jy
  {
    throw new com.xiaomi.push.jy(new StringBuilder(message).append(unknownFieldSet.toString()).toString());
  }
}
