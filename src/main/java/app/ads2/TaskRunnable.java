/*
 * A Runnable that forwards a stored flag and position to a host's updateState. The constructor
 * used decides whether it calls the host directly or goes through a StreamWrapper's host field.
 */
package app.ads2;

public final class TaskRunnable implements Runnable {

    public final int mode;

    public final Object target;
    public final boolean flag;
    public final long position;

    public TaskRunnable(StreamWrapper muxer2, boolean flag, long offset) {
        this.mode = 0;
        this.target = muxer2;
        this.flag = flag;
        this.position = offset;
    }

    public TaskRunnable(StreamHost muxer, boolean flag, long offset) {
        this.mode = 1;
        this.target = muxer;
        this.flag = flag;
        this.position = offset;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                StreamWrapper muxer2 = (StreamWrapper) target;
                // The wrapper's host is read when run executes, not at construction.
                muxer2.host.updateState(flag, position);
                break;
            default:
            // Only modes 0 and 1 are ever set. The default label shares case 1, so any other mode
            // would also cast target to StreamHost.
            case 1:
                ((StreamHost) target).updateState(flag, position);
                break;
        }
    }
}
