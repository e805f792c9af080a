package app.ads2;

public interface SelectionTracker {
}
