/*
 * Keeps one process-wide client object. It collects a company name and boot address through
 * setters and two credentials through getInstance, and hands them to native code. createClient
 * passes all four to a native call and throws BAD_ARGUMENTS if any is null, so the setters and the
 * three-argument getInstance must run first. releaseClient, getVersion and setOfflineMode forward
 * to their own native methods.
 */
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

public class VerimatrixAgent implements VOVerimatrixAgent {

	// ------------------ Singleton ------------------------------------

	private static VerimatrixAgent sInstance = null;
	/**
	 * Credentials are static, and every call of the three-argument getInstance overwrites them,
	 * even when the instance already exists.
	 */
	private static String sAuthKey = null;
	private static String sAuthSecret = null;

	/**
	 * Both constructors ignore their argument; the instance holds only the fields set later.
	 */
	private VerimatrixAgent(Context context) {
	}

	private VerimatrixAgent(VOPlayer player) {
	}
	
	/**
	 * Creates the instance on the first call only; later calls return it whatever context is
	 * passed.
	 */
	public static synchronized VerimatrixAgent getInstance(Context context) {
		if (sInstance == null)
			sInstance = new VerimatrixAgent(context);
		return sInstance;
	}
	
	public static synchronized VerimatrixAgent getInstance(VOPlayer player, String authKey, String authSecret) {
		if (sInstance == null)
			sInstance = new VerimatrixAgent(player);
		sAuthKey = authKey;
		sAuthSecret = authSecret;
		return sInstance;
	}

	// ------------------ Native methods -------------------------------
	
	private native final String EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzh();
	private native void EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzi(boolean offline);
	/**
	 * Receives the four values that createClient checks for null.
	 */
	private native void JarSoAlignedMDRDNkRFMjMxMzE1NEQ4RUJDMEI1MEU5NzVFNjlBODk090305(String companyName, String bootAddress, String authKey, String authSecret);
	private native void Q0E2NEZCQkVFMkMxNDNDMzhEOTA0NDhGNEU5MzczMzk();
	
	// --------------------- Accessors ----------------------------------

	public String getBootAddress() {
		return bootAddress;
	}

	public String getCompanyName() {
		return companyName;
	}

	// --------------------- VerimatrixAgent methods --------------------

	@Override
	public synchronized void createClient() throws VOException {
		// All four values must be non-null; otherwise nothing reaches native code and
		// BAD_ARGUMENTS is thrown.
		if (companyName != null && bootAddress != null && sAuthKey != null && sAuthSecret != null)
			JarSoAlignedMDRDNkRFMjMxMzE1NEQ4RUJDMEI1MEU5NzVFNjlBODk090305(companyName, bootAddress, sAuthKey, sAuthSecret);
		else throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
	}

	@Override
	public String getVersion() throws VOException {
		return EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzh();
	}

	@Override
	public synchronized void releaseClient() {
		Q0E2NEZCQkVFMkMxNDNDMzhEOTA0NDhGNEU5MzczMzk();
	}

	@Override
	public void setBootAddress(String bootAddress) {
		this.bootAddress = bootAddress;
	}

	@Override
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	@Override
	public void setOfflineMode(boolean offline) {
		// Stores the flag and forwards it to native code.
		this.offlineMode = offline;
		EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzi(offline);
	}

	// --------------------- Members ------------------------------------

	private String companyName = null;
	private String bootAddress = null;
	private boolean offlineMode = false;
}
