/*
 * Empty class with only a public no-argument constructor and no state.
 */
package com.ixraria.zhuchengjiaoyu;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
