package app.ads2;

public interface ValueSource<T> {}
