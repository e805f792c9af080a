package app.ads2;

import java.util.List;

public final class PairedLists {
    public final List primary;
    public final List secondary;

    /**
     * Both lists are kept as given and raw-typed. Nothing ties their sizes together.
     */
    public PairedLists(List primary, List secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
