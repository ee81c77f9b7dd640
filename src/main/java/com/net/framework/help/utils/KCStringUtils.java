/*
 * Builds colored HTML Spanned text for error messages, reads string resources with optional format
 * arguments, and wraps plain text in a full HTML page. Every getErrorSpanned overload ends in
 * Html.fromHtml on a font tag, and the color defaults to "FF0000". Color is given as six hex
 * digits without '#'. Text is inserted without escaping, so '<' or '&' in it is parsed as markup.
 */
package com.net.framework.help.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

public class KCStringUtils
{
    public static Spanned getErrorSpanned(String text)
    {
        return getErrorSpanned(text, "FF0000");
    }
    
    public static Spanned getErrorSpanned(String text, String color)
    {
        return Html.fromHtml("<font color='#" + color + "'>" + text + "</font>");
    }
    
    public static Spanned getErrorSpanned(Context context, int resId)
    {
        return getErrorSpanned(context, resId, "FF0000");
    }
    
    public static Spanned getErrorSpanned(Context context, String text)
    {
        return Html.fromHtml("<font color='#FF0000'>" + text + "</font>");
    }
    
    public static Spanned getErrorSpanned(Context context, int resId, String color)
    {
        // The text is resolved through context.getString. An unknown resId throws
        // Resources.NotFoundException.
        return Html.fromHtml("<font color='#" + color + "'>" + context.getString(resId)
                + "</font>");
    }
    
    public static String getTextString(Context context, int resId)
    {
        Resources resources = context.getResources();
        
        return resources.getString(resId);
        
    }
    
    public static String getTextString(Context context, int resId, String arg1, String arg2)
    {
        
        Object[] formatArgs = new Object[2];
        
        formatArgs[0] = arg1;
        
        formatArgs[1] = arg2;
        
        // The two strings fill the resource's format slots in order: a resource "%1$s to %2$s"
        // with "A" and "B" gives "A to B".
        return context.getResources().getString(resId, formatArgs);
    }
    
    public static String getTextString(Context context, int resId, String arg1)
    {
        
        Object[] formatArgs = new Object[1];
        
        formatArgs[0] = arg1;
        
        return context.getResources().getString(resId, formatArgs);
    }
    
    public static String getHtmlString(String old)
    {
        String s = "";
        // Null or empty input returns "".
        if (old != null && old.length() > 0)
        {
            String newS = old;
            // Each pair of spaces becomes one ideographic space (U+3000), so four spaces give two
            // U+3000. Three spaces give one U+3000 followed by a plain space. The loop repeats
            // until no pair is left.
            while (newS.indexOf("  ") >= 0) {
                newS = newS.replace("  ", "\u3000");// 处理空格更换位置
            }
            while (newS.indexOf("\r\n") >= 0) {
                // Only "\r\n" pairs become line breaks. A lone "\n" stays in the text and HTML
                // collapses it into whitespace.
                newS = newS.replace("\r\n", "</br>");// 处理换行更换位置
            }
            
            // 把数据加载到网页中
            s = "<html><head></head>" + "<body style=\"text-align:justify;" + "line-height:150%;"
                    + "font-size:17;" + "color:#000000;background-color:transparent;\">" + newS +"</body> " + "</html>";
        }
        // The page body uses justified text, 150% line height, font size 17, black text and a
        // transparent background.
        return s;
    }
}
