// Stand-in for the Easemob chat SDK's EMChatOptions: the notification and invitation settings, kept as set.
package com.easemob.chat;

public class EMChatOptions {
	/**
	 * These are only stored, and nothing here reads them back, while the SDK acts on each one.
	 */
	private boolean notifyBySoundAndVibrate, noticeBySound, noticedByVibrate, useSpeaker,
			showNotificationInBackground, acceptInvitationAlways;

	public void setNotifyBySoundAndVibrate(boolean value) {
		notifyBySoundAndVibrate = value;
	}

	public void setNoticeBySound(boolean value) {
		noticeBySound = value;
	}

	public void setNoticedByVibrate(boolean value) {
		noticedByVibrate = value;
	}

	public void setUseSpeaker(boolean value) {
		useSpeaker = value;
	}

	public void setShowNotificationInBackgroud(boolean value) {
		showNotificationInBackground = value;
	}

	public void setAcceptInvitationAlways(boolean value) {
		acceptInvitationAlways = value;
	}
}
