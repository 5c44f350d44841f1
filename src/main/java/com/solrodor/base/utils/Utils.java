package com.solrodor.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrodor.base.R;

public class Utils {

	/**
	 * Method gets a toast for the comments.
	 * 
	 * @param context
	 *            The activity context.
	 * @param toastTitle
	 *            The toast title string id.
	 * @param toastImage
	 *            The toast image id.
	 * @return The toast object.
	 */
	public static Toast makeCommentsToast(Context context, int toastTitle, int toastImage) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent because the view becomes the toast's own content, so no
		// parent layout params apply.
		View layout = inflater.inflate(R.layout.comments_toast, null);
		TextView title = (TextView) layout.findViewById(R.id.tvToastTitle);
		ImageView image = (ImageView) layout.findViewById(R.id.iVToastImage);
		title.setText(toastTitle);
		image.setImageResource(toastImage);
		// Built directly rather than through makeText so the custom layout can be set; the caller
		// must still call show().
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		return toast;
	}
}
