// Stand-in for Remote Config's fetch response.
package fetch;

public final class FetchResponse {
}
