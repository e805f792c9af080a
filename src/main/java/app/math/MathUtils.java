/*
 * Floor modulus for positive divisors: floorMod(-7, 3) takes -1 from % and adds 3 to give 2.
 */
package app.math;

public final class MathUtils {
    public static int floorMod(int x, int y) {
        if (y <= 0) {
            throw new ArithmeticException(new StringBuilder(31).append("Modulus ").append(y).append(" must be > 0").toString());
        } else {
            int r = x % y;
            return r < 0 ? r + y : r;
        }
    }
}
