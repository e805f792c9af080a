// Stand-in for Crashlytics' thread record of a crash report.
package model;

public final class ThreadInfo {
    public final String name;
    public final Integer importance;
    public final ListWrapper frames;
    public final Object exception;

    public ThreadInfo(String name, Integer importance, ListWrapper frames, Object exception) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
        this.exception = exception;
    }
}
