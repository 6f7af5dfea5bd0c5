/*
 * Static converters between message forms: epoch milliseconds and int seconds from a fixed local
 * base instant, 14-digit time strings, degrees and millionths, booleans and ints, and byte arrays
 * and hex or decimal strings. The time helpers swallow every exception and fall back to 0 or an
 * empty string.
 */
package com.fenbevio.libcc;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    protected static int timeTransform(long time) {
        int timeInt = 0;
        try {
            // seconds elapsed since 2019-01-01 00:00:00 (local time)
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date myDate = sdf.parse("2019-01-01 00:00:00");
            long diff = myDate.getTime();
            // Division truncates toward zero, so base plus 90999 ms gives 90, and instants before
            // the base give negative values; a parse failure returns 0.
            time = time - diff;
            time = time / 1000;
            timeInt = (int) time;
        } catch (Exception e) {
        }
        return timeInt;
    }

    protected static long timeTransform(int timeInt) {
        // Zero stays 0 instead of mapping to the base instant; otherwise 90 becomes base plus
        // 90000 ms.
        if (timeInt == 0)
            return 0;
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date myDate = sdf.parse("2019-01-01 00:00:00");
            long diff = myDate.getTime();
            time = timeInt;
            time = time * 1000 + diff;
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Formats in the default time zone as yyyyMMddHHmmss, the same form timeGetLong reads back.
     */
    protected static String timeGetShortString(long time) {
        String timeShortString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date myDate = new Date(time);
            timeShortString = sdf.format(myDate);

        } catch (Exception e) {
        }
        return timeShortString;
    }

    /**
     * Returns 0 when the string does not match the 14-digit pattern.
     */
    protected static long timeGetLong(String time) {

        long timeLong = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date myDate = sdf.parse(time);
            timeLong = myDate.getTime();

        } catch (Exception e) {
        }
        return timeLong;
    }
    
    
    

    /**
     * Degrees to millionths, truncated toward zero: -1.25 becomes -1250000, and the int overload
     * divides it back to -1.25.
     */
    protected static int coordinateTransform(double a) {
        return (int) (a * 1000000);
    }

    protected static double coordinateTransform(int b) {
        double a = b;
        a = a / 1000000;
        return a;
    }

    protected static int boolTransform(Boolean myBool) {
        if (myBool)
            return 1;
        else
            return 0;
    }

    /**
     * Any positive value is true; zero and negatives are false.
     */
    protected static Boolean boolTransform(int myInt) {
        if (myInt > 0)
            return true;
        else
            return false;
    }
    
    
    
    
    protected static String byteToString_Code(int len,byte[] myByte)
    {
        String tempString="";
        for (int i = 0; i < len; i++) {
            // %02x on a byte prints its unsigned value, so -1 becomes ff and 10 becomes 0a.
            tempString += String.format("%02x", myByte[i]);

        }
        return tempString;
    }
    protected static String byteToString_Code(byte[]myByte,int start,int len)
    {
    	if(myByte.length<start+len) return "";
        String tempString="";
        for (int i = 0; i < len; i++) {
            tempString += String.format("%02x", myByte[start+i]);

        }
        return tempString;
    }
    
    protected static String byteToString_int(byte[] myByte,int start,int len)
    {
    	if(myByte.length<start+len) return "";
        String tempString="";
        for (int i = 0; i < len; i++) {
            tempString += myByte[start+i];
            if(i<len-1)tempString += ",";
        }
        return tempString;
    }

    protected static byte[] stringToByte_int(String myString,int start,int length)
    {
    	if(length==0 || myString.length()<start+length) return new byte[0];
        String tempString = myString.substring(start,start+length);
        String[] splitStr = tempString.split(",");
        byte[] retByte = new byte[splitStr.length];
        for (int i =0;i<splitStr.length;i++) {
            // Each token is parsed as decimal and cut to its low 8 bits, so "1,-2" yields {1,-2}
            // and 200 becomes -56.
            retByte[i] = Integer.valueOf(splitStr[i], 10).byteValue();
        }
        return retByte;

    }

    protected static byte[] stringToByte_Code(String myString,int start,int length)
    {
    	if(myString.length()<start+length) return new byte[0];
        String tempString = myString.substring(start,start+length);
        // Two hex digits per byte: "0aff" gives {10,-1}; with an odd length the last character is
        // unused.
        byte[] retByte = new byte[length/2];
        for (int i =0;i<tempString.length()/2;i++) {
            retByte[i] = Integer.valueOf(tempString.substring(2*i,2*i+2), 16).byteValue();
        }
        return retByte;

    }

    /**
     * Counts the set bits among the lowest bitCount bits: mask 11 (binary 1011) with bitCount 3
     * gives 2.
     */
    protected static int getMaskCount(int mask,int bitCount)
    {
    	if(bitCount>31) return 0;
        int temp = mask;
        int myCount =0;
        for(int i=0;i<bitCount;i++){
            myCount += temp&1;
            temp /=2;
        }
        return myCount;
    }
    protected static void printLog(String tag,String msg)
    {
    	System.out.println(tag+"  ,"+msg);
    }

}
