package app.ads2;

import bitstream.BitReader;

/**
 * Reads bytes in order from an array.
 */
public final class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    /** The next byte, unsigned. */
    public int readByte() {
        // The mask makes bytes 0x80 to 0xFF read as 128 to 255, not as negative values.
        return data[position++] & 0xFF;
    }

    public void skip(int count) {
        // There is no bounds check. Skipping past the end makes remaining() negative and the next
        // read throw.
        position += count;
    }

    public int remaining() {
        return data.length - position;
    }

    /** Copies the next count bytes into the reader's data and moves it to their start. */
    public void readInto(BitReader reader, int count) {
        // count must fit both remaining() and reader.data. If it does not, arraycopy throws before
        // the position moves.
        System.arraycopy(data, position, reader.data, 0, count);
        position += count;
        reader.setPosition(0);
    }
}
