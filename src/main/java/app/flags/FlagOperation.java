package app.flags;

import app.flagstore.FlagSet;

public interface FlagOperation {
    FlagSet putFlag(FlagValue value);
}
