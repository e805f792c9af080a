// Stand-in for Remote Config's fetch handler: holds the metadata client (g) that fetch results are recorded in.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    public final ConfigMetadataClient g;

    public ConfigFetchHandler(ConfigMetadataClient metadataClient) {
        this.g = metadataClient;
    }
}
