/*
 * Returns the text between the first and second commas of info, for example "b" for "a,b,c".
 */
package it.galvilor.iptv.app;

public class Utils {

    public static String getChannelNameFromInfo(String info){
        return info.split(",")[1];
    }
}
