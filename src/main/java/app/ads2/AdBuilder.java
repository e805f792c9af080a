package app.ads2;

public interface AdBuilder<A> {}
