package com.brirerel.gmqsc.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks ViewUtil.isMobileNO against numbers of exactly eleven digits that start with 13 to 19.
 */
public class ViewUtilTest {
    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        for (String ok : new String[]{"13800000000", "15912345678", "19900000000"}) {
            assertTrue(ok, ViewUtil.isMobileNO(ok));
        }
        // Each bad input breaks one rule: a 12 prefix, ten or twelve digits, a country code, a
        // letter, a leading space, empty input or null.
        for (String bad : new String[]{"12800000000", "1380000000", "138000000001", "+8613800000000",
                "1380000000a", " 13800000000", "", null}) {
            assertFalse(bad, ViewUtil.isMobileNO(bad));
        }
    }
}
