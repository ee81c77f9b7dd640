/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the base of every message body
 * (see io.rong.message.InformationNotificationMessage).
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
