package com.eldavex.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MouseTest {
	private compMouseActivity mouse;

	@Before
	public void setUp() throws Exception {
		StandIns.start();
		StandIns.wifi("aa:bb:cc:dd:ee:03");
		UserSession store = UserSession.getInstance();
		store.setRemark("127.0.0.1");
		// macId is the wifi MAC without colons, e.g. aa:bb:cc:dd:ee:03 becomes aabbccddee03.
		store.setMacId("aabbccddee03");
		store.setValid(true);
	}

	/**
	 * Reaches the mouse screen through the panel's third spinner entry. endTime decides whether
	 * the gated buttons respond.
	 */
	private void open(String endTime) throws Exception {
		UserSession.getInstance().setEndTime(endTime);
		CompMainActivity panel = Robolectric.buildActivity(CompMainActivity.class).setup().get();
		StandIns.sent();
		((Spinner) panel.findViewById(R.id.spinner1)).setSelection(2);
		StandIns.waitFor(() -> true);
		panel.findViewById(R.id.button1).performClick();
		mouse = Robolectric.buildActivity(compMouseActivity.class).setup().get();
		// Opening the mouse screen sends the phone's address to the PC first.
		assertEquals("ip_Adress|127.0.0.1", StandIns.sent());
	}

	/**
	 * Clicks and returns the next line the PC receives, or null after 5 s.
	 */
	private String click(int id) throws Exception {
		mouse.findViewById(id).performClick();
		return StandIns.pc.received.poll(5, TimeUnit.SECONDS);
	}

	private void select(int id, int position) throws Exception {
		((Spinner) mouse.findViewById(id)).setSelection(position);
		StandIns.waitFor(() -> true);
	}

	private void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void touchPadAndClicksSendMouseCommands() throws Exception {
		open("2999-12-31");
		View pad = mouse.findViewById(R.id.btn_mmove);
		// A drag from (10,10) to (25,5) is sent as the delta 15,-5.
		touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
		touch(pad, MotionEvent.ACTION_MOVE, 25, 5);
		assertEquals("mouse|move,15,-5", StandIns.sent());
		assertEquals("mouse|left", click(R.id.btn_mm_lmClick));
		assertEquals("mouse|double", click(R.id.btn_mm_lmDClick));
		assertEquals("mouse|right", click(R.id.btn_mm_rmClick));
		assertEquals("mouse|press", click(R.id.btn_mm_lmPress));
		assertEquals("mouse|release", click(R.id.btn_mm_lmReless));
	}

	@Test
	public void keysSendCombinationsAndSwapPlayAndPause() throws Exception {
		open("2999-12-31");
		// Positions 1 and 32 map to codes 17 and 67 in the modifier and key tables.
		select(R.id.spinnerzhjA, 1);
		select(R.id.spinnerzhjB, 32);
		assertEquals("key|17,67", click(R.id.btn_zhj));
		assertEquals("key|37", click(R.id.ctr_f_back));
		assertEquals("key|39", click(R.id.ctr_f_fast));
		View play = mouse.findViewById(R.id.ctr_f_play);
		View pause = mouse.findViewById(R.id.ctr_f_pause);
		// Play and pause swap visibility, so only one of them shows at a time.
		assertEquals("key|116", click(R.id.ctr_f_play));
		assertEquals(View.GONE, play.getVisibility());
		assertEquals(View.VISIBLE, pause.getVisibility());
		assertEquals("key|27", click(R.id.ctr_f_pause));
		assertEquals(View.VISIBLE, play.getVisibility());
		assertEquals(View.GONE, pause.getVisibility());
	}

	@Test
	public void textIsSentCopiedAndPasted() throws Exception {
		open("2999-12-31");
		EditText message = (EditText) mouse.findViewById(R.id.eT_sendmsg);
		message.setText("你好");
		assertEquals("msg|你好", click(R.id.btn_sendmsg));
		// btn_c copies the field to the clipboard and btn_v pastes it back after the field is
		// cleared.
		mouse.findViewById(R.id.btn_c).performClick();
		message.setText("");
		mouse.findViewById(R.id.btn_v).performClick();
		assertEquals("你好", message.getText().toString());
		((ClipboardManager) mouse.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
		// With an empty clipboard, pasting leaves the field alone and only shows a toast.
		mouse.findViewById(R.id.btn_v).performClick();
		assertEquals("Clipboard is empty", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushedListsFillTheSpinnersAndRunTheChosenName() throws Exception {
		open("2999-12-31");
		// Both lists hold two entries once the PC has replied.
		StandIns.waitFor(() -> mouse.exeItems.size() == 2 && mouse.fileItems.size() == 2);
		select(R.id.spinnerexelist, 1);
		assertEquals("runExe|notepad.exe", click(R.id.btn_runexe));
		select(R.id.spinnerfilelist, 1);
		assertEquals("runFile|report.txt", click(R.id.btn_runfile));
		// File position 0 sends nothing; the short poll confirms no line arrived.
		select(R.id.spinnerfilelist, 0);
		mouse.findViewById(R.id.btn_runfile).performClick();
		StandIns.waitFor(() -> true);
		assertNull(StandIns.pc.received.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	public void screenShowsThePcImageUntilBack() throws Exception {
		open("2999-12-31");
		// The screen command carries an empty argument after the separator.
		assertEquals("screen|", click(R.id.btn_screen));
		assertEquals(View.VISIBLE, mouse.findViewById(R.id.tab_img).getVisibility());
		assertEquals(View.GONE, mouse.findViewById(R.id.tabmm1).getVisibility());
		assertEquals(View.GONE, mouse.findViewById(R.id.tabmm3).getVisibility());
		ImageButton image = (ImageButton) mouse.findViewById(R.id.image_Button1);
		StandIns.waitFor(() -> image.getDrawable() != null);
		// Back stops the screen view and brings the tabs back.
		mouse.findViewById(R.id.btn_bk).performClick();
		assertFalse(compMouseActivity.isRunning(mouse));
		assertEquals(View.VISIBLE, mouse.findViewById(R.id.tabmm1).getVisibility());
		assertEquals(View.VISIBLE, mouse.findViewById(R.id.tabmm3).getVisibility());
	}

	@Test
	public void unpaidSessionLeavesTheGatedButtonsIdle() throws Exception {
		// An empty endTime is never authorized. Right click and screen then have no click handler,
		// while double click and close still work.
		open("");
		assertFalse(mouse.findViewById(R.id.btn_mm_rmClick).performClick());
		assertFalse(mouse.findViewById(R.id.btn_screen).performClick());
		assertEquals("mouse|double", click(R.id.btn_mm_lmDClick));
		mouse.findViewById(R.id.btn_mm_close).performClick();
		assertTrue(mouse.isFinishing());
	}
}
