/*
 * Click handler for the update dialog's 立即升级 button. It opens the update URL with an ACTION_VIEW
 * intent, started from the SDK's activity.
 */
package com.ralredex.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralredex.abstractsdk.SuperKWSdk;

class OpenUrlListener implements View.OnClickListener {
    final UpdateChecker owner;
    private final String url;

    OpenUrlListener(UpdateChecker owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // A bad URL, or no app to handle the intent, is only logged, and the click then has no
        // visible effect.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            SuperKWSdk.getInstance().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
