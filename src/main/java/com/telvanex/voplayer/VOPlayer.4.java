package com.telvanex.voplayer;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.exceptions.VOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer {

  /** Defines the types of DRM engine supported by VOPlayer */
  public static enum EDrmEngineType {
    DefaultEngine,
    Embedded,
    MediaDrm;
  }
  // Internal enums
  private enum WmkFlag {
    WMK_SURFACE_CHECKED,
    ENABLE_WMK_FOR_CLEAR_CONTENT;
  }
  // Internal state enums
  private enum PlayerState {
    CREATED,
    PREOPENING,
    OPENING,
    PREPARED,
    PLAYING,
    PAUSED,
    BUFFERING,
    STOPPED,
    RELEASING;
  }
  private Surface surface;
  private int videoTrackIndex = -1;
  private int audioTrackIndex = -1;
  private static Vector<VOPlayer> activePlayers;
  private VOSurfaceView surfaceView;
  private VOTIFVideoOverlayView overlayView;
  private VOSurfaceView backupSurfaceView;
  private VOSurfaceViewOpenGL glSurfaceView;
  private static String configName;
  private Object nativeContext;
  private boolean autoStart = true;
  private VOSystemInfo systemInfo;
  private static boolean fastStartEnabled;
  private int bufferedPercent;
  private boolean seekPending;
  private int codecsType = -1;
  private boolean iptvEnabled;
  private VOTunerHandler tunerHandler;
  private int displayMode;
  private boolean frameGrabEnabled;
  private boolean forceSoftwareDecode;
  private boolean disableProguardCheck;
  private Context appContext;
  private PlayerHandler eventHandler;
  private boolean subtitlesEnabled;
  private boolean adPlaying;
  private boolean demoLimited;
  private final Object callbackLock = new Object();

  private boolean drmInitInProgress;
  private String[] audioTracks;
  private String[] drmBlockedUrls;
  private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
  private PlayReadyAgent defaultDrmAgent;
  private int drmRetryCount;
  private boolean drmSetupDone;
  private Object adLock;
  private String adSystemName;
  private String adTitle;
  private boolean active = true;
  private boolean adsSuppressed;
  protected EventHandler messageHandler;
  private AdRequestOptions adRequestOptions;
  private boolean adOnly;
  private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
  private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
  PlaybackController controller;
  private boolean codecsReady = false;

  private String logTag;

  static
  {
      activePlayers = new Vector<VOPlayer>();
      configName = null;
  }

  private class PreopenThread extends Thread
  {
    @Override
    public void run() {
      Message msg = null;
      // The open message is posted only when opening is allowed and a handler exists. Every other
      // outcome falls through to the state rollback.
      boolean proceed = VOPlayer.this.isOpenAllowed();
      if (proceed)
      {
        if (null != VOPlayer.this.messageHandler)
        {
          msg = VOPlayer.this.messageHandler.obtainMessage(11001);
          VOPlayer.this.messageHandler.sendMessage(msg);
          return;
        }
      }
      // Roll back only if the state is still PREOPENING, so a state set by another thread
      // meanwhile is not overwritten.
      if (PlayerState.PREOPENING == state)
      {
        state = PlayerState.CREATED;
      }
    }
  };


  private void applyPlaybackSpeed(double speed)
  {
    if (isHttpStreamingEventPlaylistEnabled())
    {
      int range[] = getHttpStreamingSeekableRange();
      // Range size is end minus start. For example, [100, 400] gives 300.
      int rangeSize = range[1] - range[0];
      ((CastController)adLock).setSeekableRangeSize(rangeSize);
    }
    // -1.0 means "keep the current position", which is read from the controller.
    if (-1.0 == speed)
    {
      speed = ((CastController)adLock).getCurrentPosition();
    }
    ((CastController)adLock).updateMediaInfo(speed,
        (VOAudioTrack[]) QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E(),
        adSystemName,
        (VOSubtitleTrack[]) RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks(),
        adTitle, getDuration() == 0);
  }
  
  private void sendSurfaceEvent(int event, int eventData)
  {
    if ((surfaceView != null) && (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()))
    {
      surfaceView.handleOverlayEvent(-1, 20004);
    }
  }
  
  private final static void copyLicenseFromAssets(Context context)
  {
    int length;
    byte[] buffer;
    String outPath;
    if (context == null)
      return;
    // Copy only when no path is recorded or the recorded file no longer exists.
    if (((configName != null) ? !(new File(configName)).exists() : true) || (configName == null))
    {
      AssetManager assetManager = context.getAssets();
      try
      {
        InputStream in = assetManager.open("quickplayer.lic");
        outPath = context.getFilesDir().getAbsolutePath() + "/quickplayer.lic";
        OutputStream out = new FileOutputStream(new File(outPath));
        buffer = new byte[1024];
        length = 0;

        // read returns -1 at end of stream, and the loop also stops on 0.
        while ((length = in.read(buffer)) > 0)
        {
          out.write(buffer, 0, length);
        }
        out.close();
        in.close();
        // configName changes only after a full copy. On IOException it keeps its old value.
        configName = outPath;
      }catch(IOException e){}
    }
  }

  private void reportPlaybackSession(Context context, boolean recovery)
  {
    String version;

    // Version code is 0 when the package lookup fails.
    version = String.valueOf(getAppVersionCode(context));
    boolean osTampered;
    try
    {
      osTampered = isOsTampered(context);
    }
    catch (VOException e)
    {
      e.printStackTrace();
      // A failed tamper check or id lookup falls back to false or "Unknown" so the report is still
      // built.
      osTampered = false;
    }
    String deviceId;
    try
    {
      deviceId = getUniqueIdentifier(context);
    }
    catch (VOException e)
    {
      deviceId = "Unknown";
    }

    new VOPlaybackSessionReport(
        context,
        recovery,
        osTampered,
        deviceId,
        version);
  }
  private void handleSubtitleMessage(Message msg)
  {
    VOSubtitle subtitle = null;
    int what = msg.arg1;

    // 2201 clears subtitles even when subtitles are disabled. All other subtitle events are
    // dropped while disabled.
    if (2201 == what)
    {
      if (surfaceView != null)
      {
        surfaceView.clearAllSubtitles();
      }
      if (overlayView != null)
      {
        overlayView.clearAllSubtitles();
      }
    }
    else
    {
      if (true != subtitlesEnabled)
        return;
      if (2100 == what)
      {
        try
        {
          // If decoding fails, subtitle stays null and the event is still forwarded.
          subtitle = getSubtitle(msg.arg2);
        }
        catch (UnsupportedEncodingException e)
        {
        }
      }
      if (surfaceView != null)
      {
        surfaceView.onSubtitleEvent(msg.arg1, msg.arg2, subtitle);
      }
      else
      {
        if (2200 == what)
        {
          adPlaying = true;
        }
      }
      if (overlayView != null)
      {
        overlayView.onSubtitleEvent(msg.arg1, msg.arg2, subtitle);
      }
    }
  }
  private void applyDrmType(DrmAgent.EDrmType type, EDrmEngineType engineType)
  {
    int engineId;

    // The type is stored before the native call, so it stays recorded even if that call fails.
    drmType = type;
    engineId = drmTypeToEngineId(type);
    MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(type.ordinal(), engineType.ordinal(), engineId);
    if (null != adLock)
    {
      ((CastController)adLock).setDrmType(type);
    }
  }
  private void mapErrorStatus(VOException exception)
  {
    int result;

    // A nonzero stored code is reused unchanged, so the first mapped code wins until drmRetryCount
    // is reset.
    result = drmRetryCount;
    if (0 == result)
    {
      switch (exception.getStatus())
      {
      case ERROR_NOT_SUPPORTED:
        result = 3101;
        break;
      case ERROR_NOT_INITIALIZED:
      case ERROR_DRM_PROVISIONING_NOT_SET:
        result = 3107;
        break;
      case ERROR_BAD_ARGUMENTS:
      case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
      case ERROR_CONTENT_TYPE_NOT_SUPPORTED:
      case ERROR_FILE_ACCESS:
      case ERROR_INVALID_FORMAT:
        result = 3103;
        break;
      case ERROR_SECURITY_MISSING_PERMISSION:
        result = 3104;
        break;
      case ERROR_SECURITY_OS_TAMPERED:
        result = 8001;
        break;
      case ERROR_DRM_TRUSTED_TIME_NOT_SET:
        result = 3106;
        break;
      case ERROR_NETWORK_COMMUNICATION_FAILURE:
      case ERROR_NETWORK_SERVER_NOT_REACHABLE:
      case ERROR_NETWORK_NO_INTERNET_CONNECTION:
        result = 3105;
        break;
      default:
        result = 3102;
      }
    }
    // Before DRM setup is done, the code is kept in drmRetryCount rather than reported. A later
    // call then reports that same code.
    if (true == drmSetupDone)
    {
      notifyDrmErrorCode(result);
    }
    else
    {
      drmRetryCount = result;
    }
  }

  private void sendFingerprint(VOFingerprintData fingerprintData)
  {
    ByteBuffer data;
    if (surfaceView != null)
    {
      try
      {
        // A null fingerprint clears the current one with zero size and position.
        if (fingerprintData != null)
        {
          data = fingerprintData.getData();
          surfaceView.setFingerprint(data, 
              fingerprintData.getWidth(), fingerprintData.getHeight(), 
              fingerprintData.getPositionX(), fingerprintData.getPositionY());
        }
        else
        {
          surfaceView.setFingerprint(null, 0, 0, 0, 0);
        }
      }
      catch(Exception e)
      {
        //do nothing.
      }
    }
    else
    {
      // The overlay view is used only when there is no surface view.
      if (overlayView != null)
      {
      if (fingerprintData != null)
      {
        data = fingerprintData.getData();
        overlayView.setFingerprint(data, 
            fingerprintData.getWidth(), fingerprintData.getHeight(), 
            fingerprintData.getPositionX(), fingerprintData.getPositionY());
      }
      else
      {
        overlayView.setFingerprint(null, 0, 0, 0, 0);
      }

      }
    }
  }

  private void applyWmkFlag(WmkFlag value)
  {
    N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(value.ordinal());
  }

  /**
   * Without frame grabbing, the view is only stored. No surface setup or screen-on update happens.
   */
  private void setSurface(VOSurfaceView view, int sType)
  {
    if ((!frameGrabEnabled) && (view != null))
    {
      surfaceView = view;
      return;
    }
    if (view != null)
    {
      boolean needsSurface = false;
      boolean addedOrRemoved = false;
      // set when the OpenGL view is used and the decode mode does not wait for its texture
      boolean glSurfaceReady = false;

      // The decode mode picks the source of the output surface below: 7 or 9 use a SurfaceView, 1
      // uses a TextureView and 8 uses the OpenGL renderer texture.
      int decodeMode = RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(systemInfo, bufferedPercent, false);
      view.isSurfaceValid();
      surfaceView = view;
      if (demoLimited)
      {
        surfaceView.setSecure(true);
      }
      if (surfaceView != null)
      {
        notifyRegistration(codecsReady);
      }
      if(surfaceView.isScreenOnRequested())
        updateScreenOnFlag();
      if((0 == sType) || (1 == sType))
      {
        if ((view.isSurfaceValid()) && (view.getOpenGLView() != null) &&
            (true != fastStartEnabled))
        {
          glSurfaceView = surfaceView.getOpenGLView();
          glSurfaceView.setOnRendererDeletedListener(new VOSurfaceViewOpenGL.OnRendererDeletedListener()
          {
            @Override
            public void onRendererDeleted()
            {
              try
              {
                if (!forceSoftwareDecode)
                  NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();
              }
              catch (Exception e)
              {
                //nothing to do here
              }
            }
          });
          addedOrRemoved = (null != backupSurfaceView) && (backupSurfaceView != surfaceView);
          // Mode 8 waits for the renderer texture, so it does not count as ready here.
          if (8 != decodeMode)
            glSurfaceReady = true;
        }
        else
        {
          try
          {
            view.setEventHandler(messageHandler);
            fastStartEnabled = false;
            glSurfaceView = null;
            addedOrRemoved = true;
          }
          catch (IllegalArgumentException e)
          {
          }
        }
      }

      if(0 == sType)
      {
        if((16 <= systemInfo.androidVersion) && (QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(systemInfo, bufferedPercent)))
        {
          // Before API level 16, or when that check fails, sType 0 falls back to the OpenGL
          // readiness flag.
          if((7 == decodeMode) || (9 == decodeMode))
          {
            // The SurfaceView path uses no texture, so a texture kept from an earlier mode is
            // dropped.
            nativeContext = null;
            if(view.getVideoSurfaceView() == null)
            {
              view.createSurfaceView(messageHandler);
            }
            if(hasValidSurface())
            {
              surface = view.getVideoSurfaceView().getHolder().getSurface();
              needsSurface = true;
            }
          }
          else
          {
            if(1 == decodeMode)
            {
              if(null != nativeContext)
              {
                try
                {
                  view.attachSurfaceTexture(messageHandler, nativeContext);
                }
                catch(IllegalArgumentException e)
                {
                }
                catch(NullPointerException e)
                {
                }
              }
              else
              {
                SurfaceTexture tempTexture;
                try
                {
                  tempTexture = ((TextureView)view.getTextureView()).getSurfaceTexture();
                  nativeContext = tempTexture;
                }
                catch(NullPointerException e)
                {
                  tempTexture = null;
                }
                if(null == tempTexture)
                {
                  // No texture exists yet, so setup stops here, skipping the display mode and
                  // screen-on updates.
                  return;
                }
              }
              if(isTextureAvailable())
              {
                surface = new Surface((SurfaceTexture)nativeContext);
                needsSurface = true;
              }
            }
            else
            {
              if(8 == decodeMode)
              {
                if(glSurfaceView != null)
                {
                  VOSurfaceViewOpenGL.RendererTexture tempSurface = glSurfaceView.getRendererTexture();
                  if(tempSurface == null)
                  {
                    // No renderer texture exists yet, so one is requested through the handler and
                    // no surface is set this time.
                    try
                    {
                      view.requestGlSurface(messageHandler);
                    }
                    catch(IllegalArgumentException e)
                    {
                    }
                    catch(NullPointerException e)
                    {
                    }
                  }
                  else
                  {
                    nativeContext = tempSurface;
                    surface = new Surface((SurfaceTexture)nativeContext);
                    needsSurface = true;
                  }
                }
              }
              else
              {
                // Any other decode mode returns early, skipping the display mode and screen-on
                // updates.
                return;
              }
            }
          }
        }
        else
        {
          needsSurface = glSurfaceReady;
        }
      }
      else
      {
        needsSurface = glSurfaceReady;
      }
      if(true == addedOrRemoved)
      {
        try
        {
          surfaceView.setCodecsType(codecsType);
        }
        catch (IllegalArgumentException e)
        {
        }
      }
      if(true == needsSurface)
      {
          OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(systemInfo, bufferedPercent);
          // The previous view is detached only when it differs from the new one. backupSurfaceView
          // tracks the last view whose surface was set up.
          if ((null != backupSurfaceView) && (backupSurfaceView != surfaceView))
          {
            try
            {
              backupSurfaceView.detach();
              if ((0 == sType) || (1 == sType))
              {
                forceSoftwareDecode = true;
              }
            }
            catch(Exception e)
            {//do nothing
            }
          }

          backupSurfaceView = surfaceView;
      }
      changeDisplayMode(displayMode);
    }
    else
    {
      if (surfaceView != null) {
          if (surfaceView.isScreenOnRequested()) {
              updateScreenOnFlag();
              surfaceView = null;
          }
          surfaceView = null;
          if((0 == sType) || (1 == sType))
          {
            glSurfaceView = null;
          }
          surface = null;
          OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(systemInfo, bufferedPercent);
      }
    }
    updateScreenOnFlag();
  }
  
  private void verifyOverlayLayout(Object param)
  {
    boolean found = false;
    int totalWidth;
    int totalHeight;
    View lastView = null;
    View currentView = null;
    
    if (surfaceView != null)
    {
      int[] sizes = ((int[])param);
      // The mask keeps the low 28 bits of each value. For example, 0x10000005 & 0x0FFFFFFF gives
      // 5, so bits above bit 27 never affect the comparison.
      int height = (sizes[0] & 268435455);
      int currentHeight = surfaceView.getLastOverlayTime() & 268435455;
      // A stream event is raised only when the new masked value is ahead of the stored one by more
      // than 4150. Equal values, smaller values or a smaller gap fall through to the layout walk.
      if ((currentHeight < height) && (4150 < (height - currentHeight)))
      {
        notifyStreamEvent();
      }
      else
      {
        // Children are visited from the highest index down, so each view is seen right after the
        // one that sits above it in drawing order.
        int j = surfaceView.getContainer().getChildCount() - 1;
        while (j >= 0)
        {
          currentView = surfaceView.getContainer().getChildAt(j);
          if (lastView != null)
          {
            // only known view classes may lie on top of ours
            if ((currentView.getClass() != VOSurfaceViewAmlogic.class)
                && (currentView.getClass() != VOSurfaceViewOpenGL.class)
                && (currentView.getClass() != PrepareThread.class)
                && (currentView.getClass() != MessageDispatcher.class))
            {
              notifyStreamEvent();
              return;
            }

            // the sizes may differ slightly but must stay close to each other
            totalWidth = currentView.getWidth() * 70/100;
            if (lastView.getWidth() < totalWidth)
            {
              notifyStreamEvent();
              return;
            }

            totalHeight = currentView.getHeight() * 70/100;
            if (lastView.getHeight() < totalHeight)
            {
              notifyStreamEvent();
              return;
            }
          }
          if ((currentView.getClass() == VOSurfaceViewBasic.class) ||
              (currentView.getClass() == DrmSession.class) ||
              (currentView.getClass() == VOSurfaceViewLite.class))
          {
            // Our own view class must appear exactly once in the container and must be VISIBLE. A
            // second match raises the event at once.
            if (found != true)
            {
              found = true;
              lastView = currentView;
              if (lastView.getVisibility() != View.VISIBLE)
              {
                notifyStreamEvent();
                return;
              }
            }
            else
            {
              //we don't expect to find our view twice
              notifyStreamEvent();
              return;
            }
          }
          else
          {
            // Resetting here means the class and size checks above apply only to the child right
            // after our view.
            lastView = null;
          }
          j--;
        }
        if (!found)
        {
          //our surface was not found
          notifyStreamEvent();
        }
        else
        {
          // The flag is applied only when every check passed. Each failure path returns early or
          // raises the event instead.
          applyWmkFlag(WmkFlag.WMK_SURFACE_CHECKED);
        }
      }
    }
    else
    {
      // Having no surface view at all also counts as a failed check.
      notifyStreamEvent();
    }
  }
  private void setContentProtectionKeys(Map<UUID, Integer> contentsProtectionInfo)
  {
    if ((contentsProtectionInfo != null) &&
        (contentsProtectionInfo.size() > 0))
    {
      // Waiters on callbackLock are woken only after every key has been passed down. A null or
      // empty map changes no flag and wakes nobody.
      drmInitInProgress = true;
      for (Map.Entry<UUID, Integer> entry : contentsProtectionInfo.entrySet())
      {
        if(entry.getKey() == null)
        {
          // Entries with a null UUID are skipped and cannot be converted to bytes.
          continue;
        }
        nativeMP_setContentProtectionKeyIdStatus(VOUtils.uuidToBytesArray(entry.getKey()), entry.getValue());
      }
      drmInitInProgress = false;
      synchronized(callbackLock)
      {
        callbackLock.notifyAll();
      }
    }
  }
  private void applyCookies(String[] audioTrackNames)
  {
    audioTracks = audioTrackNames;
    if (null != adLock)
    {
      ((CastController)adLock).setCookies(audioTrackNames);
    }
    if (null != defaultDrmAgent)
    {
      // A null list is still stored and forwarded to the controller, but the DRM agent gets no
      // header.
      if (null != audioTrackNames)
      {
        MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(defaultDrmAgent.generateCookiesHeader(audioTrackNames));
      }
    }
  }
  /**
   * This is static and synchronized, so only one benchmark check or run happens at a time across
   * all players. It returns true without running when the stored benchmark is current and
   * allowNoCheck is false.
   */
  private static synchronized boolean checkHardwareBenchmark(Context context, 
      boolean allowNoCheck,
      boolean allowNoPlayer, 
      boolean disableProcessCheck)
  {
    String configPath;

    //check if the benchmark was already run for this version
    boolean benchmarkUpToDate = isPlatformBenchmarkUpToDate(context);
    if (!benchmarkUpToDate)
    {
      //if not it has to be run. Then we need to clear up all the previous existing files
      File dir = context.getFilesDir() ;
      if (dir != null)
      {
        configPath = dir.getAbsolutePath() + "/ExperienceHwH264.txt";
        File file;
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
        configPath = dir.getAbsolutePath() + "/ExperienceHwHevc.txt";
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
        configPath = dir.getAbsolutePath() + "/ExperienceSwH264.txt";
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
        configPath = dir.getAbsolutePath() + "/ExperienceSwHevc.txt";
        file = new File(configPath);
        if (file.exists())
        {
          file.delete() ;
        }
      }
    }
    // allowNoCheck forces a run even when the stored benchmark is current.
    if ((false == benchmarkUpToDate) || (allowNoCheck))
    {
      // A run needs either allowNoPlayer or no registered player in activePlayers.
      if( (allowNoPlayer) || (activePlayers.size() <= 0))
      {
        File dir = context.getFilesDir() ;
        if (dir != null)
        {
          VOSystemInfo localSystemInfo = VOSystemInfoRetriever.getSystemInfo(context);
          retrieveSdkInternalVersion(context);
          if(!N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY("lib.so", (dir.getAbsolutePath() + "/"), 
              localSystemInfo.screenWidth, 
              localSystemInfo.screenHeight, 
              disableProcessCheck))
          {
            return false;
          }
          // Preferences are saved only after a successful run, so a failed run is attempted again
          // next time.
          saveBenchmarkPrefs(context);
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }
    else
    {
      //already run for this version
      return true;
    }
  }

  // Forwards overlay drawing events to the player's surface view; returns false for events it does not handle.
  private static boolean dispatchPlayerEvent(VOPlayer player, int event, Object obj)
  {
    VOSurfaceView surfaceView = player.surfaceView;
    // Handled codes return true even when skipped for a missing view or IPTV mode. Codes 20005 and
    // 20006 and unknown codes return false.
    switch (event)
    {
    case 20001:
      if (obj != null)
      {
        if ((surfaceView != null) && (true != player.iptvEnabled))
        {
          Object[] objects = (Object[])obj;
          int idx = ((int[])objects[0])[0];
          int w = ((int[])objects[1])[0];
          int h = ((int[])objects[1])[1];
          int t = ((int[])objects[1])[2];
          int u = ((int[])objects[1])[3];
          if(false == surfaceView.drawOverlayImage(idx, (byte[])objects[2], w, h, t, u))
          {
            player.notifyStreamEvent();
          }
        }
      }
      return true;
    case 20002:
    case 20003:
      if ((surfaceView != null) && (true != player.iptvEnabled))
      {
        int idx = ((int[])obj)[0];
        if(false == surfaceView.handleOverlayEvent(idx, event))
        {
          player.notifyStreamEvent();
        }
      }
      return true;
    case 20004:
      if ((surfaceView != null) && (true != player.iptvEnabled))
      {
        int idx = ((int[])obj)[0];
        if(false == surfaceView.handleOverlayEvent(idx, event))
        {
          player.notifyStreamEvent();
        }
      }
      return true;
    case 20005:
      break;
    case 20006:
      break;
    case 20007:
      if (obj != null)
      {
        if ((surfaceView != null) && (true != player.iptvEnabled))
        {
          Object[] objects = (Object[])obj;
          int idx = ((int[])objects[0])[0];
          
          if (false == surfaceView.drawOverlayData((byte[])((Object[])objects)[1], idx))
          {
            player.notifyStreamEvent();
          }
        }
      }
      return true;
    case 20008:
      if ((surfaceView != null) && (true != player.iptvEnabled))
      {
        int idx = ((int[])obj)[0];
        if(false == surfaceView.handleOverlayEvent(idx, event))
        {
          player.notifyStreamEvent();
        }
      }
      return true;
    }
    return false;
  }

  private static boolean containsAny(String owner, String[] toCheckFor) 
  {
    // Substring match: true on the first element contained in owner, false for an empty array.
    for (int j = 0; j < toCheckFor.length; j++)
      if (owner.contains(toCheckFor[j]))
        return true;
    return false;
  }


  private static int getAppVersionCode(Context context) 
  {
    int versionCode = 0;
    try {
      String pkg = context.getPackageName();
      versionCode = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  private String expandHeaderValue(String value)
  {
    String ret = value;

    if (value != null)
    {
      if (value.contains("/android_asset/"))
      {
        String assetName = value.replaceAll("file:///android_asset/", "");
        assetName = assetName.replaceAll("/android_asset/", "");
        File internalDir = appContext.getFilesDir();
        AssetManager assetManager = appContext.getAssets();
        byte[] buffer;
        int length;
        String outPath;
        try
        {
          InputStream in = assetManager.open(assetName);
          // Every asset is copied to this same file name, replacing any earlier copy.
          outPath = internalDir.getAbsolutePath() + "/FaasDbOfflineCopy.zip" ;
          OutputStream out = new FileOutputStream(new File(outPath));
          buffer = new byte[1024];
          length = 0;

          while ((length = in.read(buffer)) > 0)
          {
            out.write(buffer, 0, length);
          }
          out.close();
          in.close();
          ret = outPath;
        }catch(IOException e){}
      }
    }
    // Returns the value unchanged when it is null, is not an asset path, or the copy failed.
    return(ret);
  }
  private void onSizeChanged(int extra, int width)
  {
    // Only the pair (1000, 1002) is acted on. The surface view takes precedence over the overlay
    // view.
    if ((extra == 1000) && (width == 1002))
    {
      if (surfaceView != null)
      {
        try
        {
          surfaceView.setVideoPixelAspectRatio(getPixelAspectRatio());
        }catch ( IllegalArgumentException | NullPointerException e) {}
        surfaceView.applyDisplayMode(displayMode, getVideoWidth(), getVideoHeight());
      }
      else
      {
        if (overlayView != null)
        {
          overlayView.setVideoPixelAspectRatio(getPixelAspectRatio());
          overlayView.applyDisplayMode(displayMode, getVideoWidth(), getVideoHeight());
        }
      }
    }
  }
  private void onHdmiAudioChanged(boolean hdmiAudioEnabled)
  {
    OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(hdmiAudioEnabled);
  }

  private void setDrmServerUrls(String[] blockedUrls)
  {
    drmBlockedUrls = blockedUrls;
    if (null != adLock)
    {
      ((CastController)adLock).setHttpHeaders(blockedUrls);
    }
    if (null != defaultDrmAgent)
    {
      if (null != drmBlockedUrls)
      {
        for (int i = 0; i < drmBlockedUrls.length; i++)
        {
          // Null entries are skipped, and the remaining URLs are passed one by one in array order.
          if(null != drmBlockedUrls[i])
            RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(drmBlockedUrls[i]);
        }
      }
    }
  }
}
