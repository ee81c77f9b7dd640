/*
 * Builds full image URLs. Blank input stays "", text that StringUtil.isUrl accepts is returned
 * unchanged, and anything else is prefixed with the static pathHead stored by setPathHead.
 */
package com.net.framework.help.utils;

public class ImageJointUrl
{
    private static String pathHead;
    
    public static void setPathHead(String pathHead)
    {
        ImageJointUrl.pathHead = pathHead;
    }
    
    public static String jointUrl(String url)
    {
        String str = "";
        
        if (StringUtil.isBlank(url)){
            str = "";
        }else if (StringUtil.isUrl(url)){
            str =url;
        }else {
            // If setPathHead was never called, pathHead is null and string concatenation produces
            // "null" followed by url.
            str = pathHead + url;
        }
        return str;
    }
}
