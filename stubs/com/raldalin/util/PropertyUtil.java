/* Stand-in for the ad union SDK's settings reader (outside code): the manifest's meta-data. */
package com.raldalin.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PropertyUtil {
    public static String getProperty(Context ctx, String key, String defaultValue) {
        try {
            Bundle metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no such package: the default stands
        }
        return defaultValue;
    }
}
