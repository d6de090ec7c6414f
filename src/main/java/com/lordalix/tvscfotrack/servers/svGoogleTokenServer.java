package com.lordalix.tvscfotrack.servers;

import android.content.Context;
import android.os.Messenger;
import android.util.Base64;

import com.lordalix.tvscfotrack.utils.svUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds rows with their files to a sheet of the server that svMobileServer uses.
 */
public class svGoogleTokenServer {

	public svGoogleTokenServer(Context pContext, Messenger pMessenger) {
	}

	/**
	 * Adds the row pHeaders/pValues to the worksheet of pFeedUrl, with each file of pPaths
	 * uploaded under the name pID and its stored name put in column pKeys[i]. Returns 1 on
	 * success, 3 when a file is over pMaxKB kilobytes (nothing is sent) and 0 on failure.
	 */
	public int setPhotoOnServer(String pFeedUrl, String pExtra, List<String> pPaths, List<String> pKeys, int pMaxKB,
			String pID, List<String> pHeaders, List<String> pValues) {
		String[] lParts = pFeedUrl.split("/");
		String lSheet = lParts[lParts.length - 3];
		StringBuilder lForm = svMobileServer.createForm("add", svUtils.extractID(pFeedUrl, lSheet), lSheet, "",
				pHeaders, pValues);
		svMobileServer.addField(lForm, "name", pID);
		try {
			for (int i = 0; i < pPaths.size(); i++) {
				File lFile = new File(pPaths.get(i));
				if (lFile.length() > pMaxKB * 1024L) return 3;
				byte[] lBytes = new byte[(int) lFile.length()];
				try (DataInputStream lIn = new DataInputStream(new FileInputStream(lFile))) {
					lIn.readFully(lBytes);
				}
				svMobileServer.addField(lForm, "filekey", pKeys.get(i));
				svMobileServer.addField(lForm, "file", Base64.encodeToString(lBytes, Base64.NO_WRAP));
			}
		} catch (Exception e) {
			return 0;
		}
		return svMobileServer.callServer(lForm, new ArrayList<String>(), new ArrayList<String>()) == 1 ? 1 : 0;
	}
}
