package dallano.cpostinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HelperTest {

    @Test
    public void helperInitialsAndTitleCase() {
        assertEquals("JQ", Helper.getInitials("  jane q doe "));
        assertEquals("", Helper.getInitials("   "));
        assertEquals("Hello   World", Helper.toTitleCase("hELLO   wORLD"));
        assertNull(Helper.toTitleCase(null));
    }
}
