package app.ads2;

public interface AdLoaderAdapter<U, A> {}
