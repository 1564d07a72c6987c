package com.eldavex.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import unnamed.ServerConnection;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {
	private CompMainActivity panel;

	@Before
	public void setUp() throws Exception {
		// Clears the session and queued PC lines before each test.
		StandIns.start();
		StandIns.wifi("aa:bb:cc:dd:ee:02");
		// The panel reads the PC address from remark, so it must be set before the activity is
		// built.
		UserSession.getInstance().setRemark("127.0.0.1");
		panel = Robolectric.buildActivity(CompMainActivity.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) panel.findViewById(id)).getText().toString();
	}

	@Test
	public void openingSaysHelloAndTheListsComeBack() throws Exception {
		assertEquals("手机IP:127.0.0.1", text(R.id.receiveResult));
		assertEquals("控制面板(127.0.0.1)", text(R.id.tv_ctrpanel));
		assertEquals("127.0.0.1", text(R.id.editText1));
		TextView phone = new TextView(panel);
		// PC replies land in this throwaway view. It is cleared at the end so later tests start
		// without it.
		ServerConnection.getInstance().setInputView(phone);
		assertEquals("ip_Adress|127.0.0.1", StandIns.sent());
		panel.sendHello();
		StandIns.waitFor(() -> phone.getText().toString().equals("fileList|1,report.txt"));
		ServerConnection.getInstance().setInputView(null);
	}

	@Test
	public void volumeAndShutdownSendTheSeekBarValue() throws Exception {
		// Drops the line sent while opening, so each poll below sees only the button's command.
		StandIns.sent();
		Spinner spinner = (Spinner) panel.findViewById(R.id.spinner1);
		SeekBar seekBar = (SeekBar) panel.findViewById(R.id.seekBar1);
		String[] commands = { "voice", "shutdown" };
		for (int i = 0; i < 2; i++) {
			spinner.setSelection(i);
			StandIns.waitFor(() -> true);
			seekBar.setProgress(40 + i);
			assertEquals(CompMainActivity.getMenuItems(panel)[i][0] + (40 + i), text(R.id.tVvalue_description));
			panel.findViewById(R.id.button1).performClick();
			// The PC receives command|value, e.g. voice|40 and then shutdown|41.
			assertEquals(commands[i] + "|" + (40 + i), StandIns.pc.received.poll(5, TimeUnit.SECONDS));
			String sent = "发送成功：" + commands[i] + "|" + (40 + i);
			StandIns.waitFor(() -> text(R.id.sendResult).equals(sent));
		}
		((EditText) panel.findViewById(R.id.editText1)).setText("127.0.0.2");
		panel.findViewById(R.id.button1).performClick();
		StandIns.waitFor(() -> text(R.id.sendResult).startsWith("发送失败"));
	}

	@Test
	public void mouseEntryKeepsTheAddressAndOpensTheMouseScreen() throws Exception {
		StandIns.sent();
		((Spinner) panel.findViewById(R.id.spinner1)).setSelection(2);
		StandIns.waitFor(() -> true);
		((EditText) panel.findViewById(R.id.editText1)).setText("localhost");
		// The mouse entry keeps the typed address in the session instead of sending a command.
		panel.findViewById(R.id.button1).performClick();
		assertEquals("localhost", UserSession.getInstance().getRemark());
		assertEquals(compMouseActivity.class.getName(),
				shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuBackClosesThePanel() {
		// The menu must be created before its back button can be found.
		assertTrue(panel.onCreateOptionsMenu(new RoboMenu(panel)));
		panel.findViewById(R.id.menu_back).performClick();
		assertTrue(panel.isFinishing());
	}
}
