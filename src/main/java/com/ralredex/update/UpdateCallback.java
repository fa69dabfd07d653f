/*
 * A single signal that the update and notice flow is over and the game may go on.
 */
package com.ralredex.update;

public interface UpdateCallback {
    void onFinished();
}
