/*
 * Shows one gallery image with its caption, built from a JSON object whose "mir:url" and
 * "mir:caption" keys give the image address and text. newInstance stores the object as a string
 * argument. onCreate parses it back into data and starts the download. onCreateView sets the
 * caption and looks up the image and progress views. ImageAsyncTask fetches the image through the
 * application's image service off the UI thread, scales it with reSizeImage, then shows it and
 * hides the progress bar.
 */
package com.solrodor.base.article_page;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsanex.imagetest.im.ImageHandler;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsGalleryFragment extends Fragment {

	private ImageView ivGallery;
	private TextView tvGalleryCaption;
	private ProgressBar pbIVGallery;

	/**
	 * Parsed from the "imgData" argument in onCreate; stays null if that string is not valid JSON,
	 * and downloadImage then catches the NullPointerException and starts nothing.
	 */
	private JSONObject data;

	static NewsGalleryFragment newInstance(JSONObject data) {
		NewsGalleryFragment f = new NewsGalleryFragment();

		Bundle args = new Bundle();
		// A Bundle cannot hold a JSONObject, so it travels as its string form and is parsed back
		// in onCreate.
		args.putString("imgData", data.toString());
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			data = new JSONObject(getArguments().getString("imgData"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		downloadImage();
	}

	private void downloadImage() {
		try {
			// Without "mir:url" no task is started, and the progress bar is never hidden.
			if (data.has("mir:url")) {
				String imgUrl = data.getString("mir:url");
				new ImageAsyncTask().execute(new String[] { imgUrl });
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.news_gallery_fragment, container, false);
		tvGalleryCaption = (TextView) v.findViewById(R.id.tvGalleryCaption);

		try {
			// The caption is optional; without it the text view keeps whatever the layout gives
			// it.
			if (data.has("mir:caption")) {
				tvGalleryCaption.setText(data.getString("mir:caption"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ivGallery = (ImageView) v.findViewById(R.id.ivGallery);
		pbIVGallery = (ProgressBar) v.findViewById(R.id.pbIVGallery);

		return v;
	}

	/**
	 * Scales the image to the screen width, keeping its aspect ratio.
	 * 
	 * @param img image to scale, may be null
	 * @return the scaled image, or null if img was null
	 */
	private Bitmap reSizeImage(Bitmap img) {
		if (img != null) {
			WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			int width = metrics.widthPixels;
			// Keeps the aspect ratio, and multiplying before dividing limits integer rounding: an
			// 800x600 image on a 1080-pixel-wide screen gives 600*1080/800 = 810, so the result is
			// 1080x810.
			int height = img.getHeight() * width / img.getWidth();
			img = Bitmap.createScaledBitmap(img, width, height, true);
		}

		return img;
	}

	public class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {

		private int IMAGE_MAX_SIZE = 0;

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap;
			try {
				// The handler is obtained for the URL first, then setBitmap is run on it, and only
				// after that is its image read and scaled.
				ImageHandler ihTemp = ((MirrorNewsApp) getActivity().getApplicationContext()).getImageService().getHandler(params[0], IMAGE_MAX_SIZE);
				((MirrorNewsApp) getActivity().getApplicationContext()).getImageService().setBitmap(ihTemp, IMAGE_MAX_SIZE);
				bitmap = reSizeImage(ihTemp.getImage());
			} catch (Exception e) {
				// Any exception gives a null result, so onPostExecute clears the image view and
				// still hides the progress bar.
				bitmap = reSizeImage(null);
			}

			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			ivGallery.setImageBitmap(result);
			pbIVGallery.setVisibility(View.GONE);
		}
	}
}
