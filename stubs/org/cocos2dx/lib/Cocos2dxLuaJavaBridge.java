// Stand-in for the game engine's Lua bridge: there is no Lua here, so what reaches Lua is logged under TAG.
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Each method here only logs and returns 0, whereas the engine's bridge methods are native calls
 * into the Lua runtime.
 */
public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Lua";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, luaFunctionId + ":" + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.i(TAG, "release " + luaFunctionId);
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i(TAG, luaFunctionName + ":" + value);
        return 0;
    }
}
