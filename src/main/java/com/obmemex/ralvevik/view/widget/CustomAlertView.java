/*
 * Shows a closable, single-line scrolling banner built from alert texts. setAlertNews joins the
 * texts of alerts whose ids are not in a static list of dismissed ids, and it hides the view when
 * none are left. Clicking the close view adds the id of every current alert to that list and hides
 * the banner. The list is static, so a dismissal applies to every instance in the process, and
 * later setAlertNews calls skip those alerts.
 */
package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.KAlertNews;

import java.util.ArrayList;
import java.util.List;

public class CustomAlertView extends RelativeLayout implements View.OnClickListener
{
	private static final String TAG = "CustomAlertView";
	
	private TextView news_alert_text;
	
	private List<KAlertNews> news = new ArrayList<KAlertNews>();
	
	/**
	 * Dismissed alert ids, stored as strings and shared by all instances; this class only ever
	 * adds entries, so the same id can be stored more than once.
	 */
	private static List<String> list = new ArrayList<String>();

	public CustomAlertView(Context context)
	{
		super(context);
		init();
	}

	public CustomAlertView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	
	public CustomAlertView(Context context, AttributeSet attrs, int defStyleAttr) 
	{
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init()
	{
		inflate(getContext(), R.layout.custom_alertnews, this);
		news_alert_text = (TextView) findViewById(R.id.news_alert_text);
		findViewById(R.id.news_alert_close).setOnClickListener(this);
	}

	public void setAlertNews(List<KAlertNews> news)
	{
		// Stored even when null or empty, so onClick works on the same list that was last shown.
		this.news = news;
		if (news == null || news.size() <= 0)
		{
			setVisibility(View.GONE);
			return;
		}
		// Five tabs act as leading padding; if every alert is already dismissed, nothing is
		// appended and the text still equals this prefix, which is what the check below tests.
		String text = "\t\t\t\t\t";
		for (KAlertNews alertNews : news)
		{
			if (!list.contains(String.valueOf(alertNews.getAlertId()))) 
			{
				text += alertNews.getText();
				text += "\t \t \t";
			}
		}
		
		if ("\t\t\t\t\t".equals(text)) 
		{
			setVisibility(View.GONE);
		} 
		else 
		{
			setVisibility(View.VISIBLE);
			news_alert_text.setText(text);
			news_alert_text.setSelected(true); // starts the marquee scrolling
			news_alert_text.setGravity(Gravity.CENTER);
			news_alert_text.setSingleLine(); // marquee only runs on a single line
		}
	}

	@Override
	public void onClick(View v)
	{
		if (news != null && news.size() > 0) 
		{
			for (KAlertNews alertNews : news) 
			{
				// Ids are added as strings so they match the String.valueOf lookup in
				// setAlertNews.
				list.add(String.valueOf(alertNews.getAlertId()));
			}
		}
		setVisibility(View.GONE);
	}
	
}
