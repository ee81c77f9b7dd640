/*
 * Looks up an id-type resource ID by name in the app's own package at run time.
 */
package com.zbar.lib;

import android.content.Context;

/**
 * 按名称取应用的资源ID
 */
public class GetResources
{
	// 取 id 类型资源的ID，没有时为 0
	public static int getIdResIDByName(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
