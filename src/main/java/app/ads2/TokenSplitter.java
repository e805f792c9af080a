package app.ads2;

import java.util.Iterator;

/**
 * Splits text into tokens.
 */
public interface TokenSplitter {
    Iterator<String> split(MultiTypeHolder<?> holder, CharSequence text);
}
