/*
 * Checks that DataConversion.getDataList splits a comma-separated answer into its options:
 * "A,B,C," gives three options with no entry for the trailing comma, "D" gives one, and a lone
 * space gives an empty list.
 */
package com.ixraria.zhuchengjiaoyu.constant;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A multiple-choice answer ("A,B,C,") is split into its options before it is compared. */
@RunWith(RobolectricTestRunner.class)
public class DataConversionTest {

    @Test
    public void splitsChosenOptions() {
        assertEquals(Arrays.asList("A", "B", "C"), DataConversion.getDataList("A,B,C,"));
        assertEquals(Collections.singletonList("D"), DataConversion.getDataList("D"));
        assertEquals(Collections.emptyList(), DataConversion.getDataList(" "));
    }
}
