package util;

public final class Maths {
    /** Divides, rounding up, for non-negative values. */
    public static int ceilDivide(int numerator, int denominator) {
        // Example: 7 and 3 give (7 + 2) / 3 = 3; a zero denominator throws.
        return (numerator + denominator - 1) / denominator;
    }
}
