/*
 * Shared constant names: keys for configuration lookups, plugin XML file names, and the
 * login-check endpoint.
 */
package com.ralredex.abstractsdk.util;

public interface SuperSdkConfig {

    /**
     * These are keys, not values: HttpUtil passes CHANNEL_ID and CHANNEL_KEY to getDataName to
     * read the channel's id and signing key.
     */
    String CHANNEL_ID = "channelId";
    String CHANNEL_KEY = "channelKey";

    String VERSION_NAME = "versionName";

    String GAME_ACTIVITY_NAME = "gameActName";
    String GAME_NAME = "gameName";
    String APPLICATION_NAME = "applicationName";

    String SDK_IMPL_NAME = "sdkImplName";
    String SDK_PLUGIN_XML_NAME = "kw9665_plugin_sdk.xml";
    String IMPL_SDK_PLUGIN_XML = "kw9665_impl_sdk.xml";

    String GAME_9665 = "game9665";
    String RH_GAME_ID = "";

    String URL_CHECK_LOGIN = "https://pay.api.gamesdk.example/api/Mber/login.html";
}
