package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static unnamed.AppDriver.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

/** Job 20: 20 s after the games screen opens the app reads its status file, and "0" closes it. */
public class StatusCheckTest {
	@Test
	public void job20StatusZeroClosesTheAppAfterTwentySeconds() throws Exception {
		// The first games screen starts the check; the clock starts before the MIDlet does.
		long started = System.currentTimeMillis();
		start("0");
		IbiboMidlet app = midlet();
		poll("the status read", 30000, () -> count("GET http://vendor.example/appstatus.txt") > 0);
		long waited = System.currentTimeMillis() - started;
		assertTrue("read after " + waited + " ms", waited >= 20000 && waited < 28000);
		assertEquals(1, count("appstatus.txt"));
		poll("the MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != app);
		assertNotSame(app, MIDletBridge.getCurrentMIDlet());
		poll("the check marked done", () -> StartupCheck.isChecked());
	}
}
