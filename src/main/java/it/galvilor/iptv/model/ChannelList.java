/*
 * Mutable bean: a new instance has id 0, null name and URL, and selected false, and the lists
 * screen builds exactly such an instance before filling it from the dialog.
 */
package it.galvilor.iptv.model;

/**
 * A saved playlist: its row id, the name the user gave it, its URL (list) and whether it is the
 * selected one.
 */
public class ChannelList {

    /**
     * ListAdapter returns this value as each row's item id.
     */
    private int id;
    private String listName;
    private String list;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
