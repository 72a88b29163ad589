/*
 * Checks how JsonResultParser joins recognition results, and the phone and email checks in
 * AppPreferences.
 */
package com.torveto.wuyou.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonResultParserTest {

    @Test
    public void joinsTheFirstCandidateOfEachWord() {
        // Each ws entry is one word with its candidates in cw. The parser takes the first w of
        // each, so 车坏 plus 了 gives 车坏了 and 车怀 is ignored.
        String json = "{\"ws\":[{\"cw\":[{\"w\":\"车坏\"},{\"w\":\"车怀\"}]},{\"cw\":[{\"w\":\"了\"}]}]}";
        assertEquals("车坏了", JsonResultParser.parse(json));
    }

    @Test
    public void malformedResultGivesEmptyText() {
        assertEquals("", JsonResultParser.parse("not json"));
    }

    @Test
    public void phoneAndEmailChecksThatRegistrationUses() {
        assertTrue(AppPreferences.isPhoneNumber("13812345678"));
        assertTrue(AppPreferences.isPhoneNumber("8613812345678"));
        // Rejected are the 12 prefix, and 10 digits where 11 are needed.
        assertFalse(AppPreferences.isPhoneNumber("12812345678"));
        assertFalse(AppPreferences.isPhoneNumber("1381234567"));
        assertTrue(AppPreferences.isEmail("li.ming@mail.example"));
        assertFalse(AppPreferences.isEmail(""));
    }
}
