/*
 * Listens on port 8898 for incoming connections and shows each received text line in a settable
 * TextView. create keeps one shared instance and replaces its Handler; getInstance returns that
 * instance without creating one. run binds the port once and then serves clients one at a time,
 * forever. Each line is posted to the handler so the view is only touched on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

public class ServerConnection implements Runnable {
	public static final int PORT = 8898;
	private static ServerConnection instance;
	private Handler handler;
	private TextView inputView;
	private ServerSocket server;

	public static synchronized ServerConnection create(Handler handler) {
		if (instance == null) {
			instance = new ServerConnection();
		}
		instance.handler = handler;
		return instance;
	}

	public static ServerConnection getInstance() {
		return instance;
	}

	public void setInputView(TextView view) {
		inputView = view;
	}

	@Override
	public void run() {
		// The lock and null check make any later run return at once, so only one thread binds the
		// port and enters the accept loop.
		synchronized (this) {
			if (server != null) {
				return;
			}
			try {
				server = new ServerSocket(PORT);
			} catch (IOException e) {
				Log.e("ServerConnection", "listen", e);
				return;
			}
		}
		// An exception while accepting or reading is logged and the loop goes on to the next
		// client.
		while (true) {
			try {
				Socket socket = server.accept();
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						socket.getInputStream(), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					final String text = line;
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The view is read when the post runs, so a line goes to whichever
							// view was last set; a null view drops it.
							if (inputView != null) {
								inputView.setText(text);
							}
						}
					});
				}
				// One client is served until it closes its stream; other clients wait until accept
				// is called again.
				socket.close();
			} catch (IOException e) {
				Log.e("ServerConnection", "accept", e);
			}
		}
	}
}
