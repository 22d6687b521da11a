/*
 * Tests LA, the loading screen: left alone it fills its bar to 100, finishes and opens IA;
 * destroyed at once, it never opens anything.
 */
package cn.Renraria.junche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LATest extends AppTest {

	@Test
	public void loadingFillsThenOpensGallery() throws Exception {
		LA la = Robolectric.setupActivity(LA.class);
		ProgressBar bar = la.findViewById(R.id.prgress);
		waitFor(la::isFinishing);
		assertEquals(100, bar.getProgress());
		next(la, IA.class);
	}

	@Test
	public void leavingBeforeLoadedOpensNothing() throws Exception {
		LA la = Robolectric.buildActivity(LA.class).setup().destroy().get();
		// Real sleep lets the background loading run out before the queued main-thread messages
		// are drained.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(la).getNextStartedActivity());
	}
}
