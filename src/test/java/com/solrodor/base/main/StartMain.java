/*
 * Walks a first start from the launcher through the tutorial to a loaded main screen under
 * Robolectric, with AppDriver starting, following and waiting on each activity. The launch intent
 * must name the tutorial, the tutorial's skip button leads to MainFragmentActivity, and page 0's
 * rows are read after AppDriver.showPage is given that page's loading panel. The tab titles and
 * first-tab rows are printed and asserted, then screenshot renders the whole window into a PNG.
 * AppDriver.serverUp and AppDriver.closeAll bracket each test.
 */
package com.solrodor.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.solrodor.base.R;
import com.solrodor.base.tutorial.TutorialIntroActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: the launcher against the stand-in server, on a first run through the
 * tutorial to the main screen. Prints what the main screen shows and saves a screenshot of it
 * (target/main-screen.png). Run alone with: mvn -B test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

	@Before
	public void setUp() throws Exception {
		AppDriver.serverUp();
	}

	@After
	public void tearDown() {
		AppDriver.closeAll();
	}

	@Test
	public void firstStartShowsTheTutorialThenTheMainScreen() throws Exception {
		Intent next = AppDriver.launch();
		assertEquals(TutorialIntroActivity.class.getName(), next.getComponent().getClassName());
		TutorialIntroActivity tutorial = AppDriver.start(TutorialIntroActivity.class, next);
		tutorial.findViewById(R.id.bSkipTutorial).performClick();
		// follow starts what the skip click opened; the cast throws ClassCastException if that
		// isn't the main activity.
		MainFragmentActivity main = (MainFragmentActivity) AppDriver.follow(tutorial);
		AppDriver.showPage(main, 0, R.id.loadingPanelMyMirror);

		List<String> tabs = new ArrayList<String>();
		// Each child of the tab strip is read as a TextView, so any other kind of child would
		// throw here.
		ViewGroup tabRow = (ViewGroup) main.findViewById(R.id.swipeytabs);
		for (int i = 0; i < tabRow.getChildCount(); i++)
			tabs.add(((TextView) tabRow.getChildAt(i)).getText().toString());
		List<String> headlines = AppDriver.rows(((PullToRefreshListView) main.findViewById(R.id.pTRLVMyMirror)).getRefreshableView());
		System.out.println("Main screen tabs: " + tabs);
		System.out.println("First tab (" + tabs.get(0) + "):");
		for (String row : headlines)
			System.out.println("  " + row);

		assertEquals(5, tabs.size());
		assertEquals("News", headlines.get(0));
		assertTrue(headlines.contains("Council approves new riverside cycle lanes"));

		Thread.sleep(500); // thumbnails
		AppDriver.idleUntil("images", () -> true);
		File shot = screenshot(main.getWindow().getDecorView(), new File("target/main-screen.png"));
		System.out.println("Screenshot: " + shot.getAbsolutePath());
	}

	/**
	 * The view is measured and laid out at exactly 360 by 640 pixels before drawing, since a view
	 * that has not been laid out has zero size and draws nothing. The parent folder is made first,
	 * try-with-resources closes the stream even if compress throws, and PNG ignores the quality of
	 * 100.
	 */
	static File screenshot(View view, File file) throws Exception {
		view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 360, 640);
		Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
