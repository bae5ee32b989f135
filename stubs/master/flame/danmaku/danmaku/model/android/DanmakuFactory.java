// Stand-in for DanmakuFlameMaster's DanmakuFactory (com.github.ctiao:DanmakuFlameMaster, not
// served): makes danmakus of a type; only right-to-left scrolling ones are drawn here.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(final int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        return new BaseDanmaku() {
            @Override
            public int getType() {
                return type;
            }
        };
    }
}
