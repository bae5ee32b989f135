package jb.activity.mbook.bean.new1;

/** A chapter in a book's directory, named after the server's JSON keys. */
public class Dir {
    private int chap_id;
    private String chap_name;

    public int getChap_id() {
        return chap_id;
    }

    public void setChap_id(int chap_id) {
        this.chap_id = chap_id;
    }

    public String getChap_name() {
        return chap_name;
    }

    public void setChap_name(String chap_name) {
        this.chap_name = chap_name;
    }
}
