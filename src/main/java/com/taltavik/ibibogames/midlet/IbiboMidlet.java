/*
 * Starts the application. startApp sets up the app manager and applies the theme from the first
 * bundle of the packaged resource file. It then reverses the soft buttons, detects fonts, creates
 * the shared notification count task and shows the first screen. An IOException while loading
 * resources is only printed, and then no screen is shown. Screens reach the count task through
 * getNotificationCountTask.
 */
package com.taltavik.ibibogames.midlet;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.AppManager;
import unnamed.FontRegistry;
import unnamed.LandingScreen2;
import unnamed.NotificationCountTask;
import unnamed.ResourceFile;
import unnamed.ResourceManager;

public class IbiboMidlet extends MIDlet {
	private NotificationCountTask notificationCountTask;

	protected void destroyApp(boolean unconditional) {
		
	}

	protected void pauseApp() {
		
	}

	protected void startApp() {
	    AppManager.init(this);
	    try {
			ResourceFile resources = ResourceFile.open("/Ibibo.res");
			ResourceManager.getInstance().setTheme(resources.getBundle(resources.getBundleNames()[0]));
			ResourceManager.getInstance().getLookAndFeel().setReverseSoftButtons(true);
			FontRegistry.detectPlatform();
			// This must be set before any screen is built, because screen headers call
			// getNotificationCountTask().
			notificationCountTask = new NotificationCountTask();
			LandingScreen2 landingScreen = new LandingScreen2(this);
			landingScreen.show();
		} catch (IOException e) {
			System.out.println("Error="+e.getMessage());
		}
	}

	/**
	 * Null until startApp has got past resource loading.
	 */
	public final NotificationCountTask getNotificationCountTask() {
		return notificationCountTask;
	}

}
