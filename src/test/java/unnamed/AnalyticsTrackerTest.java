/*
 * Sends one adcli event with two params through the AnalyticsTracker singleton. It checks the
 * single line logged under the stat tag: fixed key, channel and source fields, an empty info
 * field, and the params joined by commas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void eventCarriesStatEventsValuesAndParams() {
        AnalyticsTracker.getInstance().onEvent(StatEvents.ADCLI, new String[] { "pos:1", "adid:x" });

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("stat");
        assertEquals(1, logs.size());
        assertEquals("event:adcli key:vertical_s_denglong channel:telvotra source:s_denglong info: params:pos:1,adid:x",
                logs.get(0).msg);
    }
}
