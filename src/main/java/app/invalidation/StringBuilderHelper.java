/*
 * Appends four strings to the builder in argument order, with a null appended as the text "null".
 */
package app.invalidation;

public final class StringBuilderHelper {
    public static void appendAll(StringBuilder stringBuilder, String str1, String str2, String str3, String str4) {
        stringBuilder.append(str1);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }
}
