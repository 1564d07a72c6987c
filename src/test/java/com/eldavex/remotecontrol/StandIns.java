package com.eldavex.remotecontrol;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import stubs.AccountServer;
import stubs.PcServer;
import unnamed.AuthTask;
import unnamed.UrlConfig;
import unnamed.UserSession;

public class StandIns {
	public static PcServer pc;

	public static void start() throws Exception {
		UserSession.getInstance().reset();
		// Later calls only clear queued PC lines, because the first server keeps port 8899.
		if (pc != null) {
			pc.received.clear();
			return;
		}
		// The account service's actual port is read back after start(0) and used to build
		// userPath.
		UrlConfig.userPath = "http://localhost:"
				+ AccountServer.start(0).getAddress().getPort() + "/user";
		File folder = Files.createTempDirectory("pc").toFile();
		new File(folder, "notepad.exe").createNewFile();
		new File(folder, "report.txt").createNewFile();
		pc = new PcServer(8899, InetAddress.getLoopbackAddress(), folder);
		new Thread(pc).start();
	}

	public static void register(String account, String mac) {
		AuthTask.request(UrlConfig.userPath + "?action=register&account="
				+ account + "&password=secret1&name=Max&phone=138&mac=" + mac);
	}

	public static void wifi(String mac) {
		WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
		// A null MAC makes the device look as if wifi is off.
		shadowOf(info).setMacAddress(mac);
		shadowOf(wm).setConnectionInfo(info);
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Checks up to 200 times, 25 ms apart (about 5 s), idling the main looper between checks,
		// then fails if still false.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	public static String sent() throws Exception {
		// Up to 100 polls of 50 ms (about 5 s), idling the main looper each time. Returns null if
		// nothing arrives.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			String line = pc.received.poll(50, TimeUnit.MILLISECONDS);
			if (line != null) {
				return line;
			}
		}
		return null;
	}
}
