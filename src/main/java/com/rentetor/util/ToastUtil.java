/*
 * Shows a message as a short toast on the given context.
 */
package com.rentetor.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void alertShort(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
