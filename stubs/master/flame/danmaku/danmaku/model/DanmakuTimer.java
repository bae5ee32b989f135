// Stand-in for DanmakuFlameMaster's DanmakuTimer (com.github.ctiao:DanmakuFlameMaster, not
// served): the danmaku clock, in ms.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
