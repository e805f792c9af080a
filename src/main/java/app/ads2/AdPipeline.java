package app.ads2;

public interface AdPipeline<T> {}
