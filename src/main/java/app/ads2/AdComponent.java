package app.ads2;

public interface AdComponent<T> {
    AdPipeline<T> pipeline();
}
