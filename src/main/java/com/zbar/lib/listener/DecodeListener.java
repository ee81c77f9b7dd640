/*
 * Callback that initScan hands to CaptureActivityHandler to receive decoded scan text.
 */
package com.zbar.lib.listener;

public interface DecodeListener
{
	public void decodeSucceeded(String scanResult);
}
