package app.ads2;

public interface AdViewSource {
    HostView getHostView();
}
