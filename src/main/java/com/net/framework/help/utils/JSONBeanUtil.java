/*
 * Converts between Java beans and org.json objects. convertToJSONObject reads each field declared
 * on the object's runtime class through its matching public getter and stores the result under the
 * field name. replaceNull copies a JSONObject and turns null values into "". No state is shared
 * between the two methods.
 */
package com.net.framework.help.utils;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONBeanUtil
{
    private static final String GET_PREFIX = "get";
    
    /**
     * 将指定的bean转换为JSONObject
     */
    @SuppressWarnings("unchecked")
    public static JSONObject convertToJSONObject(Object object)
    {
        JSONObject result = new JSONObject();
        if (object == null)
        {
            return result;
        }
        
        try
        {
            Class objClazz = object.getClass();
            // getDeclaredFields covers private and static fields of the runtime class but not
            // inherited ones, so superclass properties are left out.
            Field[] fields = objClazz.getDeclaredFields();
            if (null != fields && fields.length > 0)
            {
                for (int i = 0; i < fields.length; i++)
                {
                    Field field = fields[i];
                    String fname = field.getName();
                    // serialVersionUID is skipped because it has no getter.
                    if ("serialVersionUID".equals(fname))
                    {
                        continue;
                    }
                    
                    // The getter name is built from the field name: "userName" becomes
                    // "getUserName". A field with no such public method, such as a boolean with an
                    // "is" getter, makes getMethod throw. The catch below then stops the loop and
                    // returns only the fields added so far.
                    String methodName = GET_PREFIX + fname.substring(0, 1).toUpperCase()
                            + fname.substring(1);
                    Object retObj = objClazz.getMethod(methodName).invoke(object);
                    
                    // A null getter result is stored as "", so bean fields never appear as
                    // JSONObject.NULL.
                    if (retObj != null)
                    {
                        result.put(field.getName(), objClazz.getMethod(methodName).invoke(object));
                    }
                    else
                    {
                        result.put(field.getName(), "");// 把null全部替换为""
                    }
                    
                }
            }
        }
        catch (Exception e)
        {
            // Any reflection failure is swallowed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * Suppresses the unchecked warning for treating keys() as Iterator<String>.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject replaceNull(JSONObject targetObject)
    {
        // Null input returns null, while convertToJSONObject returns an empty object for null.
        JSONObject result = null;
        if (targetObject != null)
        {
            result = new JSONObject();
            for (Iterator<String> iterator = targetObject.keys(); iterator.hasNext();)
            {
                String dataKey = iterator.next();
                Object dataValue = targetObject.opt(dataKey);
                // A JSON null (JSONObject.NULL) and the literal string "null" both become "".
                if (JSONObject.NULL.equals(dataValue) || "null".equals(dataValue))
                {
                    dataValue = "";
                }
                try
                {
                    // A JSONException skips only this key, and the copy goes on with the rest.
                    result.put(dataKey, dataValue);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
