/*
 * Mutable bean with no constructor logic: a new instance has null strings and favorite false until
 * the setters run, and the favourites test builds channels exactly this way.
 */
package it.galvilor.iptv.model;

/**
 * One playlist entry: its name and stream URL, whether it comes from the favourites table, and
 * the URL of the list it was saved from.
 */
public class Channel {

    private String name;
    private String url;
    /**
     * Set to true for rows loaded from the favourites table; MainActivity's long-press handler
     * branches on it.
     */
    private boolean favorite;
    private String list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
