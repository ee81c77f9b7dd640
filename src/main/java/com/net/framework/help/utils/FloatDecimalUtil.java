/*
 * Float arithmetic and formatting helpers that work through BigDecimal. Each operation wraps its
 * float arguments with new BigDecimal(float). That widens them to double and keeps their exact
 * binary value, so 0.1f becomes 0.100000001490116119384765625. The result is then converted back
 * with floatValue and rounded to float precision again. Only div sets a scale: two decimals,
 * HALF_UP.
 */
package com.net.framework.help.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 精确小数位的工具类，防止出现精度失真的问题
 */
public class FloatDecimalUtil
{
    
    /**
     * Always shows at least one integer digit and exactly two decimals: 3.14159f gives "3.14", 2f
     * gives "2.00".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    
    public static String getFormatValue(float f)
    {
        return decimalFormat.format(f);
    }
    
    public static String getFormatValue(String v1)
    {
        // Blank input returns "0.0". Non-numeric text throws NumberFormatException from
        // Float.valueOf. Adding zero leaves the value unchanged, so "1.5" comes back as "1.5".
        String result = "0.0";
        if (!StringUtil.isBlank(v1))
        {
            float v2 = Float.valueOf(v1);
            BigDecimal b1 = new BigDecimal(v2);
            BigDecimal b2 = new BigDecimal(0);
            result = "" + b1.add(b2).floatValue();
        }
        return result;
        
    }
    
    // 提供精确的加法运算。
    // 参数：v1 被加数。
    // v2 加数。
    // 返回值：两个参数的和
    public static float add(float v1, float v2)
    {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).floatValue();
    }
    
    // 提供精确的减法运算。
    // 参数：v1 被减数。
    // v2 减数。
    // 返回值：两个参数的差
    public static float sub(float v1, float v2)
    {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).floatValue();
    }
    
    // 提供精确的乘法运算。
    // 参数：v1 被乘数。
    // v2 乘数。
    // 返回值：两个参数的积
    public static float mul(float v1, float v2)
    {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).floatValue();
    }
    
    // 提供精确的除法运算。当发生除不尽的情况时，保留两位数
    // 参数：v1 被除数。
    // v2 除数。
    // 返回值：两个参数的商。
    public static float div(float v1, float v2)
    {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The quotient is rounded to two places HALF_UP: 1/3 gives 0.33 and 2/3 gives 0.67. A
        // divisor of 0 throws ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
        
    }
}
