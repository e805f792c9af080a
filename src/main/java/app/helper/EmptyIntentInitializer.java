package app.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** An intent block that adds nothing to the intent. */
public final class EmptyIntentInitializer extends Lambda implements Function1 {
    /**
     * One shared instance; the block keeps no state.
     */
    public static final EmptyIntentInitializer INSTANCE = new EmptyIntentInitializer();

    public EmptyIntentInitializer() {
        // Arity 1: the block takes the intent as its one argument.
        super(1);
    }

    @Override
    public Object invoke(Object intent) {
        return Unit.INSTANCE;
    }
}
