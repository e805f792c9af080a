package metrics;

/**
 * Why events were dropped; the code is stored in the log_event_dropped table.
 */
public final class DropReason {
    public enum DropReasonCode {
        /**
         * The stored number is code, 5, not the ordinal, so reordering constants keeps stored rows
         * valid.
         */
        INVALID_PAYLOD(5);

        public final int code;

        DropReasonCode(int code) {
            this.code = code;
        }
    }
}
