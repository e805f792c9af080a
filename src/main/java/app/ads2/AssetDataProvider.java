package app.ads2;

import org.json.JSONObject;

public interface AssetDataProvider {
    JSONObject getViewData();

    JSONObject getAssetData();
}
