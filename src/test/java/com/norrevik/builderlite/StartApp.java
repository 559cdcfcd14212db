package com.norrevik.builderlite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does, with the host doing what the device's installer would, and writes
 * the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The app data folder that DatabaseHelper.DB_PATH names, without a stale database copy.
		final File databases = new File("/data/data/com.norrevik.builderlite/databases");
		databases.mkdirs();
		new File(databases, "vaste14.jpeg").delete();

		final ActionBarTabs tabs = Robolectric.buildActivity(ActionBarTabs.class).setup().get();
		// Runs posted work, so the screen is laid out and filled before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		final View screen = tabs.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this needs the layout done above.
		final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Absolute, so the printed path shows where the file was written.
		final File png = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + png);
	}
}
