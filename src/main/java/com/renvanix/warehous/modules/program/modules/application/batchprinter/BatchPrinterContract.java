/*
 * Declares the two sides of the batch printer screen. The presenter loads a page of bills or one
 * bill's details, and the view receives a page to refresh or append, a failure message, or the
 * bill details together with their entries.
 */
package com.renvanix.warehous.modules.program.modules.application.batchprinter;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;

import java.util.List;

public interface BatchPrinterContract {
    /**
     * In the shown implementation, results come back through View callbacks and not through return
     * values. A refreshType of 1 sends the page to refreshData, and any other value sends it to
     * loadData.
     */
    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * 按条件查询货物列表（分页）
         /// <param name="bst">仓库为这批量打印</param>
         /// <param name="est">终点（卸货部）</param>
         /// <param name="user">账号</param>
         /// <param name="keyword">查询关键字</param>
         /// <param name="pageindex">页码</param>
         /// <param name="pagesize">每页显示条数</param>
         */
        void loadBillData(
                String beginDate,
                String endDate,
                String bst,
                String est,
                String user,
                int pageIndex,
                int pageSize,
                String keyword,
                int refreshType);


        /*
        * 是否返回单获取是使用
        * ftId
        * */
        void loadBillDetails(String ftId);
    }

    interface View extends BaseContract.View {

        /**
         * Receives the error text when a page of bills fails with a server status or cannot be
         * parsed.
         */
        void loadBillFaild(String errorMsg);
        //装在数据
        void loadData(List<BillEntity> entities);
        //刷新数据
        void refreshData(List<BillEntity> entities);



        /**
         * 显示运单详细信息
         * @param detailEntity
         * @param entities
         */
        void showBillDetails(BillDetialEntity detailEntity, List<EntryEntity> entities);
    }
}
