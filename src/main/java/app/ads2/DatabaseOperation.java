package app.ads2;

/**
 * Work run against an opened database.
 */
public interface DatabaseOperation<A, B> {
    B apply(A input);
}
