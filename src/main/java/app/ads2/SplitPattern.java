package app.ads2;

import java.util.regex.Pattern;

/**
 * A separator pattern.
 */
public final class SplitPattern {
    public final Pattern pattern;

    public SplitPattern(Pattern pattern) {
        this.pattern = pattern;
    }
}
