package app.ads2;

import listeners.CompletionListener;

/**
 * Reads the payload of transport stream sections.
 */
public interface SectionPayloadHandler {
    void attach(TaskPool pool, ResultWriter writer, CompletionListener listener);

    void parseSection(ByteReader section);
}
