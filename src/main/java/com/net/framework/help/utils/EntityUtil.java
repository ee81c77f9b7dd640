/*
 * Converts loosely typed values into Long, Double, String, Integer, Float or Date wrappers. Each
 * getter first tests for null, then for the target type itself and for BigDecimal or other known
 * types, and otherwise parses the value's toString(). Null is not handled the same way everywhere:
 * the Long, Double, String and Date getters return null, getIntegerValue returns -999, and
 * getFloatValue returns 0.0f. The methods keep no state and build a new SimpleDateFormat on every
 * call.
 */
package com.net.framework.help.utils;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Silences the lint warnings for SimpleDateFormat built without a Locale and for the wrapper
 * constructors such as new Long(...).
 */
@SuppressLint({ "SimpleDateFormat", "UseValueOf" })
public final class EntityUtil
{
    /**
     * 获取长整型值
     * 
     * @param object
     *            对象
     */
    public static final Long getLongValue(Object object)
    {
        Long rtnValue;
        if (object == null)
        {
            rtnValue = null;
        }
        else if (object instanceof Long)
        {
            rtnValue = (Long) object;
        }
        else if (object instanceof BigDecimal)
        {
            BigDecimal bd = (BigDecimal) object;
            // longValue drops any fractional part, so 12.9 gives 12; a value too large for a long
            // keeps only its low-order 64 bits.
            rtnValue = new Long(bd.longValue());
        }
        else
        {
            String str_value = object.toString();
            // Blank text counts as "0", so "" gives 0L. Text with a decimal point such as "12.5"
            // is not cut here, so new Long throws NumberFormatException.
            if (StringUtil.isBlank(str_value))
                str_value = "0";
            rtnValue = new Long(str_value);
        }
        return rtnValue;
    }
    
    /**
     * 获取双精度型值
     * 
     * @param object
     *            对象
     */
    public static final Double getDoubleValue(Object object)
    {
        Double rtnValue;
        if (object == null)
        {
            rtnValue = null;
        }
        else if (object instanceof Double)
        {
            rtnValue = (Double) object;
        }
        else if (object instanceof BigDecimal)
        {
            BigDecimal bd = (BigDecimal) object;
            rtnValue = new Double(bd.doubleValue());
        }
        else
        {
            // Uses the same blank-to-"0" rule as getLongValue, but decimals such as "3.5" parse.
            // Non-numeric text throws NumberFormatException.
            rtnValue = new Double(StringUtil.isBlank(object.toString()) ? "0"
                    : object.toString());
        }
        return rtnValue;
    }
    
    /**
     * 获取字符型值
     * 
     * @param object
     *            对象
     */
    
    public static final String getStringValue(Object object)
    {
        String rtnValue;
        if (object == null)
        {
            rtnValue = null;
        }
        else if (object instanceof String)
        {
            rtnValue = object.toString();
        }
        else if (object instanceof BigDecimal)
        {
            // BigDecimal.toString can use exponent notation: new BigDecimal("1E+3") gives "1E+3",
            // not "1000".
            rtnValue = object.toString();
        }
        else if (object instanceof java.sql.Timestamp)
        {
            // Timestamp must be tested before the Date branch because it is a subclass of Date.
            // The pattern keeps whole seconds, so milliseconds and nanoseconds are dropped.
            java.sql.Timestamp ts = (java.sql.Timestamp) object;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            rtnValue = sdf.format(new Date(ts.getTime()));
        }
        else if (object instanceof Integer)
        {
            rtnValue = object.toString();
        }
        else if (object instanceof Long)
        {
            rtnValue = object.toString();
        }
        else if (object instanceof Double)
        {
            rtnValue = object.toString();
        }
        else if (object instanceof Date)
        {
            Date ts = (Date) object;
            // Formats in the device's default time zone, the same as the Timestamp branch.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            rtnValue = sdf.format(ts);
        }
        else
        {
            rtnValue = object.toString();
        }
        return rtnValue;
    }
    
    /**
     * 获取整型值
     * 
     * @param object
     *            对象
     */
    public static final Integer getIntegerValue(Object object)
    {
        Integer rtnValue;
        if (object == null)
        {
            // Null becomes -999 here, not null as in getLongValue.
            rtnValue = -999;
        }
        else if (object instanceof Integer)
        {
            rtnValue = (Integer) object;
        }
        else if (object instanceof BigDecimal)
        {
            BigDecimal bd = (BigDecimal) object;
            // intValue drops the fraction and keeps only the low-order 32 bits on overflow.
            rtnValue = new Integer(bd.intValue());
        }
        else
        {
            String str_value = object.toString();
            // Cutting at the first '.' truncates rather than rounds: "12.75" gives "12" and "-0.9"
            // gives "-0", which is 0. Blank text is not defaulted, so "" and ".5" (which becomes
            // "") throw NumberFormatException.
            int li_pos = str_value.indexOf(".");
            if (li_pos >= 0)
            {
                str_value = str_value.substring(0, li_pos);
            }
            rtnValue = new Integer(str_value);
        }
        return rtnValue;
    }
    
    /**
     * 获取单精度型值
     * 
     * @param object
     *            对象
     */
    public static final Float getFloatValue(Object object)
    {
        Float rtnValue;
        if (object == null)
        {
            // Null becomes 0.0f here, not null.
            rtnValue = (float) 0.0;
        }
        else if (object instanceof Float)
        {
            rtnValue = (Float) object;
        }
        else if (object instanceof BigDecimal)
        {
            BigDecimal bd = (BigDecimal) object;
            rtnValue = new Float(bd.floatValue());
        }
        else
        {
            String str_value = object.toString();
            if (StringUtil.isBlank(str_value))
                str_value = "0";
            // Blank text counts as "0", as in getLongValue. Decimal text such as "1.5" parses.
            rtnValue = new Float(str_value);
        }
        return rtnValue;
    }
    
    /**
     * 获取Date型值
     * 
     * @param object
     *            对象
     */
    public static final Date getDateValue(Object object)
    {
        Date rtnValue;
        if (object == null)
        {
            rtnValue = null;
        }
        else if (object instanceof java.sql.Timestamp)
        {
            java.sql.Timestamp ts = (java.sql.Timestamp) object;
            rtnValue = new java.util.Date(ts.getTime());
        }
        else if (object instanceof Date)
        {
            rtnValue = (Date) object;
        }
        else if (object instanceof Long)
        {
            // A Long is taken as epoch milliseconds.
            rtnValue = new Date(((Long) object).longValue());
        }
        else
        {
            // The format is chosen by the trimmed length alone: 10 characters use the date-only
            // pattern, 19 use the pattern with seconds, and any other length returns null without
            // parsing. SimpleDateFormat is lenient by default, so a month field of 13 rolls into
            // the following year instead of failing.
            String str_value = object.toString().trim();
            try
            {
                if (str_value.length() == 10)
                {
                    // 只有日期信息
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(str_value);
                    rtnValue = new java.util.Date(date.getTime());
                }
                else if (str_value.length() == 19)
                {
                    // 日期信息包含时间，时间包含到秒
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sdf.parse(str_value);
                    rtnValue = new java.util.Date(date.getTime());
                }
                else
                {
                    rtnValue = null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A ParseException, for example digits in the wrong places, is printed and turned
                // into null.
                rtnValue = null;
            }
        }
        return rtnValue;
    }
    
}
