/*
 * Appends str2 then str to the caller's builder, which stays modified, and returns jsonReader3's
 * transform of the text.
 */
package unnamed;

public final class KeyBuilder {
   public static String buildKey(StringBuilder stringBuilder, String str2, String str, JsonReader3 jsonReader3) {
      stringBuilder = stringBuilder.append(str2);
      stringBuilder.append(str);
      return jsonReader3.transform(stringBuilder.toString());
   }
}
