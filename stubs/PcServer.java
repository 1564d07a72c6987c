// Stand-in for the PC program (the real one drives a desktop and is not rebuilt): prints each line it gets.
package stubs;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.imageio.ImageIO;

public class PcServer implements Runnable {
	public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private final ServerSocket server;
	private final File folder;

	public PcServer(int port, InetAddress address, File folder) throws IOException {
		this.server = new ServerSocket(port, 50, address);
		this.folder = folder;
	}

	public static void main(String[] args) throws IOException {
		new PcServer(8899, null, new File(args.length > 0 ? args[0] : ".")).run();
	}

	@Override
	public void run() {
		while (true) {
			try (Socket socket = server.accept()) {
				String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
				if (line == null) {
					continue;
				}
				System.out.println(line);
				received.add(line);
				if (line.startsWith("ip_Adress|")) {
					push(socket.getInetAddress());
				} else if (line.startsWith("screen|")) {
					ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "png", socket.getOutputStream());
				}
			} catch (IOException | InterruptedException e) {
				System.out.println("PC stand-in: " + e);
			}
		}
	}

	private void push(InetAddress phone) throws IOException, InterruptedException {
		String[] names = folder.list();
		Arrays.sort(names);
		StringBuilder exes = new StringBuilder(), files = new StringBuilder();
		int exeCount = 0;
		for (String name : names) {
			if (name.endsWith(".exe")) {
				exes.append(',').append(name);
				exeCount++;
			} else {
				files.append(',').append(name);
			}
		}
		String lists = "exeList|" + exeCount + exes + "\nfileList|" + (names.length - exeCount) + files + "\n";
		for (int tries = 0; ; tries++) {
			try (Socket socket = new Socket(phone, 8898)) {
				socket.getOutputStream().write(lists.getBytes("UTF-8"));
				return;
			} catch (IOException e) {
				if (tries == 10) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}
}
