package com.obmemex.ralvevik.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class ScreenHelper {

  /** dp to pixels on this device's display. */
  public static int getPX(int dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }

  /** The display's width in pixels times ratio, e.g. the height of a picture as wide as the screen. */
  public static int getWidth(Context context, float ratio) {
    return (int) (context.getResources().getDisplayMetrics().widthPixels * ratio);
  }

  /** Full screen for a player or gallery: the bars hide and come back for a swipe. */
  public static void hideSystemUi(Activity activity) {
    WindowInsetsControllerCompat controller =
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    controller.hide(WindowInsetsCompat.Type.systemBars());
  }

  public static void showSystemUi(Activity activity) {
    WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
        .show(WindowInsetsCompat.Type.systemBars());
  }
}
