/*
 * Checks that ConfigOrderComparator, built with null, ranks two default FrameItem instances as
 * equal.
 */
package io.app.root;

import io.app.common.adapter.view.FrameItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConfigOrderComparatorTest {

    @Test
    public void framesOfTheSameOrderAndTimeCompareEqual() {
        FrameItem a = new FrameItem() {
        };
        FrameItem b = new FrameItem() {
        };
        assertEquals(0, new ConfigOrderComparator(null).compare(a, b));
    }
}
