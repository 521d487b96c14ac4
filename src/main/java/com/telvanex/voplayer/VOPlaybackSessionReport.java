/*
 * Holds one playback session report and sends a one-time session report through native code. The
 * static send path packs app and device details into KeepClassClearAppInfos and hands them to a
 * native method; a static flag stops further sends after one succeeds. Instances hold a public
 * report and an internal report as comma-separated "key = value" text. getValue and getValues
 * parse this text lazily into maps, turning known keys into Integer or Float values and keeping
 * the rest as strings. Stored reports and the last-sent time are read and written through further
 * native methods.
 */
package com.telvanex.voplayer;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class VOPlaybackSessionReport {
	// Values
	public  static final String SES_SESSION_NETWORK_TYPE   = "SES_SESSION_NETWORK-TYPE";
	public  static final String SES_SESSION_TYPE           = "SES_SESSION_TYPE";
	public  static final String SES_CONTENT_DURATION       = "SES_CONTENT_DURATION";
	public  static final String SES_SESSION_DURATION       = "SES_SESSION_DURATION";
	public  static final String STR_BANDWIDTH_AVG          = "STR_BANDWIDTH_AVG";
	public  static final String STR_REBUFFERING_NB         = "STR_REBUFFERING_NB";
	public  static final String STR_REBUFFERING_TIME_AVG   = "STR_REBUFFERING_TIME_AVG";
	public  static final String STR_ALTERNATE_AVG          = "STR_ALTERNATE_AVG";
	public  static final String STR_ALTERNATE_SWITCH_UP    = "STR_ALTERNATE_SWITCH-UP";
	public  static final String STR_ALTERNATE_SWITCH_DN    = "STR_ALTERNATE_SWITCH-DN";
	
	public static final String UNKNOWN_SVALUE           = "Unknown";
 
	/**
	 * The parsed public report, created on first access and refilled from reportString on every
	 * access.
	 */
	private Map<String, Object> values;
	/**
	 * The parsed internal report, filled only once; while it is non-null, later changes to
	 * internalReportString are not picked up.
	 */
	private Map<String, Object> internalValues;
	
	public static final String NETWORK_TYPE_WIFI = "WIFI";
	public static final String NETWORK_TYPE_CELLULAR = "CELLULAR";
	public static final String NETWORK_TYPE_ETHERNET = "ETHERNET";
	public static final String NETWORK_TYPE_OFFLINE = "OFFLINE";
	public static final String NETWORK_TYPE_MIXED = "MIXED";
	
	public static final String SESSION_TYPE_LIVE = "LIVE";
	public static final String SESSION_TYPE_LIVEMABR = "LIVE_MABR";
	public static final String SESSION_TYPE_VOD = "VOD";
	public static final String SESSION_TYPE_EVENT = "EVENT";
	
	/**
	 * Raw report text in the form "KEY = value, KEY = value"; while it is null, the parsed maps
	 * stay empty or absent.
	 */
	protected String reportString = null;
	protected String internalReportString = null;
	
	VOPlaybackSessionReport()
	{
		values = null;
		internalValues = null;
		reportString = null;
		internalReportString = null;
	}
	
	/**
	 * Attempts the one-time send before anything else; the result of the send is discarded, and
	 * the instance is left with no report text.
	 */
	VOPlaybackSessionReport(Context context, boolean sent, boolean durableReport, String sdkVersion, String aVOPlayerAppID)
	{
		sendSessionReport(context, sent, durableReport, sdkVersion, aVOPlayerAppID);
		values = null;
		internalValues = null;
		reportString = null;
		internalReportString = null;
	}
 
	/**
	 * Takes the files path, the filled app-info object, both flags and an SDK version; a result of
	 * 0 counts as success.
	 */
	private static native int MzdFQTdFOUNFMEQ0NDI1NUI2N0ExRjg1QUY4NzlEOEIK( String aAppDataPath,
		    Object aAppInfos,
		    boolean aSent,
		    boolean aDurableReport,
		    String aSdkVersion);

	private native static String NzJDOTcxQTQ4QzI3NDlFNkE3RjkwREZDQ0M0RDYyN0QK(int index);
	private native static int NkE4ODRBQzdFQjMyNEE4MUE1NjlCMEU3MTU5Q0Y5N0UK();
	private native static boolean MzYwOTdDRkZENDY5NDAxQUJBMDVBNUQ1QUMyMTY4M0QK(int aDate);
	
	
	/**
	 * Set only after the native send returns 0, so a failed attempt can be retried by a later
	 * call.
	 */
	static Boolean reportSent = false; // Only allow sending of report one time.
	
	/**
	 * Returns true when a report was already sent or the native call returns 0. Returns false for
	 * a null context, a null files directory, a nonzero code or any exception.
	 */
	private static Boolean sendSessionReport(Context context, boolean sent, boolean durableReport, String sdkVersion, String aVOPlayerAppID)
	{
		if (reportSent)
			return true; // Considered as not an error 
		
		if (null == context)
			return false;
				 
		File dir = context.getFilesDir();
		if (dir == null)
			return false;
		
		try 
		{
			KeepClassClearAppInfos interfaceViewAppInfos = new KeepClassClearAppInfos();
			String packageName = context.getPackageName();
			VOSystemInfo voSystemInfo = VOSystemInfoRetriever.getSystemInfo(context);
			
			//
			// Fill in the data for Session reports.
			//
			interfaceViewAppInfos.m329t7p6390828478448 = dir.getAbsolutePath();
			interfaceViewAppInfos.m329t7p6390828478465 = dir.getAbsolutePath() + "/";
			interfaceViewAppInfos.m329t7p6390828478449 = packageName;
			interfaceViewAppInfos.m329t7p6390828478467 = aVOPlayerAppID;
			interfaceViewAppInfos.m329t7p6390828478468 = android.os.Build.HARDWARE;
			interfaceViewAppInfos.m329t7p6390828478469 = android.os.Build.MODEL;
			// The larger side always comes first, whatever the orientation; for example, width
			// 1080 and height 1920 give "1920x1080".
			interfaceViewAppInfos.m329t7p6390828478470 = Integer.toString(Math.max(voSystemInfo.screenWidth, voSystemInfo.screenHeight)) + "x" + Integer.toString(Math.min(voSystemInfo.screenWidth, voSystemInfo.screenHeight));
			interfaceViewAppInfos.m329t7p6390828478472 = voSystemInfo.isTV ? "Android-TV" : "Android"; 
			interfaceViewAppInfos.m329t7p6390828478473 = android.os.Build.VERSION.RELEASE;
			interfaceViewAppInfos.m329t7p6390828478474 = sdkVersion;

			TimeZone tmz = TimeZone.getDefault();
			tmz.getID();
			// Offsets are in milliseconds; for example, a raw offset of 3600000 plus 3600000 of
			// DST savings gives 7200000 / 3600000 = 2.0 hours.
			int totalOffset = (tmz.getRawOffset() + (int)tmz.getDSTSavings());
			interfaceViewAppInfos.m329t7p6390828478485 = ((float)totalOffset/(float)(1000 * 60 * 60)); // In hours !

			// Stays null if getSdkVersion throws, and null is then passed to the native call.
			String sdkVers = null;
			try {
					sdkVers = VOPlayer.getSdkVersion(context);
			} catch (Exception e) {
		
			}
			
			// The sdkVersion argument reaches native code only inside the info object; the last
			// argument is the version looked up above.
			int code = MzdFQTdFOUNFMEQ0NDI1NUI2N0ExRjg1QUY4NzlEOEIK(context.getFilesDir().getPath(), interfaceViewAppInfos, sent, durableReport, sdkVers);
			
			if (code != 0)
				return false;
	    }
		catch (Exception error)
    	{
			return false;
		}
		
		reportSent = true;
		return true; 
	}

	public static String getStoredReport(int index)
	{
		return (NzJDOTcxQTQ4QzI3NDlFNkE3RjkwREZDQ0M0RDYyN0QK(index));	
	}

	public static int getLastSentReportsTime()
	{
		return (NkE4ODRBQzdFQjMyNEE4MUE1NjlCMEU3MTU5Q0Y5N0UK());	
	}

	public static boolean setLastSentReportsTime(int aDate)
	{
		return (MzYwOTdDRkZENDY5NDAxQUJBMDVBNUQ1QUMyMTY4M0QK(aDate));	
	}

	/**
	 * Rebuilds the public map from reportString on every call, so callers see its current text,
	 * but builds the internal map only while it is still null.
	 */
	final void parseStoredValues()
	{
		if(values == null)
			values = new HashMap<String, Object>();

		if(reportString == null)
			return;

		try
		{
			// Example: "STR_BANDWIDTH_AVG = 2500000, SES_SESSION_DURATION = 12.5, SES_SESSION_TYPE
			// = VOD" gives the Integer 2500000, the Float 12.5 and the string "VOD".
			String[] reportLines = reportString.split(", ");
			for (String reportLine : reportLines)
			{
				String[] parts = reportLine.split(" = ");
				// Entries without " = " are skipped, and if a value itself contains " = ", only
				// the text before it is kept.
				if (parts != null && parts.length > 1 && parts[0] != null && parts[1] != null)
				{
					if (parts[0].equals(STR_BANDWIDTH_AVG)
							|| parts[0].equals(STR_ALTERNATE_AVG)
							|| parts[0].equals(STR_REBUFFERING_NB)
							|| parts[0].equals(STR_ALTERNATE_SWITCH_UP)
							|| parts[0].equals(STR_ALTERNATE_SWITCH_DN)
							)
					{
						// A malformed number here throws to the outer catch, which ends the parse
						// and leaves the internal map unbuilt.
						values.put(parts[0], Integer.parseInt(parts[1]));
					}
					else if (parts[0].equals(SES_SESSION_DURATION)
							|| parts[0].equals(SES_CONTENT_DURATION)
							|| parts[0].equals(STR_REBUFFERING_TIME_AVG)
						)
					{
						values.put(parts[0], Float.parseFloat(parts[1]));
					}
					else
						values.put(parts[0], parts[1]);
				}
			}
			
			if (internalReportString == null)
				return;
			
			if(internalValues == null)
			{
				internalValues = new HashMap<String, Object>();
				
				String[] internalReportLines = internalReportString.split(", ");
				for (String reportLine : internalReportLines)
				{
					String[] parts = reportLine.split(" = ");
					if (parts != null && parts.length > 1 && parts[0] != null && parts[1] != null) 
					{
						// Unlike the public part, a bad number here skips only that entry, and
						// parsing continues.
						try{
							if (parts[0].equals("MDA_DEVICE_OS_ROOTED")
								|| parts[0].equals("STR_BANDWIDTH_MAX")
								|| parts[0].equals("STR_BANDWIDTH_MIN")
								|| parts[0].equals("STR_REBUFFERING_NB_LAST-0.5MIN")
								|| parts[0].equals("STR_REBUFFERING_NB_LAST-01MIN")
								|| parts[0].equals("STR_REBUFFERING_NB_LAST-02MIN")
								|| parts[0].equals("STR_REBUFFERING_NB_LAST-05MIN")
								|| parts[0].equals("STR_REBUFFERING_NB_LAST-10MIN")
								|| parts[0].equals("STR_CONTINUOUS-PLAYBACK_MIN")
								|| parts[0].equals("STR_CONTINUOUS-PLAYBACK_MAX")
								|| parts[0].equals("SVA_VIDEO-START-FAILURE")
								|| parts[0].equals("APP_PAUSE_NB")
								|| parts[0].equals("APP_SEEK_NB")
								|| parts[0].equals("STR_ALTERNATE_LAST")
								|| parts[0].equals("STR_ALTERNATE_MIN")
								|| parts[0].equals("STR_ALTERNATE_MAX")
								)
							{
								internalValues.put(parts[0], Integer.parseInt(parts[1]));
							}
							else if (parts[0].equals("STR_BANDWIDTH_STD")
								|| parts[0].equals("SES_TIME_OPTIMAL-QUALITY")
								
								|| parts[0].equals("STR_REBUFFERING_TIME_MIN")
								|| parts[0].equals("STR_REBUFFERING_TIME_MAX")
								|| parts[0].equals("STR_REBUFFERING_TIME_AVG")
								|| parts[0].equals("STR_REBUFFERING_TIME_STD")
								
								|| parts[0].equals("STR_CONTINUOUS-PLAYBACK_AVG")
								|| parts[0].equals("STR_CONTINUOUS-PLAYBACK_STD")
								
								|| parts[0].equals("STR_BUFFERING-TIME-INITIAL")
								|| parts[0].equals("SVA_REBUFFERING-RATIO")
								|| parts[0].equals("SES_TIME_SET-DATA-SOURCE")
								|| parts[0].equals("SVA_VIDEO-START-TIME")
								
								|| parts[0].equals("SES_TIME_ZAPPING")
								
								|| parts[0].equals("SES_SESSION_COMPLETION-PERCENT")
								|| parts[0].equals("MDA_DEVICE_TIME-ZONE")
								)
							{
								internalValues.put(parts[0], Float.parseFloat(parts[1]));
							}
							else
								internalValues.put(parts[0], parts[1]); 
						} catch (NumberFormatException e) { }
					}
				}
			}
		}
		catch (Exception e) { }
	}

	public final Object getValue(String key)
	{
		parseStoredValues();
		// values cannot be null here, because parseStoredValues always creates it; a public entry
		// hides an internal entry with the same key.
		Object value = values.get(key);
		if (value == null && internalValues != null)
			value = internalValues.get(key);
		
		return value;
	}

	public final Map<String, Object> getValues()
	{
		parseStoredValues();
		// Returns the map field itself, so changes made by a caller show up in later getValue
		// calls until the same key is parsed again.
		return values;
	}

	@Override
	public String toString()
	{
		// Null while reportString is null.
		return reportString;
	}
	
	protected String toStringWithInternalValues()
	{
		return internalReportString;
	}


	// Handed to the native report code, which reads these fields
	public static class KeepClassClearAppInfos
	{
		/**
		 * sendSessionReport fills these in order with the files directory path, the same path with
		 * a trailing slash, the package name, the app ID, Build.HARDWARE, Build.MODEL, the
		 * resolution text, the platform label, the OS release, the sdkVersion argument and the UTC
		 * offset in hours.
		 */
		public String m329t7p6390828478448;
		public String m329t7p6390828478465;
		public String m329t7p6390828478449;
		public String m329t7p6390828478467;
		public String m329t7p6390828478468;
		public String m329t7p6390828478469;
		public String m329t7p6390828478470;
		public String m329t7p6390828478472;
		public String m329t7p6390828478473;
		public String m329t7p6390828478474;
		public float m329t7p6390828478485;
	}

}
