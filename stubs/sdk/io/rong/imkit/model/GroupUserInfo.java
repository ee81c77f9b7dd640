/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): a member's card in a group, the
 * return type of RongIM.GroupUserInfoProvider. The app's provider (RongCloudEvent) only returns null,
 * so it carries nothing yet.
 */
package io.rong.imkit.model;

public class GroupUserInfo {
}
