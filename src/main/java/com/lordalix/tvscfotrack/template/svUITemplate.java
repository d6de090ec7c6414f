package com.lordalix.tvscfotrack.template;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.Toast;

/**
 * Base of the app's screens. A screen builds gMessageHandler and mMessenger in its onCreate; worker
 * threads then report to the UI thread through sendhandlerMessage.
 */
public class svUITemplate extends Activity {

	protected Messenger mMessenger;
	protected Handler gMessageHandler;
	protected long mLastClickTime;

	/**
	 * Sends a Message with arg1 = pCode and the text under "message" in its data bundle. Sends
	 * nothing once mMessenger is null, as it is after onDestroy.
	 */
	public void sendhandlerMessage(int pCode, String pMessage) {
		Messenger lMessenger = mMessenger;
		if (lMessenger == null) return;
		Message lMessage = Message.obtain();
		lMessage.arg1 = pCode;
		Bundle lBundle = new Bundle();
		lBundle.putString("message", pMessage);
		lMessage.setData(lBundle);
		try {
			lMessenger.send(lMessage);
		} catch (RemoteException e) {
		}
	}

	public void sendStatusMessage(String pMessage) {
		Toast.makeText(this, pMessage, Toast.LENGTH_SHORT).show();
	}
}
