/*
 * Runs background downloads of stream lists, one JobScheduler job per content id, with the content
 * id's hash code as the job id. onStartCommand takes requests: a new download with its URLs and
 * DRM settings, stop, removal by "rid", restart, or a null intent that triggers recovery. It
 * records per-content settings in HashMaps keyed by content id, persists them to a private file
 * through addOrRemoveUrls, and schedules a job. onStartJob then starts a thread that checks
 * connectivity and prepares a VODownloader for the first stream not yet fully downloaded. The
 * callbacks onPrepared, onInfo and onError move through each content's URL list, and every state
 * change goes out as a Bundle through handleDownloadInfo.
 */
package com.obmemex.nowtv.nmaf.mediaplayer;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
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

/**
 * Stream downloader job service for SQP; each download is scheduled as a job keyed by its content id.
 */

public class NMAFStreamDownloaderJobServiceSQP extends JobService implements VODownloader.OnErrorListener, VODownloader.OnPreparedListener, VODownloader.OnInfoListener {

    private static final String LOGTAG = "NMAFStreamDownloaderJobServiceSQP";

    private static final int concurrentDownloadCount = 1;

    private boolean isStopping = false;

    // contentId String -> gateway
    private HashMap<String, VODownloader> streamingGateways = new HashMap<String, VODownloader>();
    /**
     * Maps a content id to its ordered stream URLs; startNextDownload calls stopSelf once this map
     * is empty, and onError cancels all jobs in that case.
     */
    private HashMap<String, String[]> urls = new HashMap<String, String[]>();
    /**
     * Stays null until a request or recovery creates it, so each user null-checks it or creates it
     * lazily.
     */
    private HashMap<String, Boolean> vmxs = null;
    /**
     * In startNextDownload, 1 selects Verimatrix and 2 selects Widevine; any other value,
     * including the default 0, sets up no DRM.
     */
    private HashMap<String, Integer> drmTypes = null;
    /**
     * A '|'-separated string: boot address and company name for type 1, or license URL and
     * optional token for type 2.
     */
    private HashMap<String, String> drmUrls = null;
    /**
     * Advanced when a stream completes (code 104) and when startNextDownload skips a stream that
     * is already complete.
     */
    private HashMap<String, Integer> currentItems = new HashMap<String, Integer>();    // index of the current stream
    /**
     * A missing entry is read as 0 before it is passed to selectAlternatives.
     */
    private HashMap<String, Integer> maxBitrates = new HashMap<String, Integer>();
    /**
     * Widevine license tasks still running; each one removes itself in onPostExecute.
     */
    private ArrayList<AsyncTask> wvLicenseTasks = new ArrayList<>();
    /**
     * An id is removed when a stream completes, so the first progress event of each later stream
     * requests renewal again.
     */
    private ArrayList<String> keysFetched = new ArrayList<>();       // content ids whose offline keys renewal was already requested
    /**
     * Counts gateways whose stop threw IllegalStateException during a "stop" request; onPrepared
     * counts it down and stops the service when it reaches zero.
     */
    private int delayStopCount = 0;
    /**
     * Only the "stop" branch of onStartCommand takes this lock.
     */
    private final Object stopLock = new Object();


    /**
     * Latest JobParameters per content id, stored when each job starts.
     */
    private HashMap<String, JobParameters> jobsParams = new HashMap<>();

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        String contentId = jobParameters.getExtras().getString("id");
        // The resume report goes out before any check, so listeners get SQP_RESUME even when
        // startDownload later finds no usable network.
        sendResumeDownload(contentId);
        if (jobsParams == null) {
            jobsParams = new HashMap<>();
        }
        final JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // Lists the pending jobs for logging only.
        List<JobInfo> jobInfos = jobScheduler.getAllPendingJobs();
        for (JobInfo info : jobInfos) {
            Log.d(LOGTAG, "abcd Job id: " + info.getId() + " contentId: " + info.getExtras().getString("id"));
        }

        Log.d(LOGTAG, "abcd Now Start job " + jobParameters.getExtras().getString("id"));
        jobsParams.put(jobParameters.getExtras().getString("id"),jobParameters);

        String[] urlss = jobParameters.getExtras().getStringArray("downloadList");
        // requireNonNull throws NullPointerException when the job was scheduled with a null list,
        // which scheduleJob stores when it is given null urls.
        final List<String> downloadList = Arrays.asList(
            Objects.requireNonNull(urlss));
        Thread downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(jobParameters.getExtras().getString("id"),downloadList);
            }
        });
        downloadThread.start();
        return true;
    }

    private void sendResumeDownload(String contentId){
        // The intent is never sent; it only carries the action and id, which are copied into a
        // Bundle for handleDownloadInfo. Every other status report in this class follows the same
        // pattern.
        Intent intentResume = new Intent("SQP_RESUME");
        intentResume.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
        intentResume.putExtra("id", contentId);
        final Bundle info = new Bundle();
        info.putString("action", intentResume.getAction());
        info.putAll(intentResume.getExtras());
        handleDownloadInfo(info);
    }
    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        Log.d(LOGTAG,"onStopJob: " + jobParameters.getJobId());
        final JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        StringBuilder stringBuilder = new StringBuilder();
        boolean remove = true;
        for (JobInfo info: jobScheduler.getAllPendingJobs()){
            stringBuilder.append(info.getId());
            stringBuilder.append(", ");

            if (info.getId() == jobParameters.getJobId()){
                Log.d(LOGTAG, "Reschedule/pause " + jobParameters.getExtras().getString("id"));
                remove = false;
            }
        }

        Log.d(LOGTAG, "Job List: " + stringBuilder.toString());

        final boolean removeFinal = remove;
        Runnable stopTask = new Runnable() {
            @Override
            public void run() {
                if (removeFinal) {
                    removeDownloads(jobParameters.getExtras().getString("id"));
                } else {
                    stopDownloads(jobParameters.getExtras().getString("id"));
                }
            }
        };
        new Thread(stopTask).start();

        return true;
    }

    /**
     * Takes the gateway out of the map under the lock but stops it outside the lock. A
     * RuntimeException from stop is only logged, so SQP_PAUSE is still reported. urls and the
     * saved file are left as they are, so the content can resume.
     */
    private void stopDownloads(String contentId){
        VODownloader gateway;
        synchronized (streamingGateways) {
            gateway = streamingGateways.remove(contentId);
        }
        if (gateway != null) {
            try {
                gateway.stop();
            }
            catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        Intent intentPause = new Intent("SQP_PAUSE");
        intentPause.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
        intentPause.putExtra("id", contentId);
        final Bundle info = new Bundle();
        info.putString("action", intentPause.getAction());
        info.putAll(intentPause.getExtras());
        handleDownloadInfo(info);
    }

    /**
     * Each content gets one job, keyed by contentId.hashCode(); scheduling the same content again
     * uses the same job id. The AllowCellular preference decides the network constraint: false,
     * the default, requires an unmetered network. The URL list is saved before scheduling so
     * recoverDownloads can recreate the job later.
     */
    public void scheduleJob(String contentId, List<String> urls){
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null){
            return;
        }

        int jobId = contentId.hashCode();
        Log.d(LOGTAG, "Scheduling job id:" + jobId);
        JobInfo.Builder jobBuilder = new JobInfo.Builder(jobId, new ComponentName(this, NMAFStreamDownloaderJobServiceSQP.class));
        boolean allowCellular = getSharedPreferences("NMAFStreamDownloaderSQP", Context.MODE_PRIVATE).getBoolean("AllowCellular", false);
        if (!allowCellular) {
            jobBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        }
        else {
            jobBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("id",contentId);

        // A null list is stored as a null array; onStartJob rejects it later.
        bundle.putStringArray("downloadList",urls == null ? null : urls.toArray(new String[0]));
        jobBuilder.setExtras(bundle);
        JobInfo job = jobBuilder.build();

        addOrRemoveUrls(contentId,urls != null ? urls.toArray(new String[0]) : null, true);
        jobScheduler.schedule(job);
    }

    /**
     * cancelAll removes every job this app has scheduled, not just one content's job, and then the
     * service stops itself.
     */
    public void cancelAllJobs(){
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.cancelAll();
        }
        stopSelf();
    }

    /**
     * Matches pending jobs by their "id" extra rather than by recomputing the hash, and skips jobs
     * that have no id. Cancelling a job that is running makes JobScheduler call onStopJob for it.
     */
    public void finishJob(String contentID){
        Log.d(LOGTAG, "abcd Finish id " + contentID);
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            List<JobInfo> infos = jobScheduler.getAllPendingJobs();
            for (JobInfo info: infos) {
                if (info.getExtras().getString("id") != null) {
                    if (info.getExtras().getString("id").equals(contentID)) {
                        Log.d(LOGTAG, "abcd cancel id " + contentID);
                        jobScheduler.cancel(info.getId());
                    }
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(LOGTAG, "onStartCommand: intent=" + intent);
        if (intent == null) {
            // After a restart, only jobs rebuilt from the saved file keep the service alive; if
            // none were rebuilt, everything is cancelled and the service stops.
            int recoverCount = recoverDownloads();
            if (recoverCount == 0) {
                cancelAllJobs();
            }
        }
        else if ("stop".equals(intent.getStringExtra("action"))) {
            // Stops every gateway. A gateway whose stop throws IllegalStateException is counted in
            // delayStopCount and left in the map, and onPrepared removes it later.
            synchronized (stopLock) {
                Set<String> keys = streamingGateways.keySet();
                ArrayList<String> keyList = new ArrayList<String>(keys);
                Log.d(LOGTAG, "Keys: " + keyList);
                // Skips the loop when the deferred count already covers every remaining gateway,
                // for example a second stop request while two deferred gateways are still waiting.
                if (delayStopCount < streamingGateways.size()) {
                    for (String s : keyList) {
                        Log.d(LOGTAG, "To remove: " + s);
                        try {
                            streamingGateways.get(s).stop();
                            streamingGateways.remove(s);
                        } catch (IllegalStateException e) {
                            delayStopCount++;
                            Log.d(LOGTAG, "Delay stop: " + delayStopCount);
                            // Example: with three gateways, the first stops and is removed (size
                            // 2), the second throws (count 1), the third throws (count 2, not
                            // below size 2), and the loop breaks.
                            if (delayStopCount >= streamingGateways.size()) {
                                // all will be automatically stopped at the delay stop procedure
                                break;
                            }
                        }
                    }
                }
                keyList.clear();
            }
            // The service stops here only when nothing was deferred; otherwise onPrepared stops
            // it.
            if (delayStopCount == 0) {
                if (urls != null) {
                    urls.clear();
                }
                Log.d(LOGTAG, "Stop service");
                stopSelf();
            }
        }
        else if (intent.hasExtra("rid")){
            Log.d(LOGTAG, "id removeDownload: " + intent.getStringExtra("rid"));
            finishJob(intent.getStringExtra("rid"));
        }
        else if ("restart".equals(intent.getStringExtra("action"))) {
            Log.d(LOGTAG, "reschedule download");
            // Reschedules from the in-memory urls map only, not from the saved file.
            Set<String> contentIds = urls.keySet();
            for (String id: contentIds){
                scheduleJob(id, Arrays.asList(urls.get(id)));
            }

        }
        else {
            // New download request. recoverDownloads runs first, so saved downloads this instance
            // doesn't know about are rescheduled too.
            List<String> downloadList = intent.getStringArrayListExtra("url");
            String contentId = intent.getStringExtra("id");
            int recoverCount = recoverDownloads();
            Log.d(LOGTAG, "recoverCount: " + recoverCount);
            // Needs a non-empty list and a non-empty id; otherwise only recovery happens.
            if (downloadList != null && downloadList.size() > 0 && !TextUtils.isEmpty(contentId)) {
                Log.d(LOGTAG,"download list not null");
                // The settings are stored before scheduleJob because addOrRemoveUrls writes these
                // maps into the file. Defaults: vmx false, drmType 0, maxBitrate 0.
                synchronized (streamingGateways) {
                if (vmxs == null) {
                    vmxs = new HashMap<String, Boolean>();
                }
                if (drmTypes == null) {
                    drmTypes = new HashMap<String, Integer>();
                }
                if (drmUrls == null) {
                    drmUrls = new HashMap<String, String>();
                }
                if (maxBitrates == null){
                    maxBitrates = new HashMap<String, Integer>();
                }
                vmxs.put(contentId, intent.getBooleanExtra("vmx", false));
                drmTypes.put(contentId, intent.getIntExtra("drmType", 0));
                drmUrls.put(contentId, intent.getStringExtra("drmUrl"));
                maxBitrates.put(contentId, intent.getIntExtra("maxBitrate", 0));
                }

                scheduleJob(contentId, downloadList);

            }
            else if (recoverCount == 0  && !(urls.keySet().size() > 0)) {
                Log.d(LOGTAG,"recover count == 0");
                cancelAllJobs();
            }
        }
        return START_STICKY;
    }

    /**
     * Builds a downloader for one URL, applies the bitrate limit through selectAlternatives, and
     * registers this service for all three callbacks; getDownloadId later maps the gateway back to
     * its content. A VOException from setDownloadRootPath is ignored, and the gateway is still
     * returned.
     */
    private VODownloader getGateway(String url, int maxBitrate) {
        VODownloader gateway = new VODownloader(this, url);
        try {
            gateway.setDownloadRootPath(NMAFStreamDownloaderSQP.getDownloadBasePath(this).getAbsolutePath());
        }
        catch (VOException e) {
        }
        gateway.setDataSource(url);
        NMAFStreamDownloaderSQP.selectAlternatives(gateway, maxBitrate);
        gateway.setOnPreparedListener(this);
        gateway.setOnErrorListener(this);
        gateway.setOnInfoListener(this);

        return gateway;
    }

    /**
     * Runs on the job's thread, under the streamingGateways lock. It acts only when the content
     * has no gateway: it records the list, resets the index to 0, saves, then checks the active
     * network. Any failed check removes the content from urls but not from the file, so the saved
     * entry stays. Resetting to index 0 is harmless because startNextDownload skips streams that
     * are already complete.
     */
    private void startDownload(String contentId, List<String> downloadList) {
        synchronized (streamingGateways) {
        if (streamingGateways == null) {
            streamingGateways = new HashMap<String, VODownloader>();
        }
        if (currentItems == null) {
            currentItems = new HashMap<String, Integer>();
        }
        if (vmxs == null) {
            vmxs = new HashMap<String, Boolean>();
        }
        if (drmTypes == null) {
            drmTypes = new HashMap<String, Integer>();
        }
        if (drmUrls == null) {
            drmUrls = new HashMap<String, String>();
        }
        if (maxBitrates == null) {
            maxBitrates = new HashMap<String, Integer>();
        }

        if (!streamingGateways.containsKey(contentId)) {
            if (downloadList != null) {
                urls.put(contentId, downloadList.toArray(new String[downloadList.size()]));
                currentItems.put(contentId, 0);
                addOrRemoveUrls(contentId,downloadList.toArray(new String[downloadList.size()]), true);
            }

            SharedPreferences prefs = getSharedPreferences("NMAFStreamDownloaderSQP", Context.MODE_PRIVATE);
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            // Throws NullPointerException if the connectivity service is unavailable.
            Objects.requireNonNull(cm);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean allowCellular = (prefs.getBoolean("AllowCellular", false));

            Log.i(LOGTAG, "CONNECTIVITY_ACTION: currentNetworkInfo=" + activeNetwork);
            Log.i(LOGTAG, "Allow Cellular" + allowCellular);

            if (activeNetwork == null) {
                Log.i(LOGTAG, "startDownload(): No network available");
                urls.remove(contentId);
            }
            else if (!activeNetwork.isConnected() || activeNetwork.getState() != NetworkInfo.State.CONNECTED) {
                Log.i(LOGTAG, "startDownload(): Bad network state");
                urls.remove(contentId);
            }
            else if ((activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_DUN) && !allowCellular) {
                Log.i(LOGTAG, "startDownload(): Mobile online but disabled");
                urls.remove(contentId);
            }
            else {
                Log.i(LOGTAG, "startDownload(): Ready to continue");
                Intent intentStart = new Intent("SQP_START");
                intentStart.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
                intentStart.putExtra("id", contentId);
                final Bundle info = new Bundle();
                info.putString("action", intentStart.getAction());
                info.putAll(intentStart.getExtras());
                handleDownloadInfo(info);
                startNextDownload(contentId);
            }


        }
        else {
            Log.e(LOGTAG, "startDownload: streamingGateway already exists!");
        }
        }
    }

    /**
     * Reads only the first saved object, the URL map, then adds or removes one id, then rewrites
     * the whole file with that map followed by the current in-memory vmxs, drmTypes, drmUrls and
     * maxBitrates. A missing or unreadable file counts as empty, so the rewrite then holds only
     * this id. The method is synchronized on the service, not on streamingGateways.
     */
    private synchronized void addOrRemoveUrls(String id, String[] urls, boolean isAdd) {
        Log.d(LOGTAG, "addOrRemoveUrls " + isAdd);
        ObjectInputStream input = null;
        HashMap<String, String[]> map = null;
        try {
            input = new ObjectInputStream(getApplicationContext().openFileInput(this.getClass().getSimpleName()));

            @SuppressWarnings("unchecked")
            Map<String, String[]> readObject = (Map<String, String[]>) input.readObject();

            map = new HashMap<String, String[]>(readObject);
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {}
        finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                    //ignore
                }
            }
        }
        if (map == null) {
            map = new HashMap<String, String[]>();
        }
        if (isAdd) {
            // On add, a null urls argument is stored as a null value under the id.
            map.put(id, urls);
        }
        else {
            map.remove(id);
        }

        Log.d(LOGTAG, this.getClass().getSimpleName() + " Save URL " + new Gson().toJson(map));

        ObjectOutputStream output = null;
        try {
            output = new ObjectOutputStream(getApplicationContext().openFileOutput(this.getClass().getSimpleName(), Context.MODE_PRIVATE));
            output.writeObject(map);
            // A null map is written as null; recoverDownloads catches the NullPointerException
            // from copying it and starts with empty maps.
            output.writeObject(vmxs);
            output.writeObject(drmTypes);
            output.writeObject(drmUrls);
            output.writeObject(maxBitrates);
        }
        catch (FileNotFoundException e) {
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
        }
        finally {
            if (output != null) {
                try {
                    output.close();
                }
                catch (IOException e) {
                }
            }
        }
    }

    private synchronized void saveUrls() {
        if (urls == null) {
            Log.e(LOGTAG, "saveUrls: urls == null!");
            return;
        }

        ObjectOutputStream output = null;
        Log.d(LOGTAG, this.getClass().getSimpleName() + " Save URL " + new Gson().toJson(urls));

        try {
            output = new ObjectOutputStream(getApplicationContext().openFileOutput(this.getClass().getSimpleName(), Context.MODE_PRIVATE));
            output.writeObject(urls);
            output.writeObject(vmxs);
            output.writeObject(drmTypes);
            output.writeObject(drmUrls);
        }
        catch (FileNotFoundException e) {
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
        }
        finally {
            if (output != null) {
                try {
                    output.close();
                }
                catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads the objects back in the order addOrRemoveUrls writes them: URL map, vmxs, drmTypes,
     * drmUrls, maxBitrates. The last four replace the in-memory maps. It then schedules a job for
     * each saved content that is not already in urls and returns how many it scheduled. Example:
     * the file holds A and B and urls holds A, so B is scheduled and 1 is returned.
     */
    private int recoverDownloads() {
        Log.d(LOGTAG, this.getClass().getSimpleName() + "Recover url");
        synchronized (streamingGateways) {
        ObjectInputStream input = null;
        HashMap<String, String[]> map = null;
        try {
            // If a read fails partway, the maps already read stay replaced and the later ones keep
            // their earlier values.
            input = new ObjectInputStream(getApplicationContext().openFileInput(this.getClass().getSimpleName()));

            @SuppressWarnings("unchecked")
            Map<String, String[]> readObject = (Map<String, String[]>) input.readObject();

            map = new HashMap<String, String[]>(readObject);

            @SuppressWarnings("unchecked")
            Map<String, Boolean> vmxsInput = (Map<String, Boolean>) input.readObject();
            vmxs = new HashMap<String, Boolean>(vmxsInput);

            @SuppressWarnings("unchecked")
            Map<String, Integer> drmTypesInput = (Map<String, Integer>) input.readObject();
            drmTypes = new HashMap<String, Integer>(drmTypesInput);

            @SuppressWarnings("unchecked")
            Map<String, String> drmUrlsInput = (Map<String, String>) input.readObject();
            drmUrls = new HashMap<String, String>(drmUrlsInput);

            @SuppressWarnings("unchecked")
            Map<String, Integer> maxBitratesInput = (Map<String, Integer>) input.readObject();
            maxBitrates = new HashMap<String, Integer>(maxBitratesInput);
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            // No saved data, OK to ignore
        }
        catch(NullPointerException e) {
            // Saved maps are missing, start with empty ones
            vmxs = new HashMap<String, Boolean>();
            drmTypes = new HashMap<String, Integer>();
            drmUrls = new HashMap<String, String>();
            maxBitrates = new HashMap<>();
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                    // ignore
                }
            }
        }
        if (map == null) {
            map = new HashMap<String, String[]>();
        }
        else {
            Log.i(LOGTAG, "recoverUrls=" + new Gson().toJson(map));
        }
        int recoverCount = 0;
        if (urls == null) {
            urls = new HashMap<String, String[]>();
        }

        Set<String> keys = map.keySet();
        for (String key: keys) {
            if (!urls.containsKey(key)) {
                // Holds the streamingGateways lock while scheduleJob takes the service lock inside
                // addOrRemoveUrls; other code should take these two locks in the same order.
                scheduleJob(key, Arrays.asList(map.get(key)));
                recoverCount++;
            }
            else {
                Log.d(LOGTAG,"urls contains " + key);
            }
        }

        return recoverCount;
        }
    }

    /**
     * Walks the content's URL list from its current index. A stream that is already fully
     * downloaded moves the index on; the first stream that is not gets its DRM set up, is
     * registered and prepared asynchronously, and onPrepared continues from there. Example: with
     * three URLs at index 0 and stream 0 complete, index 1 is stored and stream 1 is prepared. If
     * the index passes the end, the content is complete and all its state is cleared.
     */
    private void startNextDownload(final String contentId) {
        if (!streamingGateways.containsKey(contentId)) {
            synchronized(streamingGateways) {
                int currentIndex = (currentItems.containsKey(contentId)) ? currentItems.get(contentId) : 0;

                final String[] streamUrls = urls.get(contentId);

                for (; currentIndex < streamUrls.length; ++currentIndex) {
                    Integer maxBitrate = maxBitrates.get(contentId);
                    if (maxBitrate == null) {
                        maxBitrate = 0;
                    }
                    VODownloader gateway = getGateway(urls.get(contentId)[currentIndex], maxBitrate);

                    // Stays -1 when getDownloadedDuration throws before preparation, so it never
                    // matches a known total duration.
                    int downloadedDuration = -1;
                    try {
                        downloadedDuration = gateway.getDownloadedDuration();
                    }
                    catch (IllegalStateException e) {
                        // fall through, don't have to do anything more
                    }
                    // A stream counts as done only when its total duration is known and the
                    // downloaded duration equals it.
                    if (gateway.getDuration() != -1 && downloadedDuration == gateway.getDuration()) {
                        Log.i(LOGTAG, "startNextDownload(" + contentId + "): Completed stream detected (" + gateway.getDownloadedDuration() + "), skip to next stream");
                        currentItems.put(contentId, currentIndex + 1);
                    }
                    else {
                        // DRM type 1: Verimatrix
                        if (currentIndex == streamUrls.length - 1 && drmTypes.get(contentId) != null && drmTypes.get(contentId) == 1) {
                            String[] vmxParams = drmUrls.get(contentId).split("\\|");
                            String bootAddresses = vmxParams[0];
                            String companyName = vmxParams[1];
                            Log.i(LOGTAG, "startNextDownload(" + contentId + "): Enabling VMX: " + bootAddresses + ", " + companyName);
                            gateway.getAgentVerimatrix().setBootAddress(bootAddresses);
                            gateway.getAgentVerimatrix().setCompanyName(companyName);
                        }
                        // DRM type 2: Widevine
                        else if (currentIndex == streamUrls.length - 1 && drmTypes.get(contentId) != null && drmTypes.get(contentId) == 2) {
                            try {
                                String[] wvParams = drmUrls.get(contentId).split("\\|");
                                Log.i(LOGTAG, "startNextDownload(" + contentId + "): Enabling WV: " + wvParams[0]);
                                wvLicenseTasks.add(new WidevineLicenseAsyncTask().setParameters(this, wvParams).execute(streamUrls[currentIndex]));
                            }
                            catch (Exception e) {
                                Log.e(LOGTAG, "wv failed", e);
                            }
                        }

                        // Registered before asyncPrepare so that callbacks from this gateway
                        // resolve to the content id.
                        streamingGateways.put(contentId, gateway);
                        gateway.asyncPrepare();
                        break;
                    }
                }

                // Completion removes the content from every map and from the saved file, reports
                // SQP_COMPLETED and cancels its pending job.
                if (currentIndex >= streamUrls.length) {
                    Log.i(LOGTAG, "startNextDownload(" + contentId + "): All streams already downloaded");
                    Log.d(LOGTAG,"abcd Completed");
                    urls.remove(contentId);
                    vmxs.remove(contentId);
                    drmTypes.remove(contentId);
                    drmUrls.remove(contentId);
                    maxBitrates.remove(contentId);
                    addOrRemoveUrls(contentId, null, false);

                    Intent intentCompleted = new Intent("SQP_COMPLETED");
                    intentCompleted.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
                    intentCompleted.putExtra("id", contentId);
                    final Bundle info = new Bundle();
                    info.putString("action", intentCompleted.getAction());
                    info.putAll(intentCompleted.getExtras());
                    handleDownloadInfo(info);
                    finishJob(contentId);
                }
                if (!(urls.size() > 0)) {
                    stopSelf();
                }
            }
        }
        else {
            Log.e(LOGTAG, "startNextDownload: streamingGateway already exists!");
        }
    }

    /**
     * Synchronized on the service. Drops the content from every map and from the saved file, then
     * stops and unregisters its gateway, logging any RuntimeException. The service stops once
     * JobScheduler has no pending jobs left. onStopJob calls it when the job is no longer pending.
     */
    public synchronized void removeDownloads(String contentId) {
        if(urls == null) {
            urls = new HashMap<>();
        }
        if (vmxs == null) {
            vmxs = new HashMap<>();
        }
        if (currentItems == null) {
            currentItems = new HashMap<>();
        }
        if (drmTypes == null) {
            drmTypes = new HashMap<>();
        }
        if (drmUrls == null) {
            drmUrls = new HashMap<>();
        }
        if (maxBitrates == null) {
            maxBitrates = new HashMap<>();
        }
        urls.remove(contentId);
        vmxs.remove(contentId);
        drmTypes.remove(contentId);
        drmUrls.remove(contentId);
        maxBitrates.remove(contentId);
        currentItems.remove(contentId);
        addOrRemoveUrls(contentId, null, false);

        Log.d(LOGTAG,"removeDownloads " + contentId);

        if (streamingGateways.containsKey(contentId)) {
            try {
                streamingGateways.get(contentId).stop();
            }
            catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        streamingGateways.remove(contentId);
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null && jobScheduler.getAllPendingJobs().size() == 0){
            Log.d(LOGTAG, "Last Job removed, stopSelf()");
            stopSelf();
        }
    }

    /**
     * Linear reverse lookup; callers hold the streamingGateways lock. It returns null for a
     * gateway that is no longer registered, and the callbacks then ignore that event.
     */
    private String getDownloadId(VODownloader streamingGateway) {
        for (Map.Entry<String, VODownloader> entry: streamingGateways.entrySet()) {
            if (entry.getValue().equals(streamingGateway)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public boolean onError(VODownloader httpStreamingGateway, int what, int extra) {
        synchronized(streamingGateways) {
            String contentId = getDownloadId(httpStreamingGateway);
            if (contentId != null) {
                // Prints each code as at least four hex digits, so what=1, extra=42 gives
                // "0x0001002a".
                Log.i(LOGTAG, "onError(" + contentId + "): " + String.format("0x%04x%04x", what, extra));
                finishJob(contentId);
                Intent intentFail = new Intent("SQP_FAIL");
                intentFail.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
                intentFail.putExtra("id", contentId);
                intentFail.putExtra("what", what);
                intentFail.putExtra("extra", extra);
                final Bundle info = new Bundle();
                info.putString("action", intentFail.getAction());
                info.putAll(intentFail.getExtras());
                handleDownloadInfo(info);
            }
            if (!(urls.size() > 0)){
                cancelAllJobs();
            }
        }
        return false;
    }

    @Override
    public void onPrepared(VODownloader httpStreamingGateway) {
        synchronized(streamingGateways) {
            String contentId = getDownloadId(httpStreamingGateway);
            if (contentId != null) {
                Log.i(this.getClass().getSimpleName(), "onPrepared(" + contentId + "): duration=" + httpStreamingGateway.getDuration());
                if (delayStopCount > 0) {
                    streamingGateways.remove(contentId);
                    delayStopCount--;
                    Log.d(LOGTAG, "delay stopped " + contentId);
                    if (delayStopCount == 0) {
                        if (urls != null) {
                            urls.clear();
                        }
                        stopSelf();
                    }
                    return;
                }
                int duration = 0;
                try {
                    Log.d(LOGTAG, "sal onPrepared call select alternative");
                    Integer maxBitrate = maxBitrates.get(contentId);
                    if (maxBitrate == null) {
                        maxBitrate = 0;
                    }
                    // A false result is turned into an exception so it takes the same failure path
                    // as a failing start.
                    if (!NMAFStreamDownloaderSQP.selectAlternatives(httpStreamingGateway, maxBitrate)) {
                        Log.e(LOGTAG, "sal select alternative error");
                        throw new Exception();
                    }

                    httpStreamingGateway.start();
                    duration = httpStreamingGateway.getDuration();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Intent intentFail = new Intent("SQP_FAIL");
                    intentFail.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
                    intentFail.putExtra("id", contentId);
                    final Bundle info = new Bundle();
                    info.putString("action", intentFail.getAction());
                    info.putAll(intentFail.getExtras());
                    handleDownloadInfo(info);
                    return;
                }
                Intent intentDuration = new Intent("SQP_NEWDURATION");
                intentDuration.setClass(this, NMAFStreamDownloaderBroascastReceiver.class);
                intentDuration.putExtra("id", contentId);
                // The cast unboxes the stored index; startDownload sets it to 0 before any gateway
                // exists.
                intentDuration.putExtra("index", (int)currentItems.get(contentId));
                intentDuration.putExtra("duration", duration);
                final Bundle info = new Bundle();
                info.putString("action", intentDuration.getAction());
                info.putAll(intentDuration.getExtras());
                handleDownloadInfo(info);
            }
        }
    }

    @Override
    public boolean onInfo(VODownloader httpStreamingGateway, int what, int extra) {
        synchronized(streamingGateways) {
            String contentId = getDownloadId(httpStreamingGateway);
            if (contentId != null) {
                switch (what) {
                    case 103: { // download progress
                        int downloadedDuration;
                        try {
                            downloadedDuration = httpStreamingGateway.getDownloadedDuration();
                            // Example: 30 of 120 gives 25.0. The product is computed in int before
                            // the cast, so it wraps once downloadedDuration passes 21,474,836;
                            // only this log line is affected.
                            Log.i(this.getClass().getSimpleName(), "onInfo(" + contentId + "): progress=" + ((double)(downloadedDuration * 100) / httpStreamingGateway.getDuration()));
                        }
                        catch (RuntimeException e) {
                            // ignore if not prepared state
                            break;
                        }
                        // Unlike the other reports, this intent has no target class;
                        // handleDownloadInfo uses only the action and the extras.
                        Intent intentProgress = new Intent("SQP_PROGRESS");
                        intentProgress.putExtra("id", contentId);
                        intentProgress.putExtra("index", (int)currentItems.get(contentId));
                        intentProgress.putExtra("progress", downloadedDuration);
                        intentProgress.putExtra("duration", httpStreamingGateway.getDuration());
                        final Bundle info = new Bundle();
                        info.putString("action", intentProgress.getAction());
                        info.putAll(intentProgress.getExtras());
                        handleDownloadInfo(info);
                        if (!keysFetched.contains(contentId)) {
                            Log.i(this.getClass().getSimpleName(), "Manual request offline keys update");
                            keysFetched.add(contentId);
                            httpStreamingGateway.renewOfflineKeys();
                        }
                        break;
                    }

                    case 104: // download completed
                        Log.i(this.getClass().getSimpleName(), "onInfo(" + contentId + "): DOWNLOADER_INFO_DOWNLOAD_COMPLETED");
                        // startNextDownload enters the same monitor again, which Java allows, so
                        // the next stream starts inside this callback.
                        currentItems.put(contentId, (currentItems.get(contentId) + 1));
                        streamingGateways.remove(contentId);
                        Log.i(this.getClass().getSimpleName(), "streamingGateways key: " + streamingGateways.keySet());
                        keysFetched.remove(contentId);
                        startNextDownload(contentId);
                        break;
                    case 108: // renew offline keys
                        Log.i(this.getClass().getSimpleName(), "onInfo(" + contentId + "): DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_STARTED");
                        break;

                    case 109:
                        Log.i(this.getClass().getSimpleName(), "onInfo(" + contentId + "): DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_COMPLETED");
                        Log.i(this.getClass().getSimpleName(), "offline key expiry=" + httpStreamingGateway.getOfflineKeysExpiration());
                        break;

                    case 110:
                        Log.i(this.getClass().getSimpleName(), "onInfo(" + contentId + "): DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_INTERRUPTED");
                        break;

                    case 105: // low space
                        Log.i(this.getClass().getSimpleName(), "onInfo(" + contentId + "): low space");
                        break;

                    default:
                        break;
                }
            }
            return false;
        }
    }

    /**
     * Passes the specified download information to the static handleDownloadInfo method of the
     * downloader class named in the receiver's meta-data, or of NMAFStreamDownloaderSQP.
     *
     * @param info The download information.
     */
    public void handleDownloadInfo(Bundle info) {
        Class cls = NMAFStreamDownloaderSQP.class;
        try {
            PackageManager pm = this.getPackageManager();
            ComponentName componentName = new ComponentName(this, NMAFStreamDownloaderBroascastReceiver.class);
            ActivityInfo receiverInfo = pm.getReceiverInfo(componentName, PackageManager.GET_META_DATA);
            if (receiverInfo.metaData != null && receiverInfo.metaData.containsKey("downloader_class")) {
                String className = receiverInfo.metaData.getString("downloader_class");
                Log.d(LOGTAG, "Debug: ClassName: " + className);
                cls = Class.forName(className).asSubclass(NMAFStreamDownloaderSQP.class);
            }
        }
        catch (PackageManager.NameNotFoundException | ClassCastException | ClassNotFoundException e) {
            // ignore, use default
        }
        try {
            // Invoked with a null receiver, so the target must be a public static method taking
            // (Bundle, Context).
            Method m = cls.getMethod("handleDownloadInfo", Bundle.class, Context.class);
            m.invoke(null, info, this);
        }
        catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acquires a persistent Widevine license in the background through a separate VOPlayer bound
     * to the stream URL. The params field holds the license URL and an optional token; in
     * doInBackground, the parameter of the same name shadows it and holds the stream URL.
     */
    private static class WidevineLicenseAsyncTask extends AsyncTask<String, Void, Void> {
        private NMAFStreamDownloaderJobServiceSQP context;
        private String[] params;

        @Override
        protected Void doInBackground(String... params) {
            try {
                VOPlayer httpPlayer = new VOPlayer(context.getApplicationContext());
                VOWidevineAgent wv = httpPlayer.getAgentWidevine();
                httpPlayer.setDataSource(params[0]);
                wv.setLicenseAcquisitionURL(this.params[0]);
                wv.setLicenseAcquisitionType(VOWidevineAgent.EDrmLicenseAcquisitionType.PERSISTENT);
                // The token is sent as a "drmToken=" cookie only when a non-empty second part
                // exists.
                if (this.params.length > 1 && !TextUtils.isEmpty(this.params[1])) {
                    wv.setLicenseAcquisitionCookies(new String[] {"drmToken=" + this.params[1]});
                }

                wv.acquireRights();
                Log.i(LOGTAG, "WV License downloaded");
            }
            catch (VOException e) {
                Log.e(LOGTAG, "Widevine License acquisition failed 1", e);
            }
            catch (IOException e) {
                Log.e(LOGTAG, "Widevine License acquisition failed 2", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs after the background work, removes the task from the service's list and drops
            // the service reference.
            context.wvLicenseTasks.remove(this);
            this.context = null;
        }

        /**
         * Must be called before execute; it returns this so the calls can be chained.
         */
        public WidevineLicenseAsyncTask setParameters(NMAFStreamDownloaderJobServiceSQP context, String[] params) {
            this.context = context;
            this.params = params;
            return this;
        }
    }

}
