package selection;

import java.util.List;

import source.Candidates;

/**
 * Track variants offered for selection and the viewport they are chosen for.
 */
public final class Variants {
    /**
     * Shared by every variant built for one selection; its fields are fixed at construction.
     */
    public static final class Params {
        public final int viewportWidth;
        public final int viewportHeight;
        public final boolean rotatable;

        public Params(int viewportWidth, int viewportHeight, boolean rotatable) {
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.rotatable = rotatable;
        }
    }

    /** A video variant; selected when it fits the viewport limit. */
    public static final class ScoredVariant {
        /**
         * groupIndex and trackIndex place the variant: group is the group at groupIndex and
         * trackIndex indexes its items.
         */
        public final int groupIndex;
        public final Candidates group;
        public final int trackIndex;
        public final Params params;
        public final int support;
        public final int limit;
        /**
         * Fixed when built; changing limit afterwards is impossible, and nothing here recomputes
         * it.
         */
        public final boolean selected;

        public ScoredVariant(int groupIndex, Candidates group, int trackIndex, Params params, int support, int limit,
                boolean selected) {
            this.groupIndex = groupIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.params = params;
            this.support = support;
            this.limit = limit;
            this.selected = selected;
        }
    }

    /** A text variant with the preferred language. */
    public static final class Tracking {
        public final int groupIndex;
        public final Candidates group;
        public final int trackIndex;
        public final Params params;
        public final int support;
        public final String language;

        public Tracking(int groupIndex, Candidates group, int trackIndex, Params params, int support, String language) {
            this.groupIndex = groupIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.params = params;
            this.support = support;
            this.language = language;
        }
    }

    public interface Sink {
        interface Callback {
            /**
             * Given a group's index, its candidates and the sizes available, returns the tasks to
             * run for that group.
             */
            List createTasks(int index, Candidates candidates, int[] availableSizes);
        }
    }
}
