/*
 * Base activity that reacts to text arriving in inputView: initialize wires the shared
 * ServerConnection to that view and, for a loaded and valid session, attaches an InputWatcher.
 * parseCommand turns "exeList|..." or "fileList|..." text into item lists and hands the split
 * items to the subclass's onListReceived.
 */
package com.eldavex.remotecontrol;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DelayedPostThread;
import unnamed.InputWatcher;
import unnamed.SendCommandTask;
import unnamed.ServerConnection;
import unnamed.UserSession;

public abstract class AbstractAction extends Activity {
	public UserSession store;
	public ServerConnection manager;
	public TextView inputView = null;
	public final Handler uiHandler = new Handler();
	public String exeList = "";
	public String fileList = "";
	public List exeItems = new ArrayList();
	public List fileItems = new ArrayList();
	public List selectedItems = new ArrayList();

	// 输入框信息解析
	public void parseCommand() {
		// inputView starts null, so a subclass must assign it before initialize or parseCommand.
		String inputStr = this.inputView.getText().toString();
		String[] parts = inputStr.split("\\|");
		// For "exeList|x,a,b" the list becomes a prompt followed by a and b; the first comma item
		// is skipped, yet onListReceived gets all three. Text without a "|" matches neither
		// branch.
		if ("exeList".equals(parts[0]) && parts.length > 1) {
			this.exeList = parts[1];
			this.store.setExeList(this.exeList);
			String[] items = this.exeList.split(",");
			this.exeItems.clear();
			this.selectedItems.clear();
			this.exeItems.add("请选择要运行的程序：");
			for (int i = 1; i < items.length; i++) {
				this.exeItems.add(items[i]);
			}
			onListReceived(items);
		}
		// Same as above, but the file list is not saved in the session.
		if ("fileList".equals(parts[0]) && parts.length > 1) {
			this.fileList = parts[1];
			String[] items = this.fileList.split(",");
			this.fileItems.clear();
			this.selectedItems.clear();
			this.fileItems.add("请选择要运行的文件：");
			for (int i = 1; i < items.length; i++) {
				this.fileItems.add(items[i]);
			}
			onListReceived(items);
		}
	}

	// 执行操作
	public void runCommandThread(String inputStr) {
		// Sends the command on a DelayedPostThread rather than the calling thread.
		SendCommandTask myTask = new SendCommandTask(this, inputStr);
		Thread myThread = new DelayedPostThread(this, myTask);
		myThread.start();
	}

	public abstract void onListReceived(String[] value);

	// 初始化
	public void initialize() {
		store = UserSession.getInstance();
		manager = ServerConnection.getInstance();
		if (manager != null) {
			manager.setInputView(inputView);
		}
		if (store.isLoaded() && store.isValid()) {
			inputView.addTextChangedListener(new InputWatcher(this));
		}
	}
}
