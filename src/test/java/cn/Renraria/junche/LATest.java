package cn.Renraria.junche;

import static org.junit.Assert.assertEquals;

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
}
