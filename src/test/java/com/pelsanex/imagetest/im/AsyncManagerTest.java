/*
 * Checks that an image manager delivers each queued image to its row's handler. That includes an
 * image queued after the manager's worker has found its list empty but before its end is processed
 * on the main looper, and one requeued after that. A local HTTP server returns the same 40x30 PNG
 * for any path. The rows' handler copies each message into a queue that the test polls with a
 * timeout.
 */
package com.pelsanex.imagetest.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncManagerTest {

	private HttpServer server;
	private String base;
	private HandlerThread thread;

	@Before
	public void setUp() throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] image = png.toByteArray();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// Every path gets the same image, so any URL the manager asks for succeeds.
				exchange.sendResponseHeaders(200, image.length);
				OutputStream out = exchange.getResponseBody();
				out.write(image);
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		thread = new HandlerThread("rows");
		thread.start();
	}

	@After
	public void tearDown() {
		thread.quit();
		server.stop(0);
	}

	@Test
	public void queuedAndRequeuedImagesReachTheirRows() throws Exception {
		ImageService service = new ImageService(RuntimeEnvironment.getApplication());
		final BlockingQueue<Message> delivered = new LinkedBlockingQueue<Message>();
		// The rows' handler runs on its own thread here, so the main looper (where the worker
		// reports its end) only runs when the test lets it.
		Handler rows = new Handler(thread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The framework recycles a message once handleMessage returns, so a copy is queued
				// for the test thread to read later.
				delivered.add(Message.obtain(msg));
			}
		};
		AsyncManager manager = new AsyncManager();

		manager.queue(service, rows, base + "/a.png", 1, 0);
		// poll returns null after 10 s with nothing delivered, and assertPosition then fails
		// naming the row.
		assertPosition(1, delivered.poll(10, TimeUnit.SECONDS));

		// The worker has found its list empty, but has not reported its end on the main thread.
		Thread.sleep(300);
		manager.queue(service, rows, base + "/b.png", 2, 0);
		// Draining the main looper only now makes the worker's end report run after the second
		// image was queued, which is the order under test.
		shadowOf(Looper.getMainLooper()).idle();
		assertPosition(2, delivered.poll(10, TimeUnit.SECONDS));

		// This drain lets any report left from the second run finish before requeue is called.
		shadowOf(Looper.getMainLooper()).idle();
		manager.requeue(service, rows, base + "/c.png", 3, 0);
		assertPosition(3, delivered.poll(10, TimeUnit.SECONDS));
	}

	private static void assertPosition(int position, Message msg) {
		assertNotNull("no image delivered for row " + position, msg);
		assertEquals(position, msg.getData().getInt("position"));
		assertNotNull((Bitmap) msg.getData().getParcelable("image"));
	}
}
