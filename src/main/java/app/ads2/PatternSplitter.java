package app.ads2;

import com.google.common.base.Splitter;

import java.util.Iterator;

/**
 * Splits text at each match of a pattern, keeping empty tokens.
 */
public final class PatternSplitter implements TokenSplitter {
    public final SplitPattern pattern;

    public PatternSplitter(SplitPattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public Iterator<String> split(MultiTypeHolder<?> holder, CharSequence text) {
        // A new Splitter is built on each call. Adjacent separators yield empty tokens, since
        // Splitter keeps them by default.
        return Splitter.on(pattern.pattern).split(text).iterator();
    }
}
