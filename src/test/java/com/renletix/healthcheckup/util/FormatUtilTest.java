package com.renletix.healthcheckup.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-decimal weight figures of the curve axes and the share report, and the nickname filter. */
@RunWith(RobolectricTestRunner.class)
public class FormatUtilTest {

    @Test
    public void formatNumKeepsOneDecimal() {
        assertEquals("3.1", FormatUtil.formatNum(3.14159));
        assertEquals("5.0", FormatUtil.formatNum(5));
        assertEquals("-1.3", FormatUtil.formatNum(-1.26));
    }

    @Test
    public void stringFilterKeepsLettersDigitsAndChinese() {
        assertEquals("ab1中", FormatUtil.stringFilter("a b!1 中"));
    }
}
