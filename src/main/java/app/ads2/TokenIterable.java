package app.ads2;

import java.util.Iterator;

/**
 * The tokens of a text, split again on each iteration.
 */
public final class TokenIterable implements Iterable<String> {
    public final MultiTypeHolder<?> holder;
    public final CharSequence text;

    public TokenIterable(MultiTypeHolder<?> holder, CharSequence text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        // Asks the holder for a new iterator each time, so the tokens can be walked more than
        // once.
        return holder.tokenIterator(text);
    }
}
