package unnamed;

import android.widget.TextView;

import com.eldavex.remotecontrol.CompMainActivity;

import java.io.IOException;

public class ShowStatusTask implements Runnable {
	private CompMainActivity activity;
	private String command;

	public ShowStatusTask(CompMainActivity activity, String command) {
		this.activity = activity;
		this.command = command;
	}

	@Override
	public void run() {
		UserSession store = CompMainActivity.getStore(activity);
		final TextView result = CompMainActivity.getSendResult(activity);
		String outcome;
		try {
			// Success means the connection opened and closed without an IOException; the connected
			// flag follows that result.
			SendCommandTask.connect(store.getRemark(), command).close();
			store.setConnected(true);
			outcome = "发送成功：" + command;
		} catch (IOException e) {
			store.setConnected(false);
			outcome = "发送失败：" + command;
		}
		final String text = outcome;
		// The label is set through uiHandler rather than from this run() directly.
		activity.uiHandler.post(new Runnable() {
			@Override
			public void run() {
				result.setText(text);
			}
		});
	}
}
