/*
 * Shows one full-screen image named by the launching Intent. When the boolean extra "sign" is
 * true, "url" is read as a local file path and decoded here; otherwise it is handed to ImageHelper
 * to display.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.ImageHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ImageBrowseActivity extends Activity implements View.OnClickListener
{

	private ImageView imageView;

	private RelativeLayout backLayout;

	private String imageUrl;

	private boolean fromLocal;

	/** Imageloader辅助类 **/
	private ImageHelper imageLoader;

	/**
	 * Decodes the file at the given path and returns null when the file cannot be opened;
	 * BitmapFactory also yields null for data it cannot decode.
	 */
	public static Bitmap loadBitmap(String imageUrl)
	{
		Bitmap bitmap;
		try
		{
			bitmap = BitmapFactory.decodeStream(new FileInputStream(imageUrl));
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}

	private void initViews()
	{
		imageView = (ImageView) findViewById(R.id.iv_picture);
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);

		// A local path that does not exist leaves the view empty.
		if (fromLocal)
		{
			boolean fileExists = new File(imageUrl).exists();   
            if (fileExists)
            {
            	Bitmap bitmap = loadBitmap(imageUrl);                
            	imageView.setImageBitmap(bitmap);
            }
		}
		else
		{
			imageLoader.displayImage(imageUrl, imageView);
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backRelativeLayout:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_browse);

		// The extras and the helper are set before initViews, which reads all three.
		fromLocal = getIntent().getBooleanExtra("sign", false);
		imageUrl = getIntent().getStringExtra("url");
		imageLoader = new ImageHelper(this);

		initViews();
	}

}
