package jb.activity.mbook.net;

import jb.activity.mbook.net.annotation.Param;
import jb.activity.mbook.net.annotation.Path;

/** Tells the reader's server that the user shared a page (BaseHttp interface). */
public interface ShareApi {

    @Path("http://api.reader.example/index.php?c=home&m=api&a=share")
    void reportShare(@Param("ggid") String ggid);
}
