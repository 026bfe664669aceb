/*
 * Fetches the SDK configuration for an app id with one HTTP GET and reports the result to an
 * InitListener. The request URL is built from a host read from the adunion.config.host system
 * property, the app id and the app's package name. The JSON reply is accepted only when its code
 * is 10000. In that case the data object is handed to PlatformDataProvider.saveConfig before
 * onSucceed is called. Any other code, a JSON parse error or a network error ends in onFailed.
 */
package com.elvatix.adunion.config;

import com.elvatix.adunion.core.AppContext;
import com.elvatix.adunion.listener.InitListener;
import com.elvatix.library.network.RequestCallback;
import com.elvatix.library.network.RequestManager;
import com.elvatix.library.network.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigInitializer {

    /**
     * 初始化sdk需要获取广告位、广告平台等信息
     */
    public static void initConfig(String appId, final InitListener listener) {
        String requestUrl = String.format("%s/service/sdk/config/home?app_id=%s&pkg=%s", System.getProperty("adunion.config.host", "https://config.example"), appId, AppContext.getPackageName());
        RequestManager.getInstance().stringGet(requestUrl, new RequestCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    // optInt returns 0 when "code" is missing, so a reply without a code fails the
                    // check below.
                    int code = data.optInt("code");
                    String message = data.optString("message");
                    JSONObject configJson = data.optJSONObject("data");
                    if (code != 10000) {
                        if (listener != null) {
                            listener.onFailed(message);
                        }
                        return;
                    }
                    // The save happens before onSucceed, so a listener that reads the
                    // configuration runs after the save.
                    PlatformDataProvider.saveConfig(configJson);
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } catch (JSONException e) {
                    if (listener != null) {
                        listener.onFailed("SDK init failed");
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (listener != null) {
                    listener.onFailed(error.getMessage());
                }
            }
        });

    }

}
