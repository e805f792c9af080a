package app.ads2;

public interface ValidatorCallback {
    void sendValidatorLoaded(boolean loaded);
}
