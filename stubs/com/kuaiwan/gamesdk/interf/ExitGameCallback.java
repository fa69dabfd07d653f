// Stand-in for the channel SDK's exit dialog callback (the channel's SDK can't be had here).
package com.kuaiwan.gamesdk.interf;

public interface ExitGameCallback {
    void destroyBeforeExit();

    void cancelExit();
}
