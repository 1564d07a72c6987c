/*
 * Sends one text command to the computer at the store's remark host on port 8899. connect opens a
 * socket with a 3000 ms timeout and writes the command plus a newline in UTF-8. run closes the
 * socket at once, while ScreenGrabber keeps it open to read the reply.
 */
package unnamed;

import android.util.Log;

import com.eldavex.remotecontrol.AbstractAction;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SendCommandTask implements Runnable {
	public static final int PORT = 8899;
	private AbstractAction activity;
	private String command;

	public SendCommandTask(AbstractAction activity, String command) {
		this.activity = activity;
		this.command = command;
	}

	public static Socket connect(String host, String command)
			throws IOException {
		Socket socket = new Socket();
		socket.connect(new InetSocketAddress(host, PORT), 3000);
		socket.getOutputStream().write((command + "\n").getBytes("UTF-8"));
		return socket;
	}

	@Override
	public void run() {
		try {
			connect(activity.store.getRemark(), command).close();
		} catch (IOException e) {
			// Failures are only logged with the command as the message, so the caller gets no
			// signal.
			Log.e("SendCommandTask", command, e);
		}
	}
}
