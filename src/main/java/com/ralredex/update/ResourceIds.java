/*
 * Looks up resource ids by name at run time in the SDK activity's package. Android returns 0 for a
 * name that does not exist.
 */
package com.ralredex.update;

import com.ralredex.abstractsdk.SuperKWSdk;

public class ResourceIds {
    /**
     * Resolved once when the class loads, so SuperKWSdk must already hold its activity when
     * ResourceIds is first used.
     */
    public static final String packageName = SuperKWSdk.getInstance()
            .getContext().getPackageName();

    public static int getStyleId(String name) {
       return SuperKWSdk.getInstance()
                .getContext().getResources()
                .getIdentifier(name, "style", packageName);
    }

    public static int getLayoutId(String name) {
        return SuperKWSdk.getInstance()
                .getContext().getResources().getIdentifier(name, "layout", packageName);
    }

    public static int getViewId(String name) {
       return SuperKWSdk.getInstance()
                .getContext().getResources().getIdentifier(name, "id", packageName);
    }

}
