/*
 * Pins edge cases of the StringUtils helpers. The literal NULL counts as empty, and a null array
 * entry joins as null. CRLF input comes back with a newline after each line. Malformed, empty or
 * null JSON gives empty results rather than an exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void emptinessAndJoining() {
        assertTrue(StringUtils.isNullOrEmpty(""));
        assertTrue(StringUtils.isNullOrEmpty("NULL"));
        assertFalse(StringUtils.isNullOrEmpty("a"));
        assertEquals("a,null,1", StringUtils.joinArray(new Object[] { "a", null, 1 }, ","));
    }

    @Test
    public void readsLinesAndEncodes() throws Exception {
        assertEquals("a\nb\n", StringUtils.readLinesToString(new ByteArrayInputStream("a\r\nb".getBytes())));
        // Each byte becomes two lowercase hex digits: -1 gives ff and 10 gives 0a.
        assertEquals("ff0a", StringUtils.bytesToHex(new byte[] { -1, 10 }));
        assertEquals("灯笼", StringUtils.decodeBase64("54Gv56y8"));
    }

    @Test
    public void malformedJsonGivesEmptyResults() {
        assertEquals(0, StringUtils.toJsonObject("{oops").length());
        assertTrue(StringUtils.jsonToMap("").isEmpty());
        assertTrue(StringUtils.jsonToMap(null).isEmpty());
        assertEquals(2, StringUtils.jsonToMap("{\"a\":1,\"b\":\"x\"}").size());
    }

    @Test
    public void queryStrings() {
        // Pairs without an equals sign or with an empty key are dropped. a=1=2 keeps only 1 for a,
        // and b= maps b to an empty string, leaving two entries.
        java.util.Map<String, Object> map = StringUtils.queryStringToMap("a=1=2&flag&=3&b=");
        assertEquals("1", map.get("a"));
        assertEquals("", map.get("b"));
        assertEquals(2, map.size());
    }

    @Test
    public void formatting() {
        assertEquals("Hello,test,Welcome to Play",
                StringUtils.formatPlaceholders("Hello,%s,Welcome to %s", "test", "Play"));
        assertEquals("a%s", StringUtils.formatPlaceholders("a%s", "x"));
        // 125000 ms is 2 minutes 5 seconds, so 02:05. 3725000 ms passes an hour, so an hour field
        // is added: 01:02:05.
        assertEquals("02:05", StringUtils.formatDuration(125000));
        assertEquals("01:02:05", StringUtils.formatDuration(3725000));
    }
}
