package jb.activity.mbook.bean.new1;

import java.util.List;

/** The font list of the reader's server: each font's type, title and file url. */
public class FontResults {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /** Whether the font file is on the device; set by the reader, not read from JSON. */
        public transient boolean download;
        private int type;
        private String title;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
