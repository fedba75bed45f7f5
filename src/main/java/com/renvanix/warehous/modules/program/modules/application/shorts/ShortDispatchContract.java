/*
 * Declares the callbacks through which the dispatch screen's fragments reach
 * ShortDispatchActivity. Each callback carries a fromWhere code, and the activity acts only on 1.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts;

import java.util.List;
import java.util.Map;

public interface ShortDispatchContract {

    /**
     * A separate callback that takes an Object-valued map; ShortDispatchActivity does not
     * implement it.
     */
    interface ViewShort{
        void shortInfoMsg(Map<String,Object> map, int fromWhere);
    }

    void shortDispatchMsg(Map<String,String> map, int fromWhere); //1 -> stock

    void shortBatchDispatchMsg(List<Map<String,Object>> list, int fromWhere); //1 -> stock

}
