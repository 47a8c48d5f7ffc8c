/*
 * Holds the fixed username keys for the group and new-friends list items.
 */
package com.cc.im.easemob;

/**
 * 常量类
 */
public class Constant {
    public static final String GROUP_USERNAME = "item_groups";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
}
