package app.ads2;

/**
 * Registry of the extensions known while parsing.
 */
public class ExtensionLookup {
}
