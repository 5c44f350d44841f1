package android.support.v4.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Base of the app's background tasks: keeps the command and the screen that started it, and shows
 * a progress dialog while it runs when given a title or a text.
 */
public abstract class KogiAsyncTask extends AsyncTask<JSONObject, Void, JSONObject> {

	protected String		TAG	= getClass().getSimpleName();
	protected Enum			command;
	protected KogiActivity	parentActivity;
	protected Context		context;
	private String			title;
	private String			content;
	private ProgressDialog	dialog;

	public KogiAsyncTask(Enum command, KogiActivity parentActivity) {
		this(command, parentActivity, null, null);
	}

	public KogiAsyncTask(Enum command, KogiActivity parentActivity, String title, String content) {
		this.command = command;
		this.parentActivity = parentActivity;
		this.context = parentActivity;
		this.title = title;
		this.content = content;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (title != null || content != null) {
			try {
				dialog = ProgressDialog.show(parentActivity.getDialogContext(), title, content, true, false);
			} catch (Exception e) {
				dialog = null;
			}
		}
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		dismissDialog();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		dismissDialog();
	}

	private void dismissDialog() {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
		}
		dialog = null;
	}
}
