/*
 * Runs as an Android service that downloads, per download id, an ordered list of stream URLs with
 * VODownloader, one stream at a time. It reports start, progress, new duration, completion and
 * failure as bundles passed by reflection to a static handleDownloadInfo method. onStartCommand
 * takes new downloads, removals, a "stop" action or a null restart intent. Per-id settings live in
 * parallel maps keyed by the id, and the URL lists and settings are serialized to a private file
 * so recoverDownloads can resume after a restart. Downloader callbacks find their id by scanning
 * streamingGateways, and much of the shared-map work runs while holding the streamingGateways
 * monitor.
 */
package com.obmemex.nowtv.nmaf.mediaplayer;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obmemex.nowtv.nmaf.utilities.Log;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.vodownloader.VODownloader;
import com.telvanex.voplayer.VOPlayer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class NMAFStreamDownloaderServiceSQP extends Service implements 
	VODownloader.OnErrorListener,
	VODownloader.OnPreparedListener,
	VODownloader.OnInfoListener {

	private static final String LOGTAG = NMAFStreamDownloaderServiceSQP.class.getSimpleName();
	private static final int concurrentDownloadCount = 1;
	private boolean isStopping = false;

    /**
     * Acquires a persistent license in the background for one stream URL; params[0] is the license
     * acquisition URL and the optional params[1] is a token sent as a cookie. setParameters must
     * be called before execute, because doInBackground reads both context and params.
     */
    private static class WidevineLicenseAsyncTask extends AsyncTask<String, Void, Void>{

        private String[] params;
        private NMAFStreamDownloaderServiceSQP context;

        public WidevineLicenseAsyncTask(){
        }

        @Override
        protected Void doInBackground(final String... downloadUrl) {
            try {
                // A VOPlayer is created to obtain its license agent and to bind the data source
                // the license applies to.
                VOPlayer player = new VOPlayer(context.getApplicationContext());
                final VOWidevineAgent voWidevineAgent = player.getAgentWidevine();
                player.setDataSource(downloadUrl[0]);
                voWidevineAgent.setLicenseAcquisitionURL(params[0]);
                voWidevineAgent.setLicenseAcquisitionType(VOWidevineAgent.EDrmLicenseAcquisitionType.PERSISTENT);
                // The cookie is added only when a second, non-empty element exists, e.g. a drmUrl
                // of "u|abc" gives params {"u","abc"} and the cookie "drmToken=abc".
                if(params.length>1&&!TextUtils.isEmpty(params[1])){
                    voWidevineAgent.setLicenseAcquisitionCookies(
                            new String[]{"drmToken=" + params[1]});
                }
                voWidevineAgent.acquireRights();
                Log.i(LOGTAG, "WV License downloaded");
            } catch (VOException e) {
                Log.e(LOGTAG, "Widevine License acquisition failed 1", e);
            } catch (IOException e) {
                Log.e(LOGTAG, "Widevine License acquisition failed 2", e);
            }
            // Failures are only logged; the downloader prepared in startNextDownload is not told
            // about them.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground; the task deregisters itself, then
            // drops its service reference so the finished task no longer points at the service.
            context.wvLicenseTasks.remove(this);
            context = null;
        }

        /**
         * Returns this so the call can be chained straight into execute.
         */
        public WidevineLicenseAsyncTask setParameters(NMAFStreamDownloaderServiceSQP service, String[] params) {
            this.context = service;
            this.params = params;
            return this;
        }
    }

	/**
	 * Holds the active downloader per id, and doubles as the lock object for most state changes.
	 * The containsKey checks in startDownload and startNextDownload keep it to one downloader per
	 * id.
	 */
	private HashMap<String, VODownloader> streamingGateways = new HashMap<String, VODownloader>();
	/**
	 * Maps each id to its ordered stream URLs; it is created by recoverDownloads, which
	 * onStartCommand runs before it starts any startDownload thread.
	 */
	private HashMap<String, String[]> urls = null;
	private HashMap<String, Boolean> vmxs = null;
	/**
	 * Values 1 and 2 select which DRM agent is configured for the last stream of an id; 0 is
	 * stored when the intent has no "drmType".
	 */
	private HashMap<String, Integer> drmTypes = null;
	/**
	 * Holds pipe-separated DRM parameters that startNextDownload splits on "|".
	 */
	private HashMap<String, String> drmUrls = null;
	/**
	 * Holds the index into the id's URL array of the stream being downloaded. It is not persisted,
	 * so a recovered download starts again at 0 and relies on completed-stream detection to skip
	 * ahead.
	 */
	private HashMap<String, Integer> currentItems = new HashMap<String, Integer>();
	/**
	 * Passed to selectAlternatives both when a gateway is built and again in onPrepared.
	 */
	private HashMap<String, Integer> maxBitrates = new HashMap<String, Integer>();
	private ArrayList<AsyncTask> wvLicenseTasks = new ArrayList<AsyncTask>();
	/**
	 * Ids for which renewOfflineKeys was already requested for the current stream; an id's entry
	 * is cleared when that stream completes.
	 */
	private ArrayList<String> keysFetched = new ArrayList<String>();
	/**
	 * Counts downloaders whose stop() threw during a stop request. onPrepared removes each one and
	 * decrements the count; at zero the service stops.
	 */
	private int delayStopCount = 0;
	private final Object stopLock = new Object();

	@Override
	public IBinder onBind(Intent intent) {
		// Binding also starts the service, so it keeps running after clients unbind until stopSelf
		// is called.
		startService(intent);
		return new LocalBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent means the system restarted this sticky service; persisted downloads are
		// resumed, or the service stops if none are found.
		if (intent == null) {
			Log.i(LOGTAG, "onStartCommand: intent="+intent);
			int i = recoverDownloads();
			if(i==0){
				stopSelf();
			}
			return START_STICKY;
		}
		if (intent.getExtras() != null) {
			Log.i(LOGTAG, "onStartCommand: intent="+intent.getExtras().toString());
		}else{
			Log.i(LOGTAG, "onStartCommand: intent= extra null");
		}
		if ("stop".equals(intent.getStringExtra("action"))) {
			// Handle delay service stop
			synchronized (stopLock) {
			// Gateways whose stop() throws IllegalStateException stay in the map and are counted,
			// so onPrepared can discard them later.
			Set<String> keys = streamingGateways.keySet();
			ArrayList<String> keyList = new ArrayList<>(keys);
			Log.d(LOGTAG, "Keys: " + keyList);
			// Trace with gateways A, B and C: A throws (count 1, size 3), B stops and is removed
			// (size 2), C throws (count 2, size 2), and the loop breaks.
			if (delayStopCount < streamingGateways.size()) {
				for (String key : keyList) {
					Log.d(LOGTAG, "To remove: " + key);
					try {
						streamingGateways.get(key).stop();
						streamingGateways.remove(key);
					}
					catch (IllegalStateException e) {
						delayStopCount++;
						Log.d(LOGTAG, "Delay stop: " + delayStopCount);
						if (delayStopCount >= streamingGateways.size()) break;
					}
				}
			}
			keyList.clear();
			}
			// URLs are cleared and the service stopped only when every gateway stopped cleanly;
			// otherwise onPrepared completes the stop.
			if (delayStopCount == 0) {
				if(urls!=null) {
					urls.clear();
				}
				Log.d(LOGTAG, "Stop service");
				stopSelf();
			}
			return START_STICKY;
		}
		// "rid" removes one download, and the service stops once no id remains in urls.
		if(intent.hasExtra("rid")) {
			Log.d(LOGTAG, "id removeDownload: "+intent.getStringExtra("rid"));
			removeDownloads(intent.getStringExtra("rid"));
			if (urls.keySet().size() <= 0) {
				stopSelf();
			}
			return START_STICKY;
		}
		final List<String> downloadList = intent.getStringArrayListExtra("url");
		final String id = intent.getStringExtra("id");

		// Recovery runs before the new id's settings are stored, so settings read back from the
		// file cannot overwrite them. It also creates urls, which startDownload needs.
		int recoverCount = recoverDownloads();
		Log.d(LOGTAG, "recoverCount: "+recoverCount);
		if (downloadList != null && downloadList.size()>0 && !TextUtils.isEmpty(id)) {
			Log.d(LOGTAG, "download list not null, maxBitrate="+intent.getIntExtra("maxBitrate",0));
			// Settings are stored before the worker thread starts, so startDownload and
			// addOrRemoveUrls find them for this id.
			synchronized (streamingGateways) {
			if (vmxs == null) vmxs = new HashMap<String, Boolean>();
			if (drmTypes == null) drmTypes = new HashMap<String, Integer>();
			if (drmUrls == null) drmUrls = new HashMap<String, String>();
			if (maxBitrates == null) maxBitrates = new HashMap<String, Integer>();
			vmxs.put(id, intent.getBooleanExtra("vmx", false));
			drmTypes.put(id, intent.getIntExtra("drmType", 0));
			drmUrls.put(id, intent.getStringExtra("drmUrl"));
			maxBitrates.put(id, intent.getIntExtra("maxBitrate", 0));
			}
			// startDownload does file I/O and waits on the streamingGateways lock, so it runs off
			// the thread calling onStartCommand.
			new Thread(new Runnable() {
				@Override
				public void run() {
					startDownload(id, downloadList);
				}
			}).start();
		} else {
			// No new request and nothing recovered or queued, so the service stops.
			if(recoverCount==0 && urls.keySet().size()<=0) {
				Log.d(LOGTAG, "recover count == 0");
				stopSelf();
			}
		}
		return START_STICKY;
	}

	/**
	 * Builds a downloader for one stream URL under the download base path, applies bitrate
	 * selection and registers this service for its callbacks. A VOException from setting the root
	 * path is ignored and setup continues.
	 */
	private VODownloader getGateway(String m3u8Url, int maxBitrate) {
		VODownloader downloader = new VODownloader(this, m3u8Url);
		try {
			downloader.setDownloadRootPath(NMAFStreamDownloaderSQP.getDownloadBasePath(this).getAbsolutePath());
		} catch (VOException e) {}
		downloader.setDataSource(m3u8Url);
		NMAFStreamDownloaderSQP.selectAlternatives(downloader, maxBitrate);
		downloader.setOnPreparedListener(this);
		downloader.setOnErrorListener(this);
		downloader.setOnInfoListener(this);
		return downloader;
	}

	/**
	 * Registers and persists an id's URL list, checks the network, emits SQP_START and starts the
	 * first pending stream. On a network refusal the id leaves urls only in memory; it stays in
	 * the persisted file, so a later recoverDownloads retries it.
	 */
	private void startDownload(final String downloadId, List<String> m3u8Urls) {
		synchronized (streamingGateways) {
		if (streamingGateways == null) streamingGateways = new HashMap<String, VODownloader>();
		if (currentItems == null) currentItems = new HashMap<String, Integer>();
		if (vmxs == null) vmxs = new HashMap<String, Boolean>();
		if (drmTypes == null) drmTypes = new HashMap<String, Integer>();
		if (drmUrls == null) drmUrls = new HashMap<String, String>();
		if (maxBitrates == null) maxBitrates = new HashMap<String, Integer>();
		if (streamingGateways.containsKey(downloadId)) {
			Log.e(LOGTAG, "startDownload: streamingGateway already exists!");
			return;
		}
		if (m3u8Urls != null) {
			// Each call resets the index to 0; streams that are already complete are skipped in
			// startNextDownload.
			urls.put(downloadId, m3u8Urls.toArray(new String[m3u8Urls.size()]));
			currentItems.put(downloadId, 0);
			addOrRemoveUrls(downloadId, m3u8Urls.toArray(new String[m3u8Urls.size()]), true);
		}
		SharedPreferences prefs = getSharedPreferences("NMAFStreamDownloaderSQP", Context.MODE_PRIVATE);
		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		// requireNonNull throws NullPointerException if no ConnectivityManager is returned; a null
		// active network is handled below.
		NetworkInfo currentNetworkInfo = Objects.requireNonNull(connMgr).getActiveNetworkInfo();
		boolean allowCellular = prefs.getBoolean("AllowCellular", false);
		Log.i(LOGTAG, "CONNECTIVITY_ACTION: currentNetworkInfo="+currentNetworkInfo);
		Log.i(LOGTAG, "Allow Cellular"+allowCellular);

		if (currentNetworkInfo == null) {
			Log.i(LOGTAG, "startDownload(): No network available");
			urls.remove(downloadId);
			return;
		} else {
			if (!currentNetworkInfo.isConnected() ||
					currentNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
				Log.i(LOGTAG, "startDownload(): Bad network state");
				urls.remove(downloadId);
				return;
			} else {
				// Mobile data is allowed only when the "AllowCellular" preference is true, and it
				// defaults to false.
				if ((currentNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ||
					 currentNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN) &&
					 !allowCellular) {
					Log.i(LOGTAG, "startDownload(): Mobile online but disabled");
					urls.remove(downloadId);
					return;
				} else {
					Log.i(LOGTAG, "startDownload(): Ready to continue");
				}
			}
		}
        
		// The intent is never broadcast here; it only supplies the action string and the "id"
		// extra for the bundle.
		Intent startIntent = new Intent("SQP_START");
        startIntent.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
        startIntent.putExtra("id", downloadId);
        
		// TriggerEvent.
        Bundle bundle = new Bundle();
        bundle.putString("action", startIntent.getAction());
        bundle.putAll(startIntent.getExtras());
        handleDownloadInfo(bundle);
        
		// Called while still holding the streamingGateways monitor, which startNextDownload takes
		// again re-entrantly.
		startNextDownload(downloadId);
		}
	}

    @SuppressWarnings("unchecked")
    private synchronized void addOrRemoveUrls(String id, String[] url, boolean add) {
        ObjectInputStream ois = null;
        ObjectOutputStream oos = null;
        HashMap<String, String[]> recoverUrl = null;

        try {
            // Fetch original url data
            ois = new ObjectInputStream(getApplicationContext()
                    .openFileInput(getClass().getSimpleName()));
            recoverUrl = new HashMap<>((Map<String, String[]>) ois.readObject());
        } catch (StreamCorruptedException | ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {}
            }
        }
        if (recoverUrl == null) {
            recoverUrl = new HashMap<String, String[]>();
        }

        // Save new url
        if (add) {
            recoverUrl.put(id, url);
        }
        else if (recoverUrl.containsKey(id)) {
            recoverUrl.remove(id);
        }
        Log.d(LOGTAG, getClass().getSimpleName() + " Save URL " + new Gson().toJson(recoverUrl));
        try {
            // MODE_PRIVATE replaces the file's previous contents rather than appending.
            oos = new ObjectOutputStream(getApplicationContext()
                    .openFileOutput(getClass().getSimpleName(), Context.MODE_PRIVATE));
            oos.writeObject(recoverUrl);
            oos.writeObject(vmxs);
            oos.writeObject(drmTypes);
            oos.writeObject(drmUrls);
            oos.writeObject(maxBitrates);
        } catch (FileNotFoundException e) {
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Writes the in-memory urls map instead of merging with the file, using the same five-object
     * layout that recoverDownloads reads.
     */
    private synchronized void saveUrls() {

    	if(urls==null){
    		Log.e(LOGTAG, "saveUrls: urls == null!");
    		return;
		}
        ObjectOutputStream oos = null;

        Log.d(LOGTAG, getClass().getSimpleName() + " Save URL " + new Gson().toJson(urls));
        try {
            oos = new ObjectOutputStream(getApplicationContext()
                    .openFileOutput(getClass().getSimpleName(), Context.MODE_PRIVATE));
            oos.writeObject(urls);
            oos.writeObject(vmxs);
            oos.writeObject(drmTypes);
            oos.writeObject(drmUrls);
            oos.writeObject(maxBitrates);
        } catch (FileNotFoundException e) {
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {}
            }
        }
    }

	@SuppressWarnings("unchecked")
	private int recoverDownloads() {
		Log.d(LOGTAG, getClass().getSimpleName() + "Recover url");
		synchronized (streamingGateways) {
		ObjectInputStream ois = null;
		HashMap<String, String[]> recoverUrl = null;
		try {
			ois = new ObjectInputStream(getApplicationContext()
					.openFileInput(getClass().getSimpleName()));
			recoverUrl = new HashMap<>((Map<String, String[]>) ois.readObject());
			vmxs = new HashMap<>((Map<String, Boolean>) ois.readObject());
			drmTypes = new HashMap<>((Map<String, Integer>) ois.readObject());
			drmUrls = new HashMap<>((Map<String, String>) ois.readObject());
			maxBitrates = new HashMap<>((Map<String, Integer>) ois.readObject());
		} catch (StreamCorruptedException | ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		} catch (NullPointerException e) {
			vmxs = new HashMap<>();
			drmTypes = new HashMap<>();
			drmUrls = new HashMap<>();
			maxBitrates = new HashMap<>();
		} finally {
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {}
			}
		}
		if (recoverUrl == null) {
			recoverUrl = new HashMap<>();
		} else {
			Log.i(LOGTAG, "recoverUrls=" + new Gson().toJson(recoverUrl));
		}
		// Example: the file holds A and B and urls already holds A, so only B is started and 1 is
		// returned.
		int i = 0;
		if (urls == null) urls = new HashMap<>();
		for (final String key : recoverUrl.keySet()) {
			if (!urls.containsKey(key)) {
				final HashMap<String, String[]> recoveredUrls = recoverUrl;
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						// startDownload blocks on the streamingGateways monitor held here, so
						// these threads proceed only after this method returns.
						startDownload(key, Arrays.asList(recoveredUrls.get(key)));
					}
				}).start();
				i += 1;
			} else {
				Log.d(LOGTAG, "urls contains " + key);
			}
		}
		return i;
		}
	}

	/**
	 * Starting at the id's currentItems index, builds a gateway per URL, skips streams whose
	 * downloaded duration equals their duration, and prepares the first incomplete one. Past the
	 * last URL it drops the id from memory and file and emits SQP_COMPLETED. The first containsKey
	 * check runs before the lock is taken.
	 */
	private void startNextDownload(final String downloadId) {
		if (streamingGateways.containsKey(downloadId)) {
			Log.e(LOGTAG, "startNextDownload: streamingGateway already exists!");
			return;
		}
		synchronized (streamingGateways) {
			int selected = currentItems.containsKey(downloadId) ? currentItems.get(downloadId) : 0;
			String[] currentUrls = urls.get(downloadId);
			while (currentUrls != null && selected < currentUrls.length) {
				// The id must have a maxBitrates entry, since the Integer is unboxed to int.
				VODownloader downloader = getGateway(urls.get(downloadId)[selected], maxBitrates.get(downloadId));

				// Check if download finished
				int downloadedDuration = -1;
				try {
					downloadedDuration = downloader.getDownloadedDuration();
				} catch (IllegalStateException e){}
				// Example: with duration 3600 and 3600 downloaded, the index advances and the loop
				// builds the next gateway; gateways built for skipped streams are not stored.
				if (downloader.getDuration() != -1 && downloadedDuration == downloader.getDuration()) {
					Log.i(LOGTAG, "startNextDownload("+downloadId+"): Completed stream detected ("+downloader.getDownloadedDuration()+"), skip to next stream");
					currentItems.put(downloadId, ++selected);
				} else {
					// DRM type 1: Verimatrix
					if (selected == currentUrls.length - 1 &&
							drmTypes.get(downloadId) != null && drmTypes.get(downloadId) == 1) {
						String[] secrets = drmUrls.get(downloadId).split("\\|");
						String bootAddress = secrets[0];
						String companyName = secrets[1];
						Log.i(LOGTAG, "startNextDownload("+downloadId+"): Enabling VMX: "+ bootAddress +", "+ companyName);
						downloader.getAgentVerimatrix().setBootAddress(bootAddress);
						downloader.getAgentVerimatrix().setCompanyName(companyName);
					}
					// DRM type 2: Widevine
					else if (selected == currentUrls.length - 1 &&
							drmTypes.get(downloadId) != null && drmTypes.get(downloadId) == 2) {
						try {
							String[] data = drmUrls.get(downloadId).split("\\|");
							Log.i(LOGTAG, "startNextDownload("+downloadId+"): Enabling WV: "+ data[0]);
							// The license task runs alongside prepare. Any exception here, such as
							// a null drmUrl, is logged and the download still proceeds.
							wvLicenseTasks.add(new WidevineLicenseAsyncTask().
									setParameters(this, data).execute(currentUrls[selected]));
						} catch (Exception e) {
							Log.e(LOGTAG, "wv failed", e);
						}
					}
					streamingGateways.put(downloadId, downloader);
					// Breaking after prepare keeps one stream per id in flight; the completion
					// callback in onInfo calls this method again for the next one.
					downloader.asyncPrepare();
					break;
				}
			}
			// The loop ran past the last URL, meaning every stream is done; currentItems keeps its
			// entry for the id.
			if (currentUrls != null && selected >= currentUrls.length) {
				Log.i(LOGTAG, "startNextDownload("+downloadId+"): All streams already downloaded");
				urls.remove(downloadId);
				vmxs.remove(downloadId);
				drmTypes.remove(downloadId);
				drmUrls.remove(downloadId);
				maxBitrates.remove(downloadId);

				addOrRemoveUrls(downloadId, null, false);

				Intent completeIntent = new Intent("SQP_COMPLETED");
		        completeIntent.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
		        completeIntent.putExtra("id", downloadId);
		        
				// TriggerEvent.
		        Bundle bundle = new Bundle();
		        bundle.putString("action", completeIntent.getAction());
		        bundle.putAll(completeIntent.getExtras());
		        handleDownloadInfo(bundle);
			}
			if (urls.size() <= 0) {
				stopSelf();
			}
		}
	}
    
    /**
     * Applies the same network checks as startDownload and returns the verdict, but reads the
     * "NMAFStreamDownloader" preferences file.
     */
    private boolean isAllowDownload() {
    	SharedPreferences prefs = getSharedPreferences("NMAFStreamDownloader", Context.MODE_PRIVATE);
		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo currentNetworkInfo = Objects.requireNonNull(connMgr).getActiveNetworkInfo();
		boolean allowCellular = prefs.getBoolean("AllowCellular", false);

		if (currentNetworkInfo == null) {
			Log.i(LOGTAG, "isAllowDownload(): No network available");
			return false;
		} else {
			if (!currentNetworkInfo.isConnected() ||
					currentNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
				Log.i(LOGTAG, "isAllowDownload(): Bad network state");
				return false;
			} else {
				if ((currentNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ||
					 currentNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN) &&
					 !allowCellular) {
					Log.i(LOGTAG, "isAllowDownload(): Mobile online but disabled");
					return false;
				} else {
					Log.i(LOGTAG, "isAllowDownload(): Ready to continue");
					return true;
				}
			}
		}
    }
	
	/**
	 * Stops the id's gateway and ignores any RuntimeException, then drops the id from every
	 * in-memory map and from the persisted file. Maps are created first if null so the removals
	 * cannot fail. It synchronizes on this; onError calls it while holding streamingGateways.
	 */
	public synchronized void removeDownloads(String downloadId) {
        if (streamingGateways.containsKey(downloadId)) {
            try {
                streamingGateways.get(downloadId).stop();
            } catch (RuntimeException e) {
            }
        }
        if (urls == null) urls = new HashMap<String, String[]>();
		if (vmxs == null) vmxs = new HashMap<String, Boolean>();
		if (currentItems == null) currentItems = new HashMap<String, Integer>();
		if (drmTypes == null) drmTypes = new HashMap<String, Integer>();
		if (drmUrls == null) drmUrls = new HashMap<String, String>();
		if (maxBitrates == null) maxBitrates = new HashMap<String, Integer>();
		streamingGateways.remove(downloadId);
		urls.remove(downloadId);
		vmxs.remove(downloadId);
		currentItems.remove(downloadId);
		drmTypes.remove(downloadId);
		drmUrls.remove(downloadId);
		maxBitrates.remove(downloadId);
		addOrRemoveUrls(downloadId, null, false);
	}
	
	/**
	 * Returns null for a downloader that is no longer registered, so callbacks from removed
	 * downloaders are ignored.
	 */
	private String getDownloadId(VODownloader mediaPlayer) {
		for (Map.Entry<String, VODownloader> entry : streamingGateways.entrySet()) {
			if (entry.getValue().equals(mediaPlayer)) {
				return entry.getKey();
			}
		}
		return null;
	}

	@Override
	public boolean onError(VODownloader mediaPlayer, int what, int extra) {
		synchronized (streamingGateways) {
			String downloadId = getDownloadId(mediaPlayer);
			if (downloadId != null) {
				Log.i(LOGTAG, "onError("+downloadId+"): "+String.format("0x%04x%04x", what, extra));
                removeDownloads(downloadId);

				Intent errorIntent = new Intent("SQP_FAIL");
		        errorIntent.setClass(NMAFStreamDownloaderServiceSQP.this, NMAFStreamDownloaderBroascastReceiver.class);
		        errorIntent.putExtra("id", downloadId);
		        errorIntent.putExtra("what", what);
		        errorIntent.putExtra("extra", extra);

				// TriggerEvent.
                Bundle bundle = new Bundle();
                bundle.putString("action", errorIntent.getAction());
                bundle.putAll(errorIntent.getExtras());
                handleDownloadInfo(bundle);
			}
			if (urls.size() <= 0) {
				stopSelf();
			}
			return false;
		}
	}

	@Override
	public void onPrepared(VODownloader mediaPlayer) {
		synchronized (streamingGateways) {
			String downloadId = getDownloadId(mediaPlayer);
			if (downloadId != null) {
				Log.i(this.getClass().getSimpleName(), "onPrepared("+downloadId+"): duration="+mediaPlayer.getDuration());

				// Handle delay service stop
				if (delayStopCount > 0) {
					streamingGateways.remove(downloadId);
					delayStopCount--;
					Log.d(LOGTAG, "delay stopped "+downloadId);
					if (delayStopCount == 0) {
						if(urls!=null) {
							urls.clear();
						}
						stopSelf();
					}
					return;
				}
				
				int duration;
				try {
					Log.d(LOGTAG, "sal onPrepared call select alternative");
					if(NMAFStreamDownloaderSQP.selectAlternatives(mediaPlayer,
							maxBitrates.get(downloadId))) {
						mediaPlayer.start();
						duration = mediaPlayer.getDuration();
					} else {
						Log.e(LOGTAG, "sal select alternative error");
						// Throwing a plain Exception reuses the failure path in the catch below.
						throw new Exception();
					}
				} catch (Exception e) {
					e.printStackTrace();

					Intent errorIntent = new Intent("SQP_FAIL");
			        errorIntent.setClass(NMAFStreamDownloaderServiceSQP.this, NMAFStreamDownloaderBroascastReceiver.class);
			        errorIntent.putExtra("id", downloadId);

					// TriggerEvent.
			        Bundle bundle = new Bundle();
			        bundle.putString("action", errorIntent.getAction());
			        bundle.putAll(errorIntent.getExtras());
			        handleDownloadInfo(bundle);
					return;
				}
		        
				Intent durationIntent = new Intent("SQP_NEWDURATION");
				durationIntent.setClass(NMAFStreamDownloaderServiceSQP.this, NMAFStreamDownloaderBroascastReceiver.class);
				durationIntent.putExtra("id", downloadId);
				// The index is the stream's position in the id's URL list, as set by startDownload
				// and advanced on completion.
				durationIntent.putExtra("index", currentItems.get(downloadId).intValue());
				durationIntent.putExtra("duration", duration);

				// TriggerEvent.
		        Bundle bundle = new Bundle();
		        bundle.putString("action", durationIntent.getAction());
		        bundle.putAll(durationIntent.getExtras());
		        handleDownloadInfo(bundle);
			}
		}
	}

	@Override
	public boolean onInfo(VODownloader mediaPlayer, int what, int extra) {
		synchronized (streamingGateways) {
			String downloadId = getDownloadId(mediaPlayer);
			if (downloadId != null) {
				switch (what) {
					case 103: // download progress
						int progress;
						try {
							progress = mediaPlayer.getDownloadedDuration();
							// Used only for the log, e.g. 900 of 3600 gives 90000 / 3600 = 25.0;
							// progress * 100 is computed in int before the cast.
							double realProgress= ((double) (progress * 100) / mediaPlayer.getDuration());
							Log.i(this.getClass().getSimpleName(), "onInfo("+downloadId+"): progress="+realProgress);
						} catch (RuntimeException e) {
							break;
						}
						// This intent gets no target class; it only shapes the bundle.
						Intent progressIntent = new Intent("SQP_PROGRESS");
						progressIntent.putExtra("id", downloadId);
						progressIntent.putExtra("index", currentItems.get(downloadId).intValue());
						progressIntent.putExtra("progress", progress);
						progressIntent.putExtra("duration", mediaPlayer.getDuration());

						// TriggerEvent.
						Bundle bundle = new Bundle();
						bundle.putString("action", progressIntent.getAction());
						bundle.putAll(progressIntent.getExtras());
						handleDownloadInfo(bundle);
						// The first progress event of each stream triggers a single offline key
						// renewal.
						if (!keysFetched.contains(downloadId)){
							Log.i(this.getClass().getSimpleName(), "Manual request offline keys update");
							keysFetched.add(downloadId);
							mediaPlayer.renewOfflineKeys();
						}
						break;
					case 104: // download completed
						Log.i(this.getClass().getSimpleName(), "onInfo("+downloadId+"): DOWNLOADER_INFO_DOWNLOAD_COMPLETED");
						// The gateway is removed before startNextDownload so that method's
						// containsKey guard lets the next stream start.
						currentItems.put(downloadId, currentItems.get(downloadId) + 1);
						streamingGateways.remove(downloadId);
						Log.i(this.getClass().getSimpleName(), "streamingGateways key: "+streamingGateways.keySet());
						keysFetched.remove(downloadId);
						startNextDownload(downloadId);
						break;
					case 105: // low space
						Log.i(this.getClass().getSimpleName(), "onInfo("+downloadId+"): low space");
						break;
					case 108: // offline keys renewal started
						Log.i(this.getClass().getSimpleName(), "onInfo("+downloadId+"): DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_STARTED");
						break;
					case 109: // offline keys renewal completed
						Log.i(this.getClass().getSimpleName(), "onInfo("+downloadId+"): DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_COMPLETED");
						Log.i(this.getClass().getSimpleName(), "offline key expiry="+mediaPlayer.getOfflineKeysExpiration());
						break;
					case 110: // offline keys renewal interrupted
						Log.i(this.getClass().getSimpleName(), "onInfo("+downloadId+"): DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_INTERRUPTED");
						break;
					default:
						break;
				}
			}
			return false;
		}
	}
	
	public class LocalBinder extends Binder {
		public NMAFStreamDownloaderServiceSQP getService() {
			return NMAFStreamDownloaderServiceSQP.this;
		}
	}
	
	/**
	 * Picks the target class: NMAFStreamDownloaderSQP by default, or the subclass named by
	 * "downloader_class" metadata on the receiver. Any lookup failure keeps the default silently.
	 * It then invokes that class's handleDownloadInfo(Bundle, Context) synchronously on the
	 * caller's thread, often while streamingGateways is held.
	 */
	public void handleDownloadInfo(Bundle bundle) {
		Class<? extends NMAFStreamDownloaderSQP> clazz = NMAFStreamDownloaderSQP.class;
		try
		{
			ActivityInfo receiver =
				getPackageManager().getReceiverInfo(new ComponentName(this, NMAFStreamDownloaderBroascastReceiver.class),
					PackageManager.GET_META_DATA);

			if(receiver.metaData != null && receiver.metaData.containsKey("downloader_class"))
			{
				String className = receiver.metaData.getString("downloader_class");
				Log.d(LOGTAG, "Debug: ClassName: "+className);
				// asSubclass throws ClassCastException when the named class is not a subclass;
				// that is caught and the default is kept.
				clazz = Class.forName(className).asSubclass(NMAFStreamDownloaderSQP.class);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		catch(ClassCastException e)
		{
		}
		catch(ClassNotFoundException e)
		{
		}

		try
		{
			Method callEvent = clazz.getMethod("handleDownloadInfo", Bundle.class, Context.class);
			// Invoking with a null target requires handleDownloadInfo to be static.
			callEvent.invoke(null, bundle, this);
		}
		catch(NoSuchMethodException e)
		{
			e.printStackTrace();
		}
		catch(InvocationTargetException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}
}
