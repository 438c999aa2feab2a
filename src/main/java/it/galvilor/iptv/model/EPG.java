/*
 * Has no setters or constructor logic, so both fields stay null unless the JSON carries matching
 * keys.
 */
package it.galvilor.iptv.model;

/**
 * One entry of loghi.json, filled by Gson: the channel's display name and its logo's URL.
 */
public class EPG {

    private String displayName;
    private String logo;

    public String getDisplayName() {
        return displayName;
    }

    public String getLogo() {
        return logo;
    }
}
