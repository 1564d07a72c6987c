package com.eldavex.remotecontrol;

import android.content.ClipData;
import android.content.ClipData.Item;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloseClickListener;
import unnamed.ExeSpinnerListener;
import unnamed.FileSpinnerListener;
import unnamed.FirstSpinnerListener;
import unnamed.LeftMouseClickListener;
import unnamed.LeftMouseDoubleClickListener;
import unnamed.LeftMousePressClickListener;
import unnamed.LeftMouseReleaseClickListener;
import unnamed.MenuCommandClickListener;
import unnamed.MouseMoveTouchListener;
import unnamed.NoopClickListener;
import unnamed.RefreshClickListener;
import unnamed.RightMouseClickListener;
import unnamed.RunExeClickListener;
import unnamed.RunFileClickListener;
import unnamed.ScreenGrabber;
import unnamed.ScreenPollRunnable;
import unnamed.ScreenRefreshRunnable;
import unnamed.ScreenToggleClickListener;
import unnamed.SecondSpinnerListener;
import unnamed.SendFirstOptionClickListener;
import unnamed.SendMsgClickListener;
import unnamed.SendPairHideClickListener;
import unnamed.SendPairShowClickListener;
import unnamed.SendSecondOptionClickListener;
import unnamed.SendSelectedOptionClickListener;
import unnamed.SendTextClickListener;

public class compMouseActivity extends AbstractAction{
	private ImageButton mainImageButton;
	
	private boolean running = false;
	public boolean screenOn = false;
	private ScreenGrabber grabber = null;
	/**
	 * Fixed at 100000 bytes. bufferSize holds how many of those bytes are valid, so readers must
	 * use bufferSize rather than buffer.length.
	 */
	private byte[] buffer = new byte[100000];
	private int bufferSize = 0;
	private Bitmap bitmap = null;
	
	private ImageButton  moveButton ;
	private ImageView backImage;
	private ImageView playImage;
	private ImageView pauseImage;
	private ImageView fastImage;
	private Button leftClickButton;
	private Button leftDoubleClickButton;
	private Button rightClickButton;
	private Button sendMsgButton;
	private Button backButton;
	private Button zhjButton;
	private Button closeButton;
	private Button leftPressButton;
	private Button leftReleaseButton;
	private Button copyButton;
	private Button pasteButton;
	
	private Button runExeButton;
	private Button runFileButton;
	private Button screenButton;
	private EditText messageEdit;
	public ClipboardManager clipboard=null;
	private LinearLayout imageTab;
	private LinearLayout mouseTab;
	private LinearLayout runTab;
	
	private Spinner spinnerzhjA;
	private Spinner spinnerzhjB;
	private ArrayAdapter adapterzhjA;
	private ArrayAdapter adapterzhjB;
	private Spinner exeSpinner;
	private Spinner fileSpinner;
	private ArrayAdapter exeAdapter;
	private ArrayAdapter fileAdapter;
	private List modifierNames = new ArrayList();
	private List keyNames = new ArrayList();
	private int modifierIndex = 0;
	private int keyIndex = 0;
	private int moveStep = 0;
	private int wheelStep = 0;
	public float scaleX;
	public float scaleY;
	public float offsetX;
	public float offsetY;
	/**
	 * Each row pairs a label with a key code string. A combination lists several codes separated
	 * by commas, for example "Ctrl + Shift" maps to "17,16". Row 0 is the no-key choice with an
	 * empty code.
	 */
	private String[][] modifierKeys =
			new String[][]{{"无",""},{"Ctrl","17"},{"Shift","16"},{"Alt","18"},
					{"Ctrl + Shift","17,16"},{"Ctrl + Alt","17,18"},{"Alt + Shift","18,16"}};
	/**
	 * Spinner positions index straight into this table, because keyNames is built from column 0 in
	 * the same order. Reordering or inserting rows changes which code each position sends.
	 */
	private String[][] keyCodes =
			new String[][]{{"无",""},{"#左","37"},{"#右","39"},{"#退格键","8"},{"#Tab键","9"},{"#回车键","13"},{"#Esc键","27"},{"#空格键","32"},
					{"#F1","112"},{"#F2","113"},{"#F3","114"},{"#F4","115"},{"#F5","116"},{"#F6","117"},	{"#F7","118"},{"#F8","119"},
					{"#F9","120"},{"#F10","121"},{"#F11","122"},{"#F12","123"},
					{"#键0","48"},{"#键1","49"},{"#键2","50"},{"#键3","51"},{"#键4","52"},	{"#键5","53"},{"#键6","54"},{"#键7","55"},
					{"#键8","56"},{"#键9","57"},{"#A","65"},{"#B","66"},{"#C","67"},{"#D","68"},{"#E","69"},{"#F","70"},{"#G","71"},
					{"#H","72"},{"#I","73"},{"#J","74"},{"#K","75"},{"#L","76"},{"#M","77"},{"#N","78"},{"#O","79"},{"#P","80"},
					{"#Q","81"},{"#R","82"},{"#S","83"},{"#T","84"},{"#U","85"},{"#V","86"},{"#W","87"},{"#X","88"},{"#Y","89"},{"#Z","90"},
					{"PageUp","33"},{"PageDown","34"},{"#Home键","36"},{"#End键","35"},
					{"#上","38"},{"#下","40"},{"#End键","35"},{"#End键","35"}};
	public static ImageButton getMainImageButton(compMouseActivity _act){
		return _act.mainImageButton;
	}
	public static LinearLayout getImageTab(compMouseActivity _act){
		return _act.imageTab;
	}
	public static LinearLayout getMouseTab(compMouseActivity _act){
		return _act.mouseTab;
	}
	public static LinearLayout getRunTab(compMouseActivity _act){
		return _act.runTab;
	}
	public static String[][] getKeyCodes(compMouseActivity _act){
		return _act.keyCodes;
	}
	public static String[][] getModifierKeys(compMouseActivity _act){
		return _act.modifierKeys;
	}
	public static ImageView getPlayImage(compMouseActivity _act){
		return _act.playImage;
	}
	public static ImageView getPauseImage(compMouseActivity _act){
		return _act.pauseImage;
	}
	public static int getModifierIndex(compMouseActivity _act){
		return _act.modifierIndex;
	}
	public static void setModifierIndex(compMouseActivity _act,int index){
		_act.modifierIndex = index;
	}
	public static int getKeyIndex(compMouseActivity _act){
		return _act.keyIndex;
	}
	public static void setKeyIndex(compMouseActivity _act,int index){
		_act.keyIndex = index;
	}
	
	public static boolean isRunning(compMouseActivity _act){
		return _act.running;
	}
	public static void setRunning(compMouseActivity _act,boolean running){
		_act.running = running;
	}
	public static ScreenGrabber getGrabber(compMouseActivity _act){
		return _act.grabber;
	}	
	public static Bitmap getBitmap(compMouseActivity _act){
		return _act.bitmap;
	}
	public static void setBitmap(compMouseActivity _act,Bitmap b){
		_act.bitmap = b;
	}
	public static int getBufferSize(compMouseActivity _act){
		return _act.bufferSize;
	}
	public static void setBufferSize(compMouseActivity _act,int s){
		_act.bufferSize = s ;
	}
	public static byte []getBuffer(compMouseActivity _act){
		return _act.buffer;
	}	
	
	public static EditText getMessageEdit(compMouseActivity _act){
		return _act.messageEdit;
	}
	public static void setMoveStep(compMouseActivity _act,int n){
		_act.moveStep = n;
	}
	public static int getMoveStep(compMouseActivity _act){
		return _act.moveStep;
	}
	public static void setWheelStep(compMouseActivity _act,int n){
		_act.wheelStep = n;
	}
	public static int getWheelStep(compMouseActivity _act){
		return _act.wheelStep;
	}
	
	/**
	 * Returns null only for a zero-length array. With the fixed-size buffer, offset and length
	 * decide what is decoded.
	 */
	public Bitmap decodeImage(byte[] data, int offset, int length) {
		if (data.length != 0) {
			return BitmapFactory.decodeByteArray(data, offset, length);
		}
		return null;
	}
	
	/**
	 * Only an interval of 1 starts the polling thread. Any other value just fetches the grabber
	 * instance.
	 */
	public void startCapture(int interval)
	{
		grabber = ScreenGrabber.getInstance();
		if (interval == 1) {
			new Thread(new ScreenPollRunnable(this)).start();
		}
	}
	
	public void bindTouch(ImageButton imgBtn)
	{
		imgBtn.setOnTouchListener(new MouseMoveTouchListener(this));
	}
	/**
	 * The ClipboardManager is looked up lazily on first use and then reused.
	 */
	public void copyToClipboard(String cContent)
	{
		if(clipboard==null)
			clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("simple text", cContent);
		clipboard.setPrimaryClip(clip);
	}
	/**
	 * All clip items are joined into one string. When the clipboard is empty, the toast is shown
	 * and the edit field is still cleared to "".
	 */
	public void pasteFromClipboard()
	{
		if(clipboard==null)
			clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
	    
	    String pasteData ="";
	    if (!(clipboard.hasPrimaryClip()))
	    { 
	        Toast.makeText(this, "Clipboard is empty", Toast.LENGTH_SHORT).show();
	    }
	    else
	    {
	        ClipData cdata = clipboard.getPrimaryClip();
	        int count = cdata.getItemCount();
	        for(int i=0; i<count; i++){
	            Item item = cdata.getItemAt(i);
	            CharSequence seq = item.coerceToText(this);
	            pasteData += seq;
	        }
	    }
	    messageEdit.setText(pasteData);
	}
	
	
	
	/**
	 * Created during field initialization. The activity is constructed on the main thread, so this
	 * handler posts to the main looper.
	 */
	public final Handler handler = new Handler();
	
	/**
	 * Built at field initialization with this, before onCreate. It must not touch views until
	 * initViews has run.
	 */
	public Runnable updateTask = new ScreenRefreshRunnable(this); 
	
	public void initMouseResult(){
		// inputView is assigned first so that it is already set when super.initialize() runs.
		inputView = (TextView) this.findViewById(R.id.mouse_result);
		
		super.initialize();
	}
	
	
	/**
	 * Must run after setContentView and initMouseResult. The lists are cleared first so that a
	 * second call does not duplicate spinner entries.
	 */
	public void initViews()
	{
		moveButton = (ImageButton) this.findViewById(R.id.btn_mmove);
		backImage = (ImageView) this.findViewById(R.id.ctr_f_back);
		playImage = (ImageView) this.findViewById(R.id.ctr_f_play);
		pauseImage = (ImageView) this.findViewById(R.id.ctr_f_pause);
		fastImage = (ImageView) this.findViewById(R.id.ctr_f_fast);
		
		copyButton = (Button)findViewById(R.id.btn_c);
		pasteButton = (Button)findViewById(R.id.btn_v);
		sendMsgButton = (Button)findViewById(R.id.btn_sendmsg);
		messageEdit = (EditText)findViewById(R.id.eT_sendmsg);
		messageEdit.clearFocus();
		leftPressButton = (Button)findViewById(R.id.btn_mm_lmPress);		
		leftReleaseButton = (Button)findViewById(R.id.btn_mm_lmReless);
		closeButton = (Button)findViewById(R.id.btn_mm_close);
		leftClickButton = (Button)findViewById(R.id.btn_mm_lmClick);
		leftDoubleClickButton = (Button)findViewById(R.id.btn_mm_lmDClick);
		rightClickButton = (Button)findViewById(R.id.btn_mm_rmClick);
		backButton = (Button)findViewById(R.id.btn_bk);
		zhjButton = (Button)findViewById(R.id.btn_zhj);
		runExeButton = (Button)findViewById(R.id.btn_runexe);
		runFileButton = (Button)findViewById(R.id.btn_runfile);
		screenButton = (Button)findViewById(R.id.btn_screen);
		
		mainImageButton = (ImageButton)findViewById(R.id.image_Button1);
		imageTab  = (LinearLayout)findViewById(R.id.tab_img);
		imageTab.setVisibility(View.GONE);
		mouseTab  = (LinearLayout)findViewById(R.id.tabmm1);
		runTab  = (LinearLayout)findViewById(R.id.tabmm3);
		
		spinnerzhjA = (Spinner)findViewById(R.id.spinnerzhjA);
		spinnerzhjB = (Spinner)findViewById(R.id.spinnerzhjB);
		exeSpinner = (Spinner)findViewById(R.id.spinnerexelist);
		fileSpinner = (Spinner)findViewById(R.id.spinnerfilelist);
		modifierNames.clear();
		keyNames.clear();
		exeItems.clear();
		fileItems.clear();
		// modifierNames and keyNames keep the row order of modifierKeys and keyCodes, so a spinner
		// position is also a table row index.
		for(int i=0; i<modifierKeys.length; i++)
			modifierNames.add(modifierKeys[i][0]);
		for(int i=0; i<keyCodes.length; i++)
			keyNames.add(keyCodes[i][0]);
		// Element 0 of the split is skipped, and the prompt takes spinner position 0. For "x,a,b"
		// the items are [prompt, a, b], so position n matches split index n.
		String[] temp1 = exeList.split(",");
		exeItems.add("请选择要运行的程序：");
		for(int i=1;i<temp1.length;i++)
			exeItems.add(temp1[i]);
		String[] temp2 = fileList.split(",");
		fileItems.add("请选择要运行的文件：");
		for(int i=1;i<temp2.length;i++)
			fileItems.add(temp2[i]);
		//set ui and listener for spinnerzhjA
		adapterzhjA = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modifierNames);
		adapterzhjA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerzhjA.setAdapter(adapterzhjA);
		spinnerzhjA.setOnItemSelectedListener(new FirstSpinnerListener(this));
		//set ui and listener for spinnerzhjB
		adapterzhjB = new ArrayAdapter(this, android.R.layout.simple_spinner_item, keyNames);
		adapterzhjB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerzhjB.setAdapter(adapterzhjB);
		spinnerzhjB.setOnItemSelectedListener(new SecondSpinnerListener(this));
		//set ui and listener for exeSpinner
		exeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, exeItems);
		exeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		exeSpinner.setAdapter(exeAdapter);
		exeSpinner.setOnItemSelectedListener(new ExeSpinnerListener(this));
		//set ui and listener for fileSpinner
		fileAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, fileItems);
		fileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fileSpinner.setAdapter(fileAdapter);
		fileSpinner.setOnItemSelectedListener(new FileSpinnerListener(this));
		
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		// The touch listener on moveButton and the close, left-click and double-click listeners
		// are bound whatever the connection state.
		bindTouch(moveButton);
		
		leftClickButton.setOnClickListener(new LeftMouseClickListener(this));
		leftDoubleClickButton.setOnClickListener(new LeftMouseDoubleClickListener(this));
// Checked once while the views are set up. If the check fails here, these controls stay without
// listeners even after a later connect or authorization, until the activity is created again.
if(store.isConnected() && store.isAuthorized())
{
		sendMsgButton.setOnClickListener(new SendMsgClickListener(this));
		copyButton.setOnClickListener(new SendTextClickListener(this));
		pasteButton.setOnClickListener(new RefreshClickListener(this));
		leftPressButton.setOnClickListener(new LeftMousePressClickListener(this));
		leftReleaseButton.setOnClickListener(new LeftMouseReleaseClickListener(this));
		rightClickButton.setOnClickListener(new RightMouseClickListener(this));
		backButton.setOnClickListener(new MenuCommandClickListener(this));
		runExeButton.setOnClickListener(new RunExeClickListener(this));
		runFileButton.setOnClickListener(new RunFileClickListener(this));
		screenButton.setOnClickListener(new ScreenToggleClickListener(this));
		mainImageButton.setOnClickListener(new NoopClickListener(this));
		backImage.setOnClickListener(new SendFirstOptionClickListener(this));
		playImage.setOnClickListener(new SendPairShowClickListener(this));
		pauseImage.setOnClickListener(new SendPairHideClickListener(this));
		fastImage.setOnClickListener(new SendSecondOptionClickListener(this));
		zhjButton.setOnClickListener(new SendSelectedOptionClickListener(this));
}
		
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if content has
		// already been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  
		
		setContentView(R.layout.ctr_mousemove);
		
		// The thread policy only logs. The VM policy kills the process on a leaked SQLite or
		// closable object.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads()
		.detectDiskWrites()
		.detectNetwork()
		.penaltyLog()
		.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects()
		.detectLeakedClosableObjects()
		.penaltyLog()
		.penaltyDeath()
		.build());
		
		Log.i("Nemo", "onCreate");
		
		// Must come before initViews and after setContentView, since it looks up mouse_result.
		initMouseResult();
		
		initViews();
		
	}



	@Override
	public void onListReceived(String[] arg0) {
	}


}
