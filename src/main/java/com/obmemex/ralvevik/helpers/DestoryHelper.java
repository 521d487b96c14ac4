/*
 * Releases what an Activity or Fragment holds when it is torn down; both overloads do the same
 * work. If the screen implements OnDestoryLister, its IncomingHandler has pending callbacks and
 * messages removed and its AdControlView is destroyed, each only when the getter returns non-null.
 * A verbose log line names the screen's simple class plus what was released, e.g. a screen X
 * holding both gives "X,IncomingHandler,AdControlView"; any other screen logs just its name.
 */
package com.obmemex.ralvevik.helpers;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.utils.IncomingHandler;

public final class DestoryHelper {

  public static final String TAG = "DestoryHelper";

  public static void destory(Activity activity) {
    String class_name = activity.getClass().getSimpleName();
    if (activity instanceof OnDestoryLister) {
      OnDestoryLister lister = (OnDestoryLister) activity;
      if (lister.getIncomingHandler() != null) {
        class_name += ",IncomingHandler";
        lister.getIncomingHandler().removeCallbacksAndMessages(null);
      }
      if (lister.getAdControlView() != null) {
        class_name += ",AdControlView";
        lister.getAdControlView().destroy();
      }
    }
    Log.v(TAG, class_name);
  }

  public static void destory(Fragment fragment) {
    String class_name = fragment.getClass().getSimpleName();
    if (fragment instanceof OnDestoryLister) {
      OnDestoryLister lister = (OnDestoryLister) fragment;
      if (lister.getIncomingHandler() != null) {
        class_name += ",IncomingHandler";
        lister.getIncomingHandler().removeCallbacksAndMessages(null);
      }
      if (lister.getAdControlView() != null) {
        class_name += ",AdControlView";
        lister.getAdControlView().destroy();
      }
    }
    Log.v(TAG, class_name);
  }

  /**
   * Either getter may return null to mean there is nothing of that kind to release.
   */
  public interface OnDestoryLister {

    IncomingHandler getIncomingHandler();

    AdControlView getAdControlView();
  }
}
