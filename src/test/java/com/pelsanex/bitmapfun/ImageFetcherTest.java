/*
 * Tests an image fetcher and its memory and disk cache against a local HTTP server, which serves
 * one generated 1200x900 PNG, answers 404 for every other path and counts requests per path. Each
 * test builds an activity under Robolectric and adds image views to a layout in it. It then starts
 * loads whose work runs on real threads, so the helpers sleep in real time and then drain the main
 * looper to let posted results reach the views. The request counts show whether an image came from
 * the network, from memory or from disk.
 */
package com.pelsanex.bitmapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageFetcherTest {

	private HttpServer server;
	private String base;
	/**
	 * Server handler threads write this map while the test thread reads it, so the map and its
	 * counters are concurrent. A path never requested has no entry.
	 */
	private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<String, AtomicInteger>();
	private Activity activity;
	private LinearLayout root;

	@Before
	public void setUp() throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] image = png.toByteArray();
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
				boolean found = path.equals("/img/sponsor.png");
				// A length of -1 sends the 404 with no body, so only the one matching path ever
				// returns image bytes.
				exchange.sendResponseHeaders(found ? 200 : 404, found ? image.length : -1);
				OutputStream out = exchange.getResponseBody();
				if (found) {
					out.write(image);
				}
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();

		activity = Robolectric.buildActivity(Activity.class).setup().get();
		root = new LinearLayout(activity);
		activity.setContentView(root);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void anImageIsFetchedOnceThenServedFromMemoryThenFromDisk() throws Exception {
		String url = base + "/img/sponsor.png";
		// As the screens set it up on a first start, before the screen size is known.
		ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams("images");
		params.memCacheSize = 0;
		params.compressFormat = Bitmap.CompressFormat.PNG;
		ImageWorker worker = new ImageFetcher(activity, 300);
		// With fading off, the test expects the view to end up holding a BitmapDrawable, which is
		// what awaitBitmap waits for.
		worker.setImageFadeIn(false);
		worker.setImageCache(ImageCache.findOrCreateCache(activity, params));

		ImageView first = newView();
		worker.loadImage(url, first);
		Bitmap fetched = awaitBitmap(first);
		assertEquals(1, hits.get("/img/sponsor.png").get());
		// 1200x900 at 300 a side is sampled by 2: both sides stay at least 300.
		assertEquals(600, fetched.getWidth());
		assertEquals(450, fetched.getHeight());

		// Memory: set at once, and also when asked from a background thread, as the sponsorship task does.
		ImageView second = newView();
		worker.loadImage(url, second);
		// There is no wait here, because the memory hit is set before loadImage returns, and
		// assertSame shows it is the very bitmap first decoded.
		assertSame(fetched, ((BitmapDrawable) second.getDrawable()).getBitmap());
		final List<Thread> touchedOn = new ArrayList<Thread>();
		// This view records the thread of every setImageDrawable call, to check that a load
		// started off the main thread still touches the view only on it.
		final ImageView third = new ImageView(activity) {
			@Override
			public void setImageDrawable(Drawable drawable) {
				touchedOn.add(Thread.currentThread());
				super.setImageDrawable(drawable);
			}
		};
		root.addView(third);
		final ImageWorker sameWorker = worker;
		final String sameUrl = url;
		Thread background = new Thread(new Runnable() {
			@Override
			public void run() {
				sameWorker.loadImage(sameUrl, third);
			}
		});
		background.start();
		// The join is bounded, so a stuck loader cannot hang the test, and awaitBitmap then fails
		// it.
		background.join(5000);
		assertSame(fetched, awaitBitmap(third));
		// A list holding exactly the main thread means the view was set once, and on that thread.
		assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), touchedOn);

		// Disk: a new cache on the same folder has an empty memory.
		ImageWorker restarted = new ImageFetcher(activity, 300);
		restarted.setImageFadeIn(false);
		restarted.setImageCache(new ImageCache(activity, params));
		ImageView fourth = newView();
		restarted.loadImage(url, fourth);
		assertEquals(600, awaitBitmap(fourth).getWidth());
		// The total is still one request, so the restarted worker read the image from disk.
		assertEquals(1, hits.get("/img/sponsor.png").get());
	}

	@Test
	public void aFailedFetchLeavesTheLoadingImage() {
		ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams("images");
		ImageWorker worker = new ImageFetcher(activity, 300);
		worker.setLoadingImage(android.R.drawable.ic_menu_gallery);
		worker.setImageCache(ImageCache.findOrCreateCache(activity, params));

		ImageView view = newView();
		// The placeholder and the loading animation are in place before loadImage returns, which
		// the next asserts check without waiting.
		worker.loadImage(base + "/img/missing.png", view, android.R.anim.fade_in);
		Drawable placeholder = view.getDrawable();
		assertNotNull(placeholder);
		assertNotNull(view.getAnimation());
		// The loading animation stops when the work is done.
		for (int i = 0; i < 200 && view.getAnimation() != null; i++) {
			waitABit();
		}
		assertEquals(null, view.getAnimation());
		// A single hit shows the missing path was requested once in that time.
		assertEquals(1, hits.get("/img/missing.png").get());
		// The same drawable object shows the failure left the placeholder in place.
		assertSame(placeholder, view.getDrawable());
	}

	private ImageView newView() {
		ImageView view = new ImageView(activity);
		root.addView(view);
		return view;
	}

	/** The work runs on real threads: wait in real time, then run what they posted. */
	private static void waitABit() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// idle runs the tasks already posted to the main looper, such as results the worker
		// threads posted while the test slept.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Bitmap awaitBitmap(ImageView view) {
		// This waits up to 200 rounds of 50 ms, about 10 s, before giving up.
		for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
			waitABit();
		}
		// Checking the type first turns a timeout into a clear failure rather than a
		// ClassCastException on the cast below.
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}
}
