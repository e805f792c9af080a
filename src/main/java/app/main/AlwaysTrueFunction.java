/*
 * A one-argument Kotlin function that takes a number and returns true; INSTANCE is a shared
 * instance.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueFunction extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(1);
    }

    /**
     * Anything that is not a Number throws ClassCastException before true is returned.
     */
    @Override
    public Boolean invoke(Object value) {
        ((Number) value).intValue();
        return Boolean.TRUE;
    }
}
