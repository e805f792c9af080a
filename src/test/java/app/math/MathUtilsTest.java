package app.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.RoundingMode;
import org.junit.Test;

public class MathUtilsTest {
    @Test
    public void floorModStaysInRangeAndRejectsNonPositiveModulus() {
        // The result takes the divisor's sign: -7 mod 3 gives 2, where the % operator would give
        // -1.
        assertEquals(2, MathUtils.floorMod(-7, 3));
        assertEquals(1, MathUtils.floorMod(7, 3));
        assertThrows(ArithmeticException.class, () -> MathUtils.floorMod(1, 0));
    }

    @Test
    public void switchMapGivesEachModeItsCase() {
        // The table is indexed by a mode's ordinal and holds that mode's case number.
        assertEquals(1, RoundingModeMap.$SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()]);
        assertEquals(8, RoundingModeMap.$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()]);
    }
}
