package com.eldavex.remotecontrol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.SearchClickListener;

public class SearchActivity extends Activity{

	private LinearLayout city;
	private LinearLayout search;
	private ImageView button1;
	
	private LinearLayout food;
	private LinearLayout outing;
	private LinearLayout hotel;
	private LinearLayout pub;
	private LinearLayout more;
	private LinearLayout chineseSnack;
	
	private LinearLayout memberCardList;
	private LinearLayout groupBuyList;
	private LinearLayout rankList;
	private LinearLayout couponList;
	
	/**
	 * Must run after setContentView; before that, findViewById returns null and the
	 * setOnClickListener calls throw.
	 */
	private void initViews() {
		city = (LinearLayout) findViewById(R.id.Search_city);
		search = (LinearLayout) findViewById(R.id.Search_search);
		button1 = (ImageView) findViewById(R.id.Search_button1);
		
		food = (LinearLayout) findViewById(R.id.Search_food);
		outing = (LinearLayout) findViewById(R.id.Search_outing);
		hotel = (LinearLayout) findViewById(R.id.Search_hotel);
		pub = (LinearLayout) findViewById(R.id.Search_pub);
		more = (LinearLayout) findViewById(R.id.Search_more);
		chineseSnack = (LinearLayout) findViewById(R.id.Search_chinsesnack);
		
		memberCardList = (LinearLayout) findViewById(R.id.Search_list_huiyuanka);
		groupBuyList = (LinearLayout) findViewById(R.id.Search_list_souquancheng);
		rankList = (LinearLayout) findViewById(R.id.Search_list_paihangbang);
		couponList = (LinearLayout) findViewById(R.id.Search_list_youhuiquan);
		
		// One listener instance serves all thirteen views, so it has to tell them apart by the
		// clicked view. A new clickable view needs both binding here and handling there.
		SearchClickListener searchClick = new SearchClickListener(this);
		city.setOnClickListener(searchClick);
		search.setOnClickListener(searchClick);
		button1.setOnClickListener(searchClick);
		food.setOnClickListener(searchClick);
		outing.setOnClickListener(searchClick);
		hotel.setOnClickListener(searchClick);
		pub.setOnClickListener(searchClick);
		more.setOnClickListener(searchClick);
		chineseSnack.setOnClickListener(searchClick);
		memberCardList.setOnClickListener(searchClick);
		groupBuyList.setOnClickListener(searchClick);
		rankList.setOnClickListener(searchClick);
		couponList.setOnClickListener(searchClick);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		initViews();
	}
	
}
