/*
 * Sets up a VideoView with a MediaController anchored to it, registers listeners that finish the
 * activity, then starts playback of the URI taken from the intent.
 */
package com.solrodor.base.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.solrodor.base.R;

/**
 * Plays the video at the "urlVideo" extra full-screen, and closes when it ends or can't be played.
 */
public class VideoActivity extends Activity {

	private VideoView vvVideo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_activity);

		vvVideo = (VideoView) findViewById(R.id.vvVideo);
		MediaController controller = new MediaController(this);
		// Anchoring places the controller's bar over the video view.
		controller.setAnchorView(vvVideo);
		vvVideo.setMediaController(controller);

		vvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
		vvVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				finish();
				// Returning true marks the error as handled, so the player shows no error dialog
				// of its own and does not also call the completion listener.
				return true;
			}
		});

		vvVideo.setVideoURI(Uri.parse(getIntent().getStringExtra("urlVideo")));
		vvVideo.start();
	}
}
