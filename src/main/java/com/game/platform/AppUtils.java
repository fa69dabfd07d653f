/*
 * Reads and writes plain text on the system clipboard through the activity held by PlatformKw9665,
 * so that activity must be set before either method runs.
 */
package com.game.platform;

import android.content.Context;

public class AppUtils {
    @SuppressWarnings("deprecation")
	public static String getClipText() {
        android.text.ClipboardManager clip = (android.text.ClipboardManager)PlatformKw9665.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE);         
    	// read the current text on the clipboard
    	CharSequence text = clip.getText();
    	// A clipboard with no text gives an empty string rather than null, so callers can use the
    	// result directly.
    	return text == null ? "" : text.toString();
    }
    
    public static void setClipText(final String content) {
        // put the text on the clipboard
        PlatformKw9665.getGameActivity().runOnUiThread(new Runnable() {
            @SuppressWarnings("deprecation")
			@Override
            public void run() {
				try{
					android.text.ClipboardManager clip = (android.text.ClipboardManager)PlatformKw9665.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE);         
	                clip.setText(content);
				}catch(Exception e){
					e.printStackTrace();
				}
            }
        });
    }
}
