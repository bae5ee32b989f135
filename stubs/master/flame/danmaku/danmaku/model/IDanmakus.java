// Stand-in for DanmakuFlameMaster's IDanmakus (com.github.ctiao:DanmakuFlameMaster, not served):
// a collection of danmakus in time order.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    BaseDanmaku first();

    BaseDanmaku last();

    int size();

    boolean isEmpty();
}
