package app.ads2;

public interface AdRendererAdapter<U, A> {}
